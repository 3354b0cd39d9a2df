/*
 * Small view helpers: inflaters taken from a context or a parent view, and a Glide image load into
 * an ImageView. The load swaps the view's background with the request's state. A drawable resource
 * is shown behind the view when the request fails or is cleared, and is removed when a load starts
 * or succeeds. Most other members are aliases that forward to these.
 */
package com.zenvetia.calligraphy.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat

/**
 * Goes through LayoutInflater.from, so it honours whatever the context's theme supplies.
 */
fun Context.inflaterFromContext(): LayoutInflater {
    return LayoutInflater.from(this)
}

fun ViewGroup.inflaterFromGroup(): LayoutInflater {
    return LayoutInflater.from(context)
}

@SuppressLint("CheckResult")
fun ImageView.loadImageInto(
    url: String?,
    @DrawableRes drawableRes: Int,
) {

    // Pixels are decoded as RGB_565 where possible, at two bytes each and without alpha.
    // drawableRes serves as the loading placeholder, and the image is centre-cropped to the view.
    Glide.with(this)
        .load(url)
        .format(DecodeFormat.PREFER_RGB_565)
        .placeholder(drawableRes)
        .centerCrop()
        .into(object : com.bumptech.glide.request.target.DrawableImageViewTarget(this@loadImageInto) {
            // Shows drawableRes as the view background; onLoadCleared does the same.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                this@loadImageInto.background =
                    ResourcesCompat.getDrawable(this@loadImageInto.resources, drawableRes, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
                this@loadImageInto.background =
                    ResourcesCompat.getDrawable(this@loadImageInto.resources, drawableRes, null)
            }

            // Clears a fallback background left by an earlier failed or cleared load, so it does
            // not show around the new image.
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                this@loadImageInto.background = null
            }

            // Drops the fallback background so it is not drawn behind the loaded image.
            override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                this@loadImageInto.background = null
                this@loadImageInto.setImageDrawable(resource)
            }
        })
}

// The inflater of a parent view, under the names the adapters use.
fun ViewGroup.getLayoutInflate(): LayoutInflater = inflaterFromGroup()

/**
 * The only alias here that starts from a Context rather than a parent view.
 */
fun Context.getLayoutInflate(): LayoutInflater = inflaterFromContext()

fun ViewGroup.getLayoutInflater(): LayoutInflater = inflaterFromGroup()

fun ViewGroup.getViewLayoutInflate(): LayoutInflater = inflaterFromGroup()

fun ViewGroup.inflater(): LayoutInflater = inflaterFromGroup()

/**
 * The getter gets its own JVM name because the ViewGroup.getLayoutInflater() function above would
 * otherwise have the same JVM signature.
 */
@get:JvmName("layoutInflaterOf")
val ViewGroup.layoutInflater: LayoutInflater
    get() = inflaterFromGroup()

fun ImageView.loadImage(url: String?, @DrawableRes drawableRes: Int) = loadImageInto(url, drawableRes)

/**
 * The same helpers as plain functions, with the view passed as the first argument.
 */
object LayoutInflaterUtils {

    fun from(parent: ViewGroup): LayoutInflater = parent.inflaterFromGroup()

    fun getInflater(parent: ViewGroup): LayoutInflater = parent.inflaterFromGroup()

    fun getLayoutInflater(parent: ViewGroup): LayoutInflater = parent.inflaterFromGroup()

    fun inflaterFromGroup(parent: ViewGroup): LayoutInflater = parent.inflaterFromGroup()

    fun loadImage(view: ImageView, url: String?, @DrawableRes drawableRes: Int) = view.loadImageInto(url, drawableRes)
}
