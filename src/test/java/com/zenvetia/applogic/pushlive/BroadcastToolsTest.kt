package com.zenvetia.applogic.pushlive

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.res3.ViewIds
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import com.zenvetia.applogic.databinding.AdapterPushLiveLinkmicBinding
import com.zenvetia.applogic.databinding.ItemPushLiveGoodsBinding
import com.zenvetia.applogic.player.LivePlayViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The station master's tools during a broadcast: link-mic requests (job 41) and goods (job 42), on the broadcast screen. */
@RunWith(RobolectricTestRunner::class)
class BroadcastToolsTest {
    @get:Rule val backend = BackendRule()

    private val live get() = BackendServer.store().course("C12")
    private fun micOf(userId: Int) = BackendServer.store().micRequests.last { it.get("userId").asInt == userId }

    private fun be(userId: Int) {
        UserCache.userId.put(userId)
        UserCache.extUserId.put(userId + 4000)
    }

    @Before
    fun logInAsMaster() {
        AppInfoCache.loginStatus.set(true)
        be(1002)
        UserCache.siteId.put(1)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun TeacherPushLiveActivity.dialogView(tag: String): View =
        await(tag) { supportFragmentManager.findFragmentByTag(tag)?.view }

    private fun View.list(): RecyclerView = if (this is RecyclerView) this
        else (0 until (this as ViewGroup).childCount).firstNotNullOf { (getChildAt(it) as? ViewGroup)?.runCatching { list() }?.getOrNull() }

    private fun RecyclerView.row(position: Int): View {
        await("row $position") { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(position) }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the broadcast screen and starts the booked live C12 from its list, as the master does. */
    private fun goLive(): TeacherPushLiveActivity {
        val activity = Robolectric.buildActivity(TeacherPushLiveActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[TeacherPushLiveViewModel::class.java]
        await("the booked lives") { vm.schedules.value?.any { it.courseId == "C12" } }
        activity.findViewById<View>(ViewIds.iv_playlist)!!.performClick()
        val schedules = activity.dialogView("PushLiveScheduleListDialog").findViewById<RecyclerView>(ViewIds.recycler)!!
        schedules.row(vm.schedules.value!!.indexOfFirst { it.courseId == "C12" }).performClick()
        activity.dialogView("PushLivePlayDetailDialog").findViewById<View>(ViewIds.tv_start)!!.performClick()
        // the countdown before the room opens
        await("the live") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); vm.liveStatus.value }
        return activity
    }

    private fun toastText(): String? {
        fun find(v: View): TextView? = v as? TextView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return ShadowToast.getLatestToast()?.view?.let { find(it) }?.text?.toString()
    }

    @Test
    fun theMasterOpensTheMicAndTakesAViewersRequest() {
        val activity = goLive()
        activity.findViewById<View>(ViewIds.iv_more)!!.performClick()
        activity.dialogView("PushLiveMoreDialog").findViewById<View>(ViewIds.tv_link_mic_on)!!.performClick()
        await("the mic opened") { live.get("enableMic").asInt == 1 }

        be(1001)
        LivePlayViewModel().applyLink(live.get("liveId").asInt, 1)
        await("the request") { BackendServer.store().micRequests.any { it.get("userId").asInt == 1001 } }
        be(1002)

        activity.findViewById<View>(ViewIds.iv_userlist)!!.performClick()
        val requests = activity.dialogView("PushLiveUserManageDialog").list()
        DataBindingUtil.getBinding<AdapterPushLiveLinkmicBinding>(requests.row(0))!!.micStatusText.performClick()
        await("the viewer linked") { micOf(1001).get("connectMicStatus").asInt == 1 }
        await("the link shown") { ViewModelProvider(activity)[PushLiveLinkViewModel::class.java].isLinking.value }
    }

    @Test
    fun whileLinkedAnotherRequestWaitsAndCanBeRefused() {
        val activity = goLive()
        val link = ViewModelProvider(activity)[PushLiveLinkViewModel::class.java]
        activity.findViewById<View>(ViewIds.iv_more)!!.performClick()
        activity.dialogView("PushLiveMoreDialog").findViewById<View>(ViewIds.tv_link_mic_on)!!.performClick()
        await("the mic opened") { live.get("enableMic").asInt == 1 }
        for (viewer in listOf(1001, 1003)) {
            be(viewer)
            LivePlayViewModel().applyLink(live.get("liveId").asInt, 1)
            await("$viewer's request") { BackendServer.store().micRequests.any { it.get("userId").asInt == viewer } }
        }
        be(1002)
        activity.findViewById<View>(ViewIds.iv_userlist)!!.performClick()
        val first = DataBindingUtil.getBinding<AdapterPushLiveLinkmicBinding>(activity.dialogView("PushLiveUserManageDialog").list().row(0))!!
        first.micStatusText.performClick()
        await("linked") { link.isLinking.value }
        val linked = link.micUserList.value!!.first().userId!!

        // one viewer at a time: the other's accept is refused on the screen, its refusal reaches the server
        val shown = link.micUserList.value
        activity.findViewById<View>(ViewIds.iv_userlist)!!.performClick()
        val waiting = listOf(1001, 1003).single { it != linked }
        await("the requests again") { link.micUserList.value !== shown }
        val row = link.micUserList.value!!.indexOfFirst { it.userId == waiting }
        val other = DataBindingUtil.getBinding<AdapterPushLiveLinkmicBinding>(activity.dialogView("PushLiveUserManageDialog").list().row(row))!!
        other.micStatusText.performClick()
        assertEquals("当前正在连麦中，请关闭当前连麦后尝试", await { toastText() })
        other.micStatusLabel.performClick()
        await("the refusal") { micOf(waiting).get("connectMicStatus").asInt == 3 }
        assertEquals(1, micOf(linked).get("connectMicStatus").asInt)
    }

    @Test
    fun theMasterPutsAGoodOnTheLiveAndTakesItDown() {
        val activity = goLive()
        activity.findViewById<View>(ViewIds.iv_shop)!!.performClick()
        val goods = activity.dialogView("PushLiveGoodsDialog").list()
        val row = DataBindingUtil.getBinding<ItemPushLiveGoodsBinding>(goods.row(0))!!
        val sku = ViewModelProvider(activity)[PushLiveGoodViewModel::class.java].goods.value!!.first().productSkuId!!
        row.badgeText.performClick()
        await("the good linked") { live.getAsJsonArray("upLinked")?.any { it.asInt == sku } }
        await("its take-down button") { row.statusText.visibility == View.VISIBLE }

        row.statusText.performClick()
        await("the good taken down") { live.getAsJsonArray("upLinked").none { it.asInt == sku } }
        await("its put-up button") { row.badgeText.visibility == View.VISIBLE }
    }
}
