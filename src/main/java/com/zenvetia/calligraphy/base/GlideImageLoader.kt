/*
 * Implements the EasyPhotos ImageEngine, so the photo picker loads each picture through Glide,
 * bound to the given context.
 */
package com.zenvetia.calligraphy.base

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * Draws the album's pictures with Glide.
 */
object GlideImageLoader : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }
}
