/*
 * Adds a timed event with an alert reminder to the device calendar through the ContentResolver and
 * reports whether the event row was created.
 */
package com.zenvetia.applogic.home

import android.content.ContentResolver
import android.content.ContentValues
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * 把开播提醒写进系统日历：第一个日历里插入一条 [start, end] 的日程，开始前 10 分钟提醒。
 */
object CalendarHelper {

    /** @return 是否已写入（没有日历或写入失败时为 false） */
    fun insertEvent(resolver: ContentResolver, start: Long, end: Long, title: String, description: String): Boolean {
        // The use block closes the cursor. A null cursor or an empty calendar table makes the
        // method return false before anything is written.
        val calendarId = resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return false
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, end)
            put(CalendarContract.Events.HAS_ALARM, 1)
            // The calendar provider requires a time zone when an event is inserted, so the device
            // default is used; start and end are epoch milliseconds.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        // The returned URI ends in the new event's row id, and the reminder row needs that id.
        val eventId = resolver.insert(CalendarContract.Events.CONTENT_URI, event)?.lastPathSegment?.toLongOrNull() ?: return false
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, 10)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
        // The result of the reminder insert is not checked, so true only means that the event row
        // was written.
        return true
    }
}
