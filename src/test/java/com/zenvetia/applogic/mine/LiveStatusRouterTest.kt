/*
 * Drives LiveRoomIntent.onClickCourseItem for a logged-in user and reads the Intent it starts from
 * the host activity's shadow. This checks which screen and extras each course's live status leads
 * to. The open helper blocks until the suspend call returns, so nextStartedActivity already holds
 * the result, and a null means nothing was started. Courses C12, C13 and C22 are expected to be
 * known to the backend with the statuses named in the test comments, and C99 is expected to be
 * unknown.
 */
package com.zenvetia.applogic.mine

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.storage.DeviceCache
import backend.BackendRule
import com.zenvetia.applogic.player.LivePlayActivity
import com.zenvetia.applogic.player.LivePlayStatusActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Where a course opens by its live status (job 23's branches), as the server reports it. */
@RunWith(RobolectricTestRunner::class)
class LiveStatusRouterTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun logIn() {
        backend.logIn(1001)
    }

    /**
     * Lazy, so the host activity is built only after the rule and logIn have run.
     */
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private fun open(courseId: String, siteId: Int = 1, recordLastStudy: Boolean = false): Intent? {
        runBlocking { LiveRoomIntent.onClickCourseItem(host, courseId, siteId, 0, 0, recordLastStudy) }
        // nextStartedActivity removes the intent it returns, so each open call sees only the
        // activity its own click started.
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun eachLiveStatusOpensItsPage() {
        // not started: the countdown page, timed by the server's clock and the live's start
        val coming = open("C12")!!
        assertEquals(LivePlayStatusActivity::class.java.name, coming.component!!.className)
        assertEquals(0, coming.getIntExtra("status", -1))
        // Status 0 picks the countdown page, and the live's start must lie after the server's time
        // for the countdown to have time left.
        assertTrue(coming.getLongExtra("liveStartTime", 0) > coming.getLongExtra("systemTime", 0))

        // over with a replay: the player in replay mode, remembered as the last study
        val replay = open("C13", recordLastStudy = true)!!
        assertEquals(LivePlayActivity::class.java.name, replay.component!!.className)
        assertEquals(1, replay.getIntExtra("liveType", -1))
        // Passing recordLastStudy true stores the course id under my_course_last_study in
        // DeviceCache.
        assertEquals("C13", DeviceCache.getString("my_course_last_study", ""))

        // ended without a replay: the over page
        val ended = open("C22", siteId = 2)!!
        assertEquals(LivePlayStatusActivity::class.java.name, ended.component!!.className)
        assertEquals(1, ended.getIntExtra("status", -1))
    }

    @Test
    fun aCourseTheServerDoesNotKnowOpensNothing() {
        assertNull(open("C99"))
        // ShadowToast gives back the toast's view rather than its text, so this searches it depth
        // first for the first TextView.
        fun find(v: View): TextView? = v as? TextView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        assertEquals("请求直播间状态异常", ShadowToast.getLatestToast()?.view?.let { find(it) }?.text?.toString())
    }
}
