/*
 * Companion helpers that turn amounts and counts into display text. They differ in their
 * DecimalFormat pattern: "#" drops trailing zeros and "0" keeps them. formatCount shortens counts
 * of 10000 or more into units of w.
 */
package com.zenvetia.calligraphy.utils

import java.math.RoundingMode
import java.text.DecimalFormat

class MoneyFormatter {

    companion object {
        /**
         * 格式化保留两位小数并自动去掉末尾的零（如 1.237 -> 1.24）
         */
        fun formatDecimal(value: Double): String {
            // The default rounding is HALF_EVEN, so a value exactly halfway rounds to an even last
            // digit.
            val df = DecimalFormat("#.##")
            return df.format(value)
        }

        fun formatMoney(value: Double): String = formatDecimal(value)

        /** An amount that may be missing, as formatDecimal writes it; null shows "0". */
        fun format(value: Number?): String = formatDecimal(value?.toDouble() ?: 0.0)

        /**
         * The amount taken off by points, e.g. 2.5 -> "-¥2.5".
         */
        fun formatDeduction(value: Double): String = "-\u00A5" + formatDecimal(value)

        fun formatAmount(value: Double): String {
            // A whole number such as 3.0 gives "3", while 3.5 gives "3.50".
            return if (kotlin.math.floor(value) - value == 0.0) {
                value.toLong().toString()
            } else {
                DecimalFormat("0.00").format(value)
            }
        }

        /**
         * 适用于次数、点赞量等格式。
         * 如418 - 显示原始数量
         * 如10000 - 显示 1w
         * 如15000 - 显示 1.5w
         */
        fun formatCount(value: Int?): String {
            // Negative counts and null both show "0"; values up to 9999 are shown unchanged.
            if (value == null || value < 0) return "0"
            if (value < 10000) return value.toString()
            // 12345 gives 1.2345, which formatOneDecimal turns into "1.2w".
            val formatted = formatOneDecimal(value / 10000.0)
            return "${formatted}w"
        }

        /**
         * 四舍五入为保留一位小数且不带尾随零（如 1.230 -> 1.2）
         */
        fun formatRounded(value: Double, mode: RoundingMode = RoundingMode.HALF_UP): String {
            // Rounds half up unless another mode is passed, e.g. 1.25 -> "1.3".
            val df = DecimalFormat("0.#").apply { roundingMode = mode }
            return df.format(value)
        }


        /**
         * 格式化为强制两位小数（如 1.2 -> 1.20，1.234 -> 1.23）
         */
        fun formatTwoDecimals(value: Double): String {
            val df = DecimalFormat("0.00")
            return df.format(value)
        }

        /**
         * 格式化保留一位小数（如 1.23 -> 1.2，1.0 -> 1）
         */
        fun formatOneDecimal(value: Double): String {
            val df = DecimalFormat("#.#")
            return df.format(value)
        }

    }
}
