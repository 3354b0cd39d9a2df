/*
 * Converts between epoch milliseconds and date strings in fixed patterns. Most methods build a
 * fresh SimpleDateFormat per call, in the device's default time zone and locale. parseIsoTime
 * reuses one shared instance instead. The parsers return 0 for null or unparseable input rather
 * than throwing. formatDuration formats in GMT so that a millisecond count reads as hours, minutes
 * and seconds.
 */
package com.zenvetia.calligraphy.utils

import com.zenvetia.calligraphy.base.IKeepEntity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 时间工具类
 */
object TimeUtils {

    /** Callers also reach it as TimeUtils.instance. */
    val instance: TimeUtils get() = this


    /**
     * Turns a "yyyy.MM.dd HH:mm:ss" string into "yyyy-MM-dd". Null or unparseable input becomes 0
     * and so formats as the epoch's day in the local zone.
     */
    fun toDashDate(s:String?): String {
        return formatDate(parseDotTime(s))
    }

    fun formatWithPattern(l: Long, formate:String = "yyyy.MM.dd"): String {
        val sdf = SimpleDateFormat(formate)
        return sdf.format(Date(l))
    }


    fun formatDate(l: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(Date(l))
    }

    /**
     * In GMT, 3,723,000 ms formats as 01:01:03. HH wraps at 24, so 25 hours shows as 01:00:00.
     */
    fun formatDuration(l: Long): String {
        val sdf = SimpleDateFormat("HH:mm:ss")
        val timeZone = "GMT+00:00"
        sdf.timeZone = TimeZone.getTimeZone(timeZone)
        return sdf.format(l)
    }

    private val isoFormat:SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    /**
     * Null or empty input returns 0 without parsing. The Z field expects an RFC 822 offset such as
     * +0800.
     */
    fun parseIsoTime(s: String?): Long {
        if(s.isNullOrEmpty()){
            return 0
        }
        return try {
            isoFormat.parse(s).time
        }catch (e:ParseException){
            e.printStackTrace()
            0
        }
    }


    fun parseDotTime(s: String?): Long {
        return parseWithPattern(s, "yyyy.MM.dd HH:mm:ss")
    }

    /**
     * Only ParseException is caught. A pattern string that SimpleDateFormat rejects still throws
     * from its constructor.
     */
    fun parseWithPattern(s: String?, pattern:String): Long {
        if (s == null) {
            return 0L
        }
        val sdf = SimpleDateFormat(pattern)
        return try {
            sdf.parse(s).time
        }catch (e: ParseException){
            0L
        }
    }

    fun formatMonthDayTime(l: Long): String {
        val sdf = SimpleDateFormat("MM月dd日 HH:mm")
        return sdf.format(Date(l))
    }

    /**
     * A live's start as "MM月dd日 HH:mm": the date and the time, split by one space.
     */
    fun formatTime(l: Long): String = formatMonthDayTime(l)

    fun getFormatDate(l: Long): String = formatMonthDayTime(l)

    /**
     * Whether both times fall on the same calendar day of the device's time zone.
     */
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        // Both YEAR and DAY_OF_YEAR must match. Day of year alone would treat the 40th day of two
        // different years as the same day.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Comparison is against the caller's now rather than the clock, using the same local-calendar
     * rule as isSameDay.
     */
    fun isToday(time: Long, now: Long): Boolean = isSameDay(time, now)

    fun formatHourMinute(l: Long): String {
        val sdf = SimpleDateFormat("HH:mm")
        return sdf.format(Date(l))
    }

    fun formatDateTime(l: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(l)
        return sdf.format(date)
    }

    fun formatDotDate(l: Long): String {
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        return sdf.format(Date(l))

    }

    fun formatDateValue(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }

    class DateVo(startStr:String, endStr:String) : IKeepEntity {
        var startDate: String? = startStr
        var endDate: String? = endStr
    }
}
