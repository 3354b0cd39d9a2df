/*
 * Number and date formatters for display. Null inputs become epoch 0 or "0". Decimals are rounded
 * half up to at most two places, with trailing zeros dropped.
 */
package com.zenvetia.calligraphy.utils

import android.text.Html
import price.PriceFormatter
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

fun Long?.formatDate(format: String): String {
    // The pattern is applied to the Date built from the milliseconds value.
    return SimpleDateFormat(format).format(Date(this ?: 0L))
}

fun Double?.formatDouble(): String {
    if (this == null) return "0"
    // For example, 1.236 gives "1.24", 2.0 gives "2" and 1.5 gives "1.5".
    val format = DecimalFormat("0.##")
    format.roundingMode = RoundingMode.HALF_UP
    return format.format(this)
}

fun Float?.formatFloat(): String {
    if (this == null) return "0"
    val format = DecimalFormat("0.##")
    format.roundingMode = RoundingMode.HALF_UP
    return format.format(this)
}

fun Double?.formatWithSmallDecimal(): CharSequence {
    val src = formatDouble()
    // 没有小数部分
    if (!src.contains(".")) {
        return src
    }
    // "12.5" becomes 12 followed by ".5" shrunk two sizes, as styled text.
    return Html.fromHtml(
        src.split(".")[0] +
                "<small><small>." +
                src.split(".")[1] +
                "</small></small>"
    )
}

fun Long?.formatDateYmd(): String {
    return formatDate("yyyy.MM.dd")
}

/**
 * An amount of money as PriceFormatter shows it, e.g. 12.5f gives "12.5".
 */
fun Number?.toMoney(): String = PriceFormatter.format(this)
