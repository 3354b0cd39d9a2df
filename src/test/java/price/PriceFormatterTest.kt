/*
 * Pins the formatting of PriceFormatter's entry points and of the nullable getPriceFormat
 * extension: at most two decimals, rounded half-up, trailing zeros dropped, and "0" for null.
 */
package price

import org.junit.Assert.assertEquals
import org.junit.Test

class PriceFormatterTest {

    @Test
    fun pricesShowAtMostTwoDecimalsRoundedHalfUpWithoutTrailingZeros() {
        assertEquals("12", PriceFormatter.formatPrice(12.0))
        assertEquals("12.5", PriceFormatter.formatPrice(12.50))
        assertEquals("0.13", PriceFormatter.formatPrice(0.125))
        // 1.005 is stored as a double slightly below 1.005, so expecting 1.01 requires rounding
        // its decimal form, not the binary value.
        assertEquals("1.01", PriceFormatter.format(1.005))
        assertEquals("100", PriceFormatter.formatAmount(99.999))
        // a Float keeps its decimal value, an Int shows as is
        assertEquals("0.1", PriceFormatter.formatMoney(0.1f))
        assertEquals("30", PriceFormatter.formatOrderPrice(30))
    }

    @Test
    fun aMissingOrZeroPriceShowsZero() {
        assertEquals("0", PriceFormatter.formatPrice(null))
        assertEquals("0", PriceFormatter.format(0.001))
        assertEquals("0", null.getPriceFormat())
    }
}
