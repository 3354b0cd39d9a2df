/*
 * Shows each String item as a full-size image through ImageViewHolder. A tap on a row reports its
 * position through the callback inherited from BaseNoHeadRecyclerAdapter. Items come from that
 * base class's getItem.
 */
package com.zenvetia.calligraphy.base.adapter

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.core.databinding.ItemFullImageBinding

class FullImageAdapter:BaseNoHeadRecyclerAdapter<String, ImageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            ItemFullImageBinding.inflate(LayoutInflaterUtils.from(parent), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The position is the one captured when this row was bound.
        holder.itemView.setOnClickListener { callback?.onItemIndexChanged(position) }
    }
}
