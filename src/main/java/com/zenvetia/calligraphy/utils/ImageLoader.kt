/*
 * Bridges Glide loading into Fresco's subscriber API. Glide fetches the bitmap into a
 * CustomTarget, which wraps the outcome in a minimal DataSource and calls onNewResult or onFailure
 * on the subscriber.
 */
package com.zenvetia.calligraphy.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.zenvetia.calligraphy.base.AppContextHolder

/**
 * Loads an image as a bitmap and hands it, or the failure, to a Fresco bitmap subscriber.
 */
object ImageLoader {

    @JvmStatic
    fun load(url: String?, subscriber: BaseBitmapDataSubscriber) {
        // The application context ties the request to the app's lifetime rather than to any
        // screen's lifecycle.
        Glide.with(AppContextHolder.application).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Wraps the bitmap in a closeable reference so the subscriber reads it as a Fresco
                // CloseableStaticBitmap.
                subscriber.onNewResult(Result(CloseableReference.of<CloseableImage>(CloseableStaticBitmap(resource)), null))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                subscriber.onFailure(Result(null, IllegalStateException("image not loaded: $url")))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * Holds one finished outcome: a reference on success or a Throwable on failure, as the two
     * callbacks above build it.
     */
    private class Result(
        private val result: CloseableReference<CloseableImage>?,
        private val failure: Throwable?
    ) : DataSource<CloseableReference<CloseableImage>> {
        override fun getResult() = result

        override fun getFailureCause() = failure
    }
}
