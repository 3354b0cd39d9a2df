/*
 * Shows one banner page through the ImageView taken from ItemFullImageBinding; bind loads the URL
 * into that view with Glide.
 */
package holder

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.banner.BannerV
import com.zenvetia.module.core.databinding.ItemFullImageBinding

/**
 * One picture page of a banner.
 */
class ImageHolder(binding: ItemFullImageBinding) : BannerV.BannerViewHolder(binding.root) {

    val imageView: ImageView = binding.imageView

    fun bind(url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
