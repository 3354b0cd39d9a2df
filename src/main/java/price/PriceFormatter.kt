package price

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 价格格式化。Every name formats the same way: the amount in yuan with at most two decimals,
 * rounded half up, trailing zeros dropped and no currency sign (callers add "¥" or "元" where they
 * show one). For example 12.0 gives "12", 12.5 gives "12.5", 0.125 gives "0.13"; null gives "0".
 */
object PriceFormatter {

    @JvmStatic
    fun format(price: Number?): String {
        if (price == null) return "0"
        // Going through the decimal text keeps a Float such as 0.1f at 0.1 instead of its binary
        // value 0.100000001...
        val value = BigDecimal(price.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
        return if (value.signum() == 0) "0" else value.toPlainString()
    }

    @JvmStatic
    fun formatPrice(price: Number?): String = format(price)

    @JvmStatic
    fun formatSalePrice(price: Number?): String = format(price)

    @JvmStatic
    fun formatOldPrice(price: Number?): String = format(price)

    @JvmStatic
    fun formatOrderPrice(price: Number?): String = format(price)

    @JvmStatic
    fun formatAmount(amount: Number?): String = format(amount)

    @JvmStatic
    fun formatMoney(amount: Number?): String = format(amount)

    @JvmStatic
    fun formatCredit(amount: Number?): String = format(amount)
}

fun Number?.convertPriceUnitYuan(): String = PriceFormatter.format(this)

fun Number?.getPriceFormat(): String = PriceFormatter.format(this)
