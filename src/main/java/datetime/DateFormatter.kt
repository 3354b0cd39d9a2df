package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * HTTP date in GMT, e.g. "Tue, 02 Jan 2024 15:04:05 GMT", as the signed x-date header wants it.
 */
object DateFormatter {

    @JvmStatic
    fun format(date: Date): String {
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(date)
    }
}
