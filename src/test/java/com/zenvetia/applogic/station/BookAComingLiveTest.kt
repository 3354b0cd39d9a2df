/*
 * Builds a station home page under Robolectric and waits for its coming-live header to show. It
 * then clicks the reserve button of the first preview and checks two things: the booking in the
 * backend store, and the rows written to the device calendar. The nested Calendar provider is
 * registered under CalendarContract.AUTHORITY, so the app's calendar queries and inserts reach it.
 * The choreographer is paused before the activity is built, so a frame only comes when frames()
 * moves the main looper's clock. Calendar permissions are granted before the page opens.
 */
package com.zenvetia.applogic.station

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import backend.BackendServer
import backend.await
import com.zenvetia.applogic.databinding.LivePreviewHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Job 22: booking a coming live on a station's home page saves the booking and puts a 10-minute event with a reminder in the calendar. */
@RunWith(RobolectricTestRunner::class)
class BookAComingLiveTest {
    @get:Rule val backend = BackendRule()

    /** The device calendar (Robolectric has none): one calendar, and the rows the app inserts. */
    class Calendar : ContentProvider() {
        // Inserts in arrival order. The test reads index 0 as the event and index 1 as its
        // reminder.
        val rows = mutableListOf<Pair<Uri, ContentValues>>()
        override fun onCreate() = true
        // Ignores the projection, selection and order, so every calendar lookup gets the same
        // single row with _ID 7. That is the CALENDAR_ID the event is expected to carry.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(CalendarContract.Calendars._ID)).apply { addRow(arrayOf(7L)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Stores a copy of the values the caller passed, so what is asserted is what was
            // inserted.
            rows += uri to ContentValues(values)
            // The id is the list size after the add. The first insert (the event) gets id 1, which
            // is why the reminder's EVENT_ID is expected to be 1.
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Depth-first search that returns the first visible LivePreviewHeader. It returns null while
     * none is visible, so frames() keeps polling.
     */
    private fun shownHeader(view: View): LivePreviewHeader? = when (view) {
        is LivePreviewHeader -> view.takeIf { it.visibility == View.VISIBLE }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownHeader(view.getChildAt(it)) }
        else -> null
    }

    /** Waits frame by frame: the page's coming lives scroll by in an endless animation, so frames come only as the clock moves. */
    private fun <T> frames(what: String, read: () -> T?): T = await(what) {
        // Each poll moves the paused clock by one 16 ms frame before reading again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        read()
    }

    @Test
    fun bookingAddsACalendarReminder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        backend.logIn(1001)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val calendar = Robolectric.setupContentProvider(Calendar::class.java, CalendarContract.AUTHORITY)
        // Paused here so that frames are drawn only when the test moves the clock.
        ShadowChoreographer.setPaused(true)

        val station = Robolectric.buildActivity(StationHomeActivity::class.java, StationHomeActivity.createIntent(app, 1)).setup().get()
        val previews = frames("the coming lives") { shownHeader(station.window.decorView) }
        // The header's first child is the first coming live. Its layout is bound to reach the
        // reserve button.
        LivePreviewHeaderBinding.bind(previews.getChildAt(0)).tvReserve.performClick()

        // Done once user 1001's "previews" array in the store holds "C12". The !! throws if the
        // store has no such user.
        frames("the booking") { BackendServer.store().users[1001]!!.getAsJsonArray("previews").any { it.asString == "C12" } }
        val (eventUri, event) = calendar.rows[0]
        assertEquals(CalendarContract.Events.CONTENT_URI, eventUri)
        assertEquals(7L, event.getAsLong(CalendarContract.Events.CALENDAR_ID))
        // The event lasts 10 × 60 × 1000 = 600000 ms from DTSTART to DTEND.
        assertEquals(10 * 60 * 1000L, event.getAsLong(CalendarContract.Events.DTEND) - event.getAsLong(CalendarContract.Events.DTSTART))
        assertTrue(event.getAsString(CalendarContract.Events.TITLE).contains("楷书结构：上下结构"))
        assertEquals(CalendarContract.Reminders.CONTENT_URI, calendar.rows[1].first)
        // The reminder points at id 1, which the provider returned for the event insert.
        assertEquals(1L, calendar.rows[1].second.getAsLong(CalendarContract.Reminders.EVENT_ID))
    }
}
