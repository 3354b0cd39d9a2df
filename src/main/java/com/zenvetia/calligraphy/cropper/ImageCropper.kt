package com.zenvetia.calligraphy.cropper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/**
 * Writes bitmaps to files.
 */
object ImageCropper {

    /**
     * Compresses [bitmap] into [uri] (a file or content uri) in [format] at [quality]; false when
     * there is nothing to write or the uri can't be opened.
     */
    @JvmStatic
    fun saveBitmap(context: Context?, bitmap: Bitmap?, uri: Uri, format: Bitmap.CompressFormat, quality: Int): Boolean {
        if (context == null || bitmap == null) return false
        return try {
            context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(format, quality, it) } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
