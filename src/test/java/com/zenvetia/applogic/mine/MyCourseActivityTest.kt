package com.zenvetia.applogic.mine

import app.storage.DeviceCache
import backend.BackendRule
import backend.await
import com.zenvetia.applogic.player.LivePlayActivity
import com.zenvetia.applogic.player.LivePlayStatusActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My courses (job 24) against the backend stand-in: the member's course package and entering a lesson that is live, and one that has ended. */
@RunWith(RobolectricTestRunner::class)
class MyCourseActivityTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun aMemberEntersTheLiveLessonOfTheirCoursePackage() {
        // user 1003 is a member of sku 2, whose member-free package holds the lessons
        backend.logIn(1003)
        val activity = Robolectric.buildActivity(MyCourseActivity::class.java).setup().get()
        assertEquals("国画会员课", await { activity.binding.courseName.text.toString().takeIf { it.isNotEmpty() } })

        val lessons = await { activity.viewModel.allCourses.value?.takeIf { it.isNotEmpty() } }
        val live = lessons.indexOfFirst { it.liveStatus == 1 }
        val list = activity.binding.allCourseRv
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(live)!!.itemView.performClick()

        val started = await { shadowOf(activity).nextStartedActivity }
        assertEquals(LivePlayActivity::class.java.name, started.component!!.className)
        assertEquals(lessons[live].courseId, started.getStringExtra("courseId"))
        // a live lesson's status is asked first (its courseType is the video type), which remembers it as the last study
        assertEquals(lessons[live].courseId, DeviceCache.getString("my_course_last_study", ""))

        // a lesson that ended without a replay opens its status page
        list.findViewHolderForAdapterPosition(lessons.indexOfFirst { it.liveStatus == 2 })!!.itemView.performClick()
        assertEquals(LivePlayStatusActivity::class.java.name, await { shadowOf(activity).nextStartedActivity }.component!!.className)
    }
}
