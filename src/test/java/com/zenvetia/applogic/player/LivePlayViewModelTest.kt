package com.zenvetia.applogic.player

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import com.zenvetia.calligraphy.base.AppContextHolder
import com.tencent.mmkv.MMKV
import config.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live room's calls as LivePlayFragment and its dialogs make them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LivePlayViewModelTest {
    private lateinit var viewModel: LivePlayViewModel

    @Before
    fun logIn() {
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
        // what the application does at start
        AppContextHolder.init(ApplicationProvider.getApplicationContext())
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        AppInfoCache.loginStatus.set(true)
        UserCache.userId.put(1001)
        UserCache.extUserId.put(5001)
        viewModel = LivePlayViewModel()
    }

    /** Runs [call] and waits on the main looper for the next value of [data]. */
    private fun <T> next(data: LiveData<T>, call: () -> Unit): T? {
        val values = mutableListOf<T?>()
        val observer = Observer<T> { values.add(it) }
        data.observeForever(observer)
        values.clear()
        call()
        val end = System.currentTimeMillis() + 10_000
        while (values.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        data.removeObserver(observer)
        assertFalse("no answer", values.isEmpty())
        return values.last()
    }

    @Test
    fun watchALiveClass() {
        val entity = next(viewModel.liveInfo) { viewModel.fetchLiveInfo("C11") }!!
        assertEquals(1, entity.live?.liveStatus)
        assertTrue(entity.live?.streamUrl!!.startsWith("rtmp://"))
        assertEquals("grp_live_11", entity.live?.imGroupId)
        assertEquals(1, entity.siteInfo?.id)
    }

    @Test
    fun watchAReplayWithItsHighlights() {
        val live = next(viewModel.liveInfo) { viewModel.fetchLiveInfo("C13") }!!.live!!
        assertEquals(3, live.liveStatus)
        assertEquals("https://video.example/replay/13.mp4", live.streamUrl)
        assertEquals(listOf(120, 600), live.highList!!.map { it.time })
    }

    @Test
    fun giftsArePaidWithPetalsAndAShortBalanceIsRefused() {
        assertEquals(30.0, next(viewModel.petalBalance) { viewModel.fetchBalance() })
        assertEquals(true, next(viewModel.giftSent) { viewModel.sendGift("C11", 11, 1, 2, 1) })
        assertEquals(25.0, next(viewModel.petalBalance) { viewModel.fetchBalance() })
        // 100 petals are more than the 25 left: refused, nothing taken
        assertEquals(false, next(viewModel.giftSent) { viewModel.sendGift("C11", 11, 1, 4, 1) })
        assertEquals(25.0, next(viewModel.petalBalance) { viewModel.fetchBalance() })
    }

    @Test
    fun applyForLinkMicAndCancel() {
        val micId = next(viewModel.linkStatus) { viewModel.applyLink(11, 1) }
        assertNotNull(micId)
        val request = BackendServer.store().micRequests.single { it.get("id").asInt == micId }
        assertEquals(1001, request.get("userId").asInt)
        viewModel.joinLiveRoom(11, micId!!)
        until { request.get("connectMicStatus").asInt == 3 }
    }

    @Test
    fun reportAProblem() {
        val types = next(viewModel.complaintItems) { viewModel.fetchComplaintList() }!!
        assertTrue(types.isNotEmpty())
        assertEquals(true, next(viewModel.complaintSubmitted) {
            viewModel.submitComplaint(types[0].id ?: 0, "声音断断续续", "LIVE", 11)
        })
        assertEquals("声音断断续续", BackendServer.store().problems.last().get("content").asString)
    }

    /** Waits until [done] holds, for the calls that publish nothing. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    @Test
    fun bookAComingLiveFromItsPreviewPage() {
        val preview = LivePreviewViewModel()
        assertEquals(0, next(preview.reserveQuery) { preview.queryReserve("C12") }?.previewFlag)
        preview.saveReserve("C12")
        until { BackendServer.store().users[1001]!!.getAsJsonArray("previews").any { it.asString == "C12" } }
        assertEquals(1, next(preview.reserveQuery) { preview.queryReserve("C12") }?.previewFlag)
        val recommended = next(viewModel.recommendCourses) { viewModel.fetchRecommendCourses(1, "C12") }!!
        assertTrue(recommended.none { it.courseId == "C12" } && recommended.isNotEmpty())
    }

    @Test
    fun sharingALiveIsRecorded() {
        val course = BackendServer.store().course("C11")
        val before = course.get("shareNum")?.asInt ?: 0
        viewModel.shareCourse("C11", "STUDENT_LIVE_ROOM")
        until { (course.get("shareNum")?.asInt ?: 0) == before + 1 }
    }
}
