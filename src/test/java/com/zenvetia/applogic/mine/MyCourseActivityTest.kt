package com.zenvetia.applogic.mine

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import com.tencent.mmkv.MMKV
import com.zenvetia.applogic.player.LivePlayActivity
import com.zenvetia.calligraphy.base.AppContextHolder
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My courses (job 24) against the backend stand-in: the member's course package and entering a lesson that is live. */
@RunWith(RobolectricTestRunner::class)
class MyCourseActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        MMKV.initialize(app)
        AppContextHolder.init(app)
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
        System.clearProperty(ApiConfig.BACKEND_HOST_SETTING)
    }

    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun aMemberEntersTheLiveLessonOfTheirCoursePackage() {
        // user 1003 is a member of sku 2, whose member-free package holds the lessons
        AppInfoCache.loginStatus.set(true)
        UserCache.userId.set(1003)
        UserCache.extUserId.set(5003)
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
    }
}
