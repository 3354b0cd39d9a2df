package com.zenvetia.applogic.home

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * Writes a live reminder into the device calendar (READ/WRITE_CALENDAR are asked for before):
 * an event in the first calendar there is, with an alert at its start.
 */
object CalendarHelper {

    /** Returns whether the event was written. */
    fun insertEvent(
        resolver: ContentResolver,
        startMillis: Long,
        endMillis: Long,
        title: String,
        description: String
    ): Boolean {
        return try {
            val calendarId = findCalendarId(resolver) ?: return false
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.DTSTART, startMillis)
                put(CalendarContract.Events.DTEND, endMillis)
                put(CalendarContract.Events.HAS_ALARM, 1)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri))
                put(CalendarContract.Reminders.MINUTES, 0)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null
        } catch (e: Exception) {
            // No calendar permission or no calendar provider on the device.
            false
        }
    }

    private fun findCalendarId(resolver: ContentResolver): Long? {
        resolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        return null
    }
}
