/*
 * Supplies the pixel size of one sp for DisplayUtils' lazy scaled density.
 */
package com.zenvetia.calligraphy.utils

object ScaledDensityInitializer: () -> Float{
    override fun invoke(): Float {
        return DisplayUtils.spToPx(null, 1f)
    }
}
