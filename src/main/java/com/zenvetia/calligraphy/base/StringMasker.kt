package com.zenvetia.calligraphy.base

/**
 * Hides the middle of a number for display.
 */
object StringMasker {

    /**
     * Keeps the first 3 and the last 4 characters, e.g. "13800138000" gives "138****8000". Text
     * shorter than 8 characters, or null, is returned as given ("" for null).
     */
    @JvmStatic
    fun maskMiddle(text: String?): String {
        if (text == null) return ""
        if (text.length < 8) return text
        return text.substring(0, 3) + "****" + text.substring(text.length - 4)
    }
}
