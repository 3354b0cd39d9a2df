/*
 * Row holder for a feature entry. create inflates the item layout against the parent without
 * attaching it, and bind shows the entry's title and icon resource.
 */
package com.zenvetia.applogic.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.ItemMineFeatureBinding
import entity.CourseResult

class MineFeatureViewHolder(private val binding: ItemMineFeatureBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(data: CourseResult) {
        binding.text.text = data.title
        binding.image.setImageResource(data.iconRes)
    }

    companion object {

        /**
         * Inflating with the parent gives the row the RecyclerView's layout params. Passing false
         * leaves the attaching to the RecyclerView.
         */
        fun create(parent: ViewGroup): MineFeatureViewHolder {
            return MineFeatureViewHolder(
                ItemMineFeatureBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
