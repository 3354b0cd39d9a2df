/*
 * Feeds a banner with product images taken from the view model's productDetail. The init block
 * observes that LiveData with the context as lifecycle owner. Each detail it receives replaces
 * images, refreshes the banner and writes the image count into quantityText. Holders are plain
 * full-size ImageViews that Glide fills from the URL at their position.
 */
package com.zenvetia.mall.product

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.banner.BannerV

class MallProductDetailBannerAdapter(private val context: Context, model: MallProductDetailViewModel?) :
    BannerV.BaseBannerAdapter<MallProductDetailBannerAdapter.ImageViewHolder>() {
    private val images = ArrayList<String>()
    private fun createImageView(context: Context): ImageView {
        val imageView = ImageView(context)
        val params =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        imageView.layoutParams = params
        return imageView
    }

    override fun getBannerCount(): Int {
        return images.size
    }

    override fun onBindBannerViewHolder(holder: ImageViewHolder?, position: Int) {
        Log.e("mingming", "onBindViewHolder position=$position")
        holder?.loadImage(images[position])
    }

    override fun onCreateBannerViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(createImageView(context))
    }

    private fun updateImages(model: MallProductDetailViewModel, detail: ProductDetailDataObject) {
        images.clear()
        // headImg is a comma-separated list: for example "a.jpg,,b.jpg" gives two URLs and
        // quantityText "2", while a null headImg gives none and "0".
        val urls = (detail.headImg)?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
        images.addAll(urls)
        notifyDataSetChanged()
        model.quantityText.value = images.size.toString()
    }

    /**
     * contentView is the ImageView built by createImageView, which is what makes the cast in
     * loadImage hold.
     */
    inner class ImageViewHolder(view: ImageView) : BannerV.BannerViewHolder(view) {
        fun loadImage(url: String) {
            Glide.with(contentView).load(url)
                .into(contentView as ImageView)
        }

    }

    init {
        if (model != null) {
            val mutableLiveData = model.productDetail
            if (mutableLiveData != null) {
                // When a model with productDetail is given, context must be an AppCompatActivity,
                // or this cast throws.
                mutableLiveData.observe(context as AppCompatActivity) { detail ->
                    updateImages(
                        model,
                        detail
                    )
                }
            }
        }
    }
}
