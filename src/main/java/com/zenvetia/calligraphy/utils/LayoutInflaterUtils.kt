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

fun Context.inflaterFromContext(): LayoutInflater {
    return LayoutInflater.from(this)
}

fun ViewGroup.inflaterFromGroup(): LayoutInflater {
    return LayoutInflater.from(context)
}

/**
 * The target returned by into() is not kept.
 */
@SuppressLint("CheckResult")
fun ImageView.loadImageInto(
    url: String?,
    @DrawableRes drawableRes: Int,
) {

    Glide.with(this)
        .load(url)
        .format(DecodeFormat.PREFER_RGB_565)
        .V(drawableRes)
        .c()
        .into(object : e2.e_2(this@loadImageInto) {
            // Shows drawableRes as the view background; h does the same.
            override fun f(errorDrawable: Drawable?) {
                super.f(errorDrawable)
                this@loadImageInto.background =
                    ResourcesCompat.getDrawable(this@loadImageInto.resources, drawableRes, null)
            }

            override fun h(placeholder: Drawable?) {
                super.h(placeholder)
                this@loadImageInto.background =
                    ResourcesCompat.getDrawable(this@loadImageInto.resources, drawableRes, null)
            }

            // Removes any fallback background set earlier.
            override fun j(placeholder: Drawable?) {
                super.j(placeholder)
                this@loadImageInto.background = null
            }

            // The fallback background is cleared before the loaded drawable is shown, so the two
            // never appear together.
            override fun c(resource: Drawable, transition: f2.d_2<in Drawable>?) {
                super.c(resource, transition)
                this@loadImageInto.background = null
                this@loadImageInto.setImageDrawable(resource)
            }
        })
}
