package com.zenvetia.calligraphy.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewOutlineProvider
import com.zenvetia.calligraphy.base.CommonDialog
import price.PriceFormatter
import java.text.DecimalFormat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 弹出确认框，点击确定返回 true，点击取消返回 false
 */
suspend fun showConfirmDialog(
    context: Context?,
    positiveText: String?,
    negativeText: String?,
    message: String?,
) = suspendCoroutine<Boolean> { continuation ->
    CommonDialog.Builder(context).setTitle("提示")
        .setMessage(message)
        .setNegativeText(negativeText)
        .setNegativeClickListener {
            continuation.resume(false)
        }
        .setPositiveText(positiveText)
        .setPositiveClickListener {
            continuation.resume(true)
        }
        .build()
        .show()
}

/**
 * 扩大局部的【可点击】范围
 * @param space 扩大的大小（单位:像素px）
 */
fun View.expendClick(space: Int) {
    // The view must already have a View parent; a null parent throws here.
    val parentView = parent as View
    // Posting waits until the parent has laid out, so getHitRect reads real bounds rather than an
    // empty rect.
    parentView.post { applyTouchDelegate(this, space, parentView) }
}

private fun applyTouchDelegate(v: View, space: Int, parent: View) {
    val rect = Rect()
    v.getHitRect(rect)
    rect.left -= space
    rect.top -= space
    rect.right += space
    rect.bottom += space
    // A parent holds only one TouchDelegate, so expanding a second child of the same parent
    // replaces the first. Example: a 40x40 hit rect with space 10 becomes 60x60.
    parent.touchDelegate = TouchDelegate(rect, v)
}

/**
 * 格式转换：保留两位小数
 * @return 转换后的值
 */
fun Number.formatTwoDecimals(): String {
    //格式化小数
    val df = DecimalFormat("##0.00")
    // Falls back to "0.00" if format returns null.
    return df.format(this) ?: "0.00"
}

/**
 * 将dp转成像素px  px=dp*密度
 * @param dp dp值
 * @return 像素值
 */
fun dpToPx(dp: Float): Float {
    val density = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, density)
}

/**
 * 将dp转成像素px  px=dp*密度
 * @param dp dp值
 * @return 像素值
 */
fun intDpToPx(dp: Int): Float {
    return dpToPx(dp.toFloat())
}

/**
 * 弹出确认框 from a context: true on the positive button, false on the negative one.
 */
suspend fun Context.awaitConfirmDialog(
    positiveText: String?,
    negativeText: String?,
    message: String?,
) = showConfirmDialog(this, positiveText, negativeText, message)

/**
 * This many dp in pixels, e.g. 8.dp is 16f at density 2.
 */
val Int.dp: Float
    get() = intDpToPx(this)

fun Int.dp2px(): Float = intDpToPx(this)

/**
 * A solid drawable of this colour with rounded corners of the given radius in pixels.
 */
fun Int.toRoundDrawable(radius: Float): Drawable = GradientDrawable().apply {
    setColor(this@toRoundDrawable)
    cornerRadius = radius
}

object DrawableUtils {
    fun roundRect(color: Int, radius: Float): Drawable = color.toRoundDrawable(radius)
}

object DialogUtils {

    suspend fun showConfirmDialog(
        context: Context?,
        positiveText: String?,
        negativeText: String?,
        message: String?,
    ) = com.zenvetia.calligraphy.utils.showConfirmDialog(context, positiveText, negativeText, message)

    fun dp(dp: Int): Float = intDpToPx(dp)

    /**
     * Clips the view to a rounded outline of radius dp.
     */
    fun setRadius(view: View, radius: Int) {
        val px = intDpToPx(radius)
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, px)
            }
        }
        view.clipToOutline = true
    }

    fun expandTouchArea(view: View, space: Int) = view.expendClick(space)

    fun formatPrice(price: Number?): String = PriceFormatter.format(price)

    fun formatAmount(amount: Number?): String = PriceFormatter.format(amount)

    fun formatMoney(amount: Number?): String = PriceFormatter.format(amount)
}
