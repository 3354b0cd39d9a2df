/*
 * Logs in as user 1002 on site 1 and drives TeacherPushLiveViewModel, PushLiveLinkViewModel and
 * PushLiveGoodViewModel, as well as TeacherPushLiveActivity itself, against course C12 in
 * BackendServer's store. goLive is the shared start: it loads the schedule, pushes C12 and waits
 * until the live is on. After that the tests close the live, accept a viewer's mic request, or
 * list a good. Checks read the live's JsonObject, taken once in setup, after each step.
 */
package com.zenvetia.applogic.pushlive

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.res3.ViewIds
import androidx.test.core.app.ApplicationProvider
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import com.google.gson.JsonObject
import com.zenvetia.applogic.base.BaseRepository
import com.zenvetia.applogic.player.LivePlayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The station master's broadcast as TeacherPushLiveActivity drives its view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TeacherPushLiveTest {
    @get:Rule val backend = BackendRule()

    /**
     * One repository is shared by every view model a test builds.
     */
    private val repo = BaseRepository()
    private lateinit var live: JsonObject

    @Before
    fun logInAsMaster() {
        backend.logIn(1002)
        // Site 1 is stored in UserCache before any view model is created.
        UserCache.siteId.put(1)
        live = BackendServer.store().course("C12")
    }

    /**
     * Unlike backend.until, this version moves the main looper's clock forward 100 ms each round,
     * so delayed steps such as the countdown can fire. It stops after 10 seconds of real time, and
     * assertTrue then fails if the condition is still false.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    /** Picks the booked live, gets its push URL, counts down, opens the room, then closes it. */
    private fun goLive(vm: TeacherPushLiveViewModel) {
        vm.getScheduleList()
        until { vm.schedules.value?.any { it.courseId == "C12" } == true }
        // pushStream is given the C12 schedule entry; liveStatus turns true only after the push
        // URL has been fetched, the countdown has run and the room has opened.
        vm.pushStream(vm.schedules.value!!.first { it.courseId == "C12" })
        until { vm.liveStatus.value == true }
        assertTrue(vm.streamUrl.value!!.startsWith("rtmp://"))
        // The store's liveStatus must read 1 once the live is on; startAndCloseABroadcast then
        // sees it change to 3.
        assertEquals(1, live.get("liveStatus").asInt)
    }

    @Test
    fun startAndCloseABroadcast() {
        val vm = TeacherPushLiveViewModel(repo)
        goLive(vm)
        // On a room that is live, toggleLiveRoom closes it; the view model's liveStatus turns
        // false once the backend answers.
        vm.toggleLiveRoom()
        until { vm.liveStatus.value == false }
        // C12 keeps a replay: closing turns it into one
        assertEquals(3, live.get("liveStatus").asInt)
    }

    @Test
    fun acceptAViewersLinkMicRequest() {
        val vm = TeacherPushLiveViewModel(repo)
        goLive(vm)
        // Mic linking is switched on before the viewer applies; the null argument is passed as it
        // stands.
        vm.switchLinkMicEnable(null)
        until { vm.micEnabled.value == true }

        // The login switches to 1001 so that applyLink goes out as the viewer, then back to 1002
        // for the master's side.
        backend.logIn(1001)
        val viewer = LivePlayViewModel()
        viewer.applyLink(live.get("liveId").asInt, 1)
        until { BackendServer.store().micRequests.any { it.get("userId").asInt == 1001 } }
        backend.logIn(1002)

        val link = PushLiveLinkViewModel(repo)
        // page is set to the live's id, and the test then waits for micUserList to fill.
        link.page = live.get("liveId").asInt
        until { link.micUserList.value?.isNotEmpty() == true }
        link.agreeLinkMic(link.micUserList.value!!.first(), null)
        until { link.agreeMicData.value != null }
        // Agreeing leaves connectMicStatus at 1; compare 3 after a viewer cancels in
        // LivePlayViewModelTest.
        assertEquals(1, BackendServer.store().micRequests.first { it.get("userId").asInt == 1001 }.get("connectMicStatus").asInt)
    }

    @Test
    fun putAGoodOnTheLive() {
        val vm = TeacherPushLiveViewModel(repo)
        goLive(vm)
        val goods = PushLiveGoodViewModel(repo)
        goods.setSelectedId(live.get("liveId").asInt)
        // register is called with 11 and 20 as they stand, after the live id is selected; the
        // goods list fills later.
        goods.register(11, 20)
        until { goods.goods.value?.isNotEmpty() == true }
        var done = false
        val good = goods.goods.value!!.first()
        // upGoodLink reports completion only through its callback, which sets done.
        goods.upGoodLink(good) { done = true }
        until { done }
        assertEquals(1, good.linkStatus)
        // The live's upLinked array must contain the SKU id of the good just put on the live.
        assertTrue(live.getAsJsonArray("upLinked").any { it.asInt == good.productSkuId })
    }

    @Test
    fun startABookedLiveFromTheBroadcastScreen() {
        // Camera, audio and storage permissions are granted before the activity is built, so it
        // starts with them already held.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(TeacherPushLiveActivity::class.java).setup().get()
        // ViewModelProvider on the activity returns the same view model instance the screen itself
        // uses.
        val vm = ViewModelProvider(activity)[TeacherPushLiveViewModel::class.java]
        until { vm.schedules.value?.any { it.courseId == "C12" } == true }

        // the booked lives, then the one to start
        activity.findViewById<View>(ViewIds.iv_playlist)!!.performClick()
        var list: RecyclerView? = null
        // Dialogs are found by their tags; also keeps the RecyclerView so it can be used after the
        // wait.
        until { activity.supportFragmentManager.findFragmentByTag("PushLiveScheduleListDialog")?.view
            ?.findViewById<RecyclerView>(ViewIds.recycler).also { list = it } != null }
        val index = vm.schedules.value!!.indexOfFirst { it.courseId == "C12" }
        // The row at C12's index may not be bound yet, so the test waits until its view holder
        // exists.
        until { list!!.findViewHolderForAdapterPosition(index) != null }
        list!!.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        var start: View? = null
        until { activity.supportFragmentManager.findFragmentByTag("PushLivePlayDetailDialog")?.view
            ?.findViewById<View>(ViewIds.tv_start).also { start = it } != null }
        start!!.performClick()

        // push URL, countdown, room open: the on-live panel replaces the prepare panel
        until { vm.liveStatus.value == true }
        assertEquals(1, live.get("liveStatus").asInt)
        assertTrue(activity.findViewById<View>(ViewIds.iv_more)!!.isShown)
        assertTrue(!activity.findViewById<View>(ViewIds.btn_start)!!.isShown)
    }

    @Test
    fun theGoodsSheetClosesWhenTheScreenIsRecreated() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(TeacherPushLiveActivity::class.java).setup()
        controller.get().findViewById<View>(ViewIds.iv_goods)!!.performClick()
        // The goods sheet is a fragment tagged PushLiveGoodsDialog; the test waits until its view
        // exists.
        until { controller.get().supportFragmentManager.findFragmentByTag("PushLiveGoodsDialog")?.view != null }

        // the restored sheet has lost its view models, so it goes away instead of crashing
        controller.recreate()
        // After recreate, the test waits until no fragment with that tag remains.
        until { controller.get().supportFragmentManager.findFragmentByTag("PushLiveGoodsDialog") == null }
        // The recreated activity must still be alive, not torn down by the restored sheet.
        assertTrue(!controller.get().isDestroyed)
    }
}
