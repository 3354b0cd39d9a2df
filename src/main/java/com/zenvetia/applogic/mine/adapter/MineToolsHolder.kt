/*
 * Row holder for a tool entry. create inflates the item layout against the parent without
 * attaching it, and bind shows the tool's title and its icon resource.
 */
package com.zenvetia.applogic.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.ItemMineToolsBinding
import entity.MineToolType

class MineToolsHolder(private val binding: ItemMineToolsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(data: MineToolType) {
        binding.text.text = data.title
        binding.image.setImageResource(data.iconRes)
    }

    companion object {
        /**
         * Inflating with the parent gives the row the RecyclerView's layout params. Passing false
         * leaves the attaching to the RecyclerView.
         */
        fun create(parent: ViewGroup): MineToolsHolder {
            return MineToolsHolder(
                ItemMineToolsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
