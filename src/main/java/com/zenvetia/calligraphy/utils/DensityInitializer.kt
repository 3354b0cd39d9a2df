/*
 * Supplies the pixel size of one dp for DisplayUtils' lazy density value.
 */
package com.zenvetia.calligraphy.utils

object DensityInitializer : () -> Float{
    override fun invoke(): Float {
        return DisplayUtils.dpToPx(null, 1f)
    }

}
