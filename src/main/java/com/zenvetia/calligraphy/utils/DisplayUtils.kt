/*
 * Converts dp and sp to pixels and reads screen width from the default display's metrics, using
 * the application context when no context is given. Each conversion reads fresh metrics and
 * returns 0 when no display is available. Density is computed once, on first request, as the pixel
 * size of 1 dp, and then cached. All the density accessors return that cached value, so later
 * display changes are not reflected.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.zenvetia.calligraphy.base.AppContext

class DisplayUtils {

    companion object helper {

        /**
         * Lazy, so density is measured on first use; a 0 measured at that moment stays cached for
         * the life of the process.
         */
        private val densityLazy = lazy(DensityInitializer)
        private val scaledDensityLazy = lazy(ScaledDensityInitializer)

        private fun getDisplayMetrics(context: Context): DisplayMetrics?{
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay?.let{
                val metrics = DisplayMetrics()
                it.getMetrics(metrics)
                return metrics
            }
            return null

        }

        @JvmStatic
        fun dpToPx(context: Context? = null, dp: Float): Float{
            val metrics = getDisplayMetrics(context ?: AppContext.instanceOrNull.application)
            metrics?.let{
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, it)
            }
            return 0f
        }

        fun spToPx(context: Context? = null, dp: Float): Float{
            val metrics = getDisplayMetrics(context ?: AppContext.instanceOrNull.application)
            metrics?.let{
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp, it)
            }
            return 0f
        }

        fun getScreenWidth(context: Context): Int {
            val metrics = getDisplayMetrics(context)
            metrics?.let {
                return it.widthPixels
            }
            return 0
        }

        /**
         * 获取屏幕密度
         */
        fun getDensity() : Float {
            return densityLazy.value
        }

        // The same density under the other names the callers use.
        @get:JvmName("densityValue")
        val density: Float
            get() = getDensity()

        fun density(): Float = getDensity()

        fun getScale(): Float = getDensity()

        fun getScreenDensity(): Float = getDensity()

        fun getScreenScale(): Float = getDensity()

        fun scaleRatio(): Float = getDensity()

    }
}
