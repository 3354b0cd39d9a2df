/*
 * Turns a photo into a JPEG file under a byte limit. Builder collects the limit and quality, then
 * compressToFile decodes the file, encodes it, and shrinks the bitmap in a loop until it fits.
 */
package com.zenvetia.calligraphy.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Re-encodes a photo as JPEG, halving its size until the file fits in maxSize bytes, and writes
 * it beside the original (compressed_<name>.jpg).
 */
class ImageCompressor private constructor(private val source: File, private val maxSize: Long, private val quality: Int) {

    fun compressToFile(): File {
        // An unreadable or non-image file yields the source itself, uncompressed.
        var bitmap = BitmapFactory.decodeFile(source.path) ?: return source
        var bytes = encode(bitmap)
        // Stops at 1 pixel on a side even if still too big. For example, 4000x3000 goes to
        // 2000x1500, then 1000x750, until the JPEG fits.
        while (bytes.size > maxSize && bitmap.width > 1 && bitmap.height > 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, true)
            bytes = encode(bitmap)
        }
        val target = File(source.parentFile, "compressed_" + source.nameWithoutExtension + ".jpg")
        target.writeBytes(bytes)
        return target
    }

    private fun encode(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()

    class Builder(private val source: File) {
        // With the defaults there is one encode at full quality, because with no limit the loop
        // never runs.
        private var maxSize = Long.MAX_VALUE
        private var quality = 100

        fun setMaxSize(maxSize: Long) = apply { this.maxSize = maxSize }

        fun setQuality(quality: Int) = apply { this.quality = quality }

        fun build() = ImageCompressor(source, maxSize, quality)
    }
}
