/*
 * Limits typing to non-negative decimals with at most decimalPlaces digits after the point. The
 * parent listener first strips anything that is not a digit or a single point. The checks below
 * then decide whether to accept the input, rewrite it or reject it; returning "" drops the
 * keystroke.
 */
package com.zenvetia.calligraphy.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 *   小数位数限制
 */
class DecimalDigitsKeyListener : DigitsKeyListener(false, true) {

    /**
     * Defaults to 2; setDecimalPlaces returns this so it can be chained after the constructor.
     */
    private var decimalPlaces = 2

    fun setDecimalPlaces(decimalPlaces: Int): DecimalDigitsKeyListener {
        this.decimalPlaces = decimalPlaces
        return this
    }

    override fun filter(
        source: CharSequence,
        sourceStart: Int,
        sourceEnd: Int,
        dest: Spanned,
        destStart: Int,
        destEnd: Int
    ): CharSequence {
        var source = source
        var sourceStart = sourceStart
        var sourceEnd = sourceEnd
        ///父类判断
        val filtered = super.filter(source, sourceStart, sourceEnd, dest, destStart, destEnd)

        //父类修改了输入时使用修改后的内容
        if (filtered != null) {
            // From here on the parent's cleaned text is checked, from index 0 to its length.
            source = filtered
            sourceStart = 0
            sourceEnd = filtered.length
        }
        ///空
        if (sourceEnd - sourceStart == 0) return source
        ///第一个是‘.’，前面默认添加个0
        if (source.toString() == ".") {
            // A point typed at the very start becomes "0.", so the field never begins with a
            // point.
            if (destStart == 0)
                return "0."
        }
        ///第一位是0（非‘.’），无法添加
        if (source.toString() != "." && dest.toString() == "0" && destStart == destEnd) {
            // When the field holds just "0" and nothing is selected, every input except "." is
            // rejected, so "05" cannot be typed.
            return ""
        }
        // With dest "12.3" and the cursor at the end, typing "4" counts 4 - 0 - 3 + 1 = 2 digits
        // after the point and is kept, but "45" counts 3 and is rejected.
        val destLength = dest.length
        ///插入位置前已有小数点
        for (i in 0 until destStart) {
            //找小数点
            if (dest[i] == '.') {
                // 小数点（.）后最多只能有decimalPlaces位
                return if (destLength - (destEnd - destStart) - (i + 1) + (sourceEnd - sourceStart) <= decimalPlaces) {
                    SpannableStringBuilder(source, sourceStart, sourceEnd)
                } else {
                    ""
                }
            }
        }
        ///检查本次新输入的小数点后的位数
        for (j in sourceStart until sourceEnd) {
            // Typing a point into "12345" after "12" would leave 5 - 2 + 0 = 3 digits behind it,
            // more than 2, so the point is refused.
            if (source[j] == '.') {
                ///原值剩余部分与本次输入中小数点后面的总长度
                if (destLength - destEnd + (sourceEnd - (j + 1)) > decimalPlaces) {
                    val v = ""
                    return v
                }
                break
            }
        }

        return SpannableStringBuilder(source, sourceStart, sourceEnd)
    }
}
