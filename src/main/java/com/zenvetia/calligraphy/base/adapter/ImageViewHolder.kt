/*
 * Holds one full-image row and loads a URL into its ImageView with Glide.
 */
package com.zenvetia.calligraphy.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvetia.module.core.databinding.ItemFullImageBinding

class ImageViewHolder(private val binding: ItemFullImageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(url: String) {
        // Binding the request to the view lets Glide replace an earlier load on a recycled view.
        Glide.with(binding.imageView)
            .load(url)
            .into(binding.imageView)
    }
}
