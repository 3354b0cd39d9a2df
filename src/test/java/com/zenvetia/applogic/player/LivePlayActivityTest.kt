/*
 * Acts as viewer 1001 in LivePlayActivity and LivePlayStatusActivity, opened through their own
 * intent builders, and asserts on both the views and the records in BackendServer.store().
 * ImLoginRule has order 0, higher than the backend rule's default, so under JUnit's rule ordering
 * it runs inside it: IM logs in after the backend is up and logs out before it goes down. The room
 * loads asynchronously, so the helpers and most checks poll with until, either on views or on
 * server records that the app's requests change.
 */
package com.zenvetia.applogic.player

import android.Manifest
import android.app.Application
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import backend.BackendServer
import backend.until
import com.google.gson.JsonObject
import com.zenvetia.applogic.databinding.ComplaintItemBinding
import com.zenvetia.applogic.databinding.GiftListDialogBinding
import com.zenvetia.applogic.databinding.LivePlayMoreDialogBinding
import com.zenvetia.applogic.im.LiveImFragment
import com.zenvetia.applogic.player.gift.GiftListDialog
import com.zenvetia.calligraphy.ui.CommonShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A viewer in the live room (LivePlayActivity and its pages), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LivePlayActivityTest {
    @get:Rule val backend = BackendRule()
    /**
     * The order value places the IM login inside the backend rule.
     */
    @get:Rule(order = 0) val im = ImLoginRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val me get() = BackendServer.store().users[1001]!!

    @Before
    fun logIn() {
        backend.logIn(1001)
    }

    /** Opens the room as LiveRoomIntent does and waits for its first page to show the live. */
    private fun room(courseId: String, liveType: Int = 0): LivePlayFragment {
        val intent = LivePlayActivity.createIntent(context, courseId, 0, liveType)
        val activity = Robolectric.buildActivity(LivePlayActivity::class.java, intent).setup().get()
        until { activity.supportFragmentManager.fragments.any { it is LivePlayFragment && it.isAdded } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<LivePlayFragment>().first()
        until { page.binding.layoutFloat.tvLiveName.text.isNotEmpty() }
        return page
    }

    /**
     * Returns the last matching child fragment, so a dialog opened a second time yields the newest
     * instance rather than the dismissed one.
     */
    private inline fun <reified T : Fragment> Fragment.shown(): T {
        until { childFragmentManager.fragments.any { it is T } }
        return childFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * The view lambda picks which view inside the item gets the click: the item itself by default,
     * or a child such as the complaint text.
     */
    private fun RecyclerView.tapItem(position: Int, view: (View) -> View = { it }) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        view(findViewHolderForAdapterPosition(position)!!.itemView).performClick()
    }

    private fun moreDialog(page: LivePlayFragment): LivePlayMoreDialogBinding {
        page.binding.layoutFloat.ivMore.performClick()
        return LivePlayMoreDialogBinding.bind(page.shown<LivePlayMoreDialog>().requireView())
    }

    @Test
    fun watchALiveAsAViewer() {
        // The count is read before the room opens so the increment can be checked, and a missing
        // playNum counts as 0.
        val plays = BackendServer.store().course("C11").get("playNum")?.asInt ?: 0
        val page = room("C11")
        assertEquals("楷书基本笔画：横与竖", page.binding.layoutFloat.tvLiveName.text.toString())
        assertEquals("王老师", page.binding.layoutFloat.tvTeacherName.text.toString())
        // the chat of the live's group comes up, and the server counts the viewer as attending
        until { page.childFragmentManager.findFragmentById(page.binding.layoutFloat.message.id) is LiveImFragment }
        // attendance may be absent at first, and the safe call with == true treats that as not yet
        // attended.
        until { me.getAsJsonArray("attendance")?.any { it.asString == "C11" } == true }
        // and adds the visit to the live's play count
        until { BackendServer.store().course("C11").get("playNum")?.asInt == plays + 1 }
    }

    @Test
    fun praiseSendsAHeartUp() {
        val page = room("C11")
        page.binding.layoutFloat.ivLike.performClick()
        // Each tap on like adds one heart view to likeView.
        assertEquals(1, page.binding.layoutFloat.likeView.childCount)
    }

    @Test
    fun giftsTakePetalsAndAShortBalanceOpensTheRecharge() {
        val page = room("C11")
        page.binding.layoutFloat.ivGift.performClick()
        val dialog = page.shown<GiftListDialog>()
        val gifts = GiftListDialogBinding.bind(dialog.requireView())
        // Waits for more than three gifts, since position 3 is tapped later, and for the starting
        // balance of 30.
        until { (gifts.rvGift.adapter?.itemCount ?: 0) > 3 && gifts.tvBalance.text.toString() == "30" }

        // two claps of 5 petals, sent as one combo when the dialog closes
        gifts.rvGift.tapItem(1)
        gifts.tvGiveGift.performClick()
        gifts.tvGiveGift.performClick()
        // The balance drops locally at once (30 minus two claps of 5 is 20), while the server
        // still holds 30 until the dialog is dismissed and the combo is sent.
        assertEquals("20", gifts.tvBalance.text.toString())
        dialog.dismiss()
        until { me.get("petals").asInt == 20 }

        // a golden brush costs 100: nothing is sent, the recharge dialog opens instead
        page.binding.layoutFloat.ivGift.performClick()
        val again = GiftListDialogBinding.bind(page.shown<GiftListDialog>().requireView())
        until { (again.rvGift.adapter?.itemCount ?: 0) > 3 && again.tvBalance.text.toString() == "20" }
        // The golden brush at position 3 costs 100, more than the 20 petals left.
        again.rvGift.tapItem(3)
        again.tvGiveGift.performClick()
        page.shown<LiveRechargeDialog>()
        // The server balance is unchanged, showing nothing was sent.
        assertEquals(20, me.get("petals").asInt)
    }

    @Test
    fun askToJoinTheMicThenHangUp() {
        // Camera, microphone and storage are granted up front, so the mic flow proceeds without
        // asking.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val page = room("C11")
        moreDialog(page).tvApplyConversation.performClick()
        until { BackendServer.store().micRequests.any { it.get("userId").asInt == 1001 } }
        // single fails unless exactly one request from 1001 exists, so one tap must make exactly
        // one request.
        val request = BackendServer.store().micRequests.single { it.get("userId").asInt == 1001 }
        page.shown<ApplyLinkDialog>()

        // the teacher agrees: the viewer's camera goes out in the small window
        val agreed = JsonObject().apply {
            addProperty("liveId", 11)
            addProperty("micId", request.get("id").asInt)
            addProperty("streamerPlayUrl", "rtmp://localhost/live/live_11")
            addProperty("micUserPushUrl", "rtmp://localhost/live/mic_${request.get("id").asInt}?push=1")
        }
        // Pushes the agreement into the live's IM group, addressed to user 1001.
        BackendServer.store().im("grp_live_11", "agreeMic", agreed, 1001)
        until { page.binding.layoutFloat.miniVideo.visibility == View.VISIBLE }

        page.binding.layoutFloat.ivMiniClose.performClick()
        assertEquals(View.GONE, page.binding.layoutFloat.miniVideo.visibility)
        // Closing the small window hangs up, and the test waits for the server to set the
        // request's connectMicStatus to 2.
        until { request.get("connectMicStatus").asInt == 2 }
    }

    @Test
    fun watchAReplayAndJumpToAHighlight() {
        // liveType 1 opens the room in replay mode, which shows the playback bar checked below.
        val page = room("C13", liveType = 1)
        assertEquals("执笔与坐姿", page.binding.layoutFloat.tvLiveName.text.toString())
        assertEquals(View.VISIBLE, page.binding.layoutFloat.clPlayback.visibility)
        page.binding.layoutFloat.tvWonderfulVideo.performClick()
        val highlights = page.shown<PlaybackWonderfulTimeDialog>()
        highlights.requireView().findViewById<RecyclerView>(app.res3.ViewIds.rv_wonderful)!!.tapItem(1)
        // Picking the highlight at position 1 moves the replay's progress label to 10:00.
        until { page.binding.layoutFloat.tvProgress.text.toString() == "10:00" }
    }

    @Test
    fun complainAboutTheLiveRoom() {
        val page = room("C11")
        moreDialog(page).tvComplaint.performClick()
        // The complaint button starts ComplaintActivity, which is then built by hand from that
        // intent.
        val intent = shadowOf(page.requireActivity()).nextStartedActivity
        val complaint = Robolectric.buildActivity(ComplaintActivity::class.java, intent).setup().get()
        val list = complaint.findViewById<RecyclerView>(app.res3.ViewIds.rv_content)!!
        until { (list.adapter?.itemCount ?: 0) > 1 }
        // The click goes to the item's content text rather than its root view.
        list.tapItem(1) { ComplaintItemBinding.bind(it).contentText }
        complaint.findViewById<View>(app.res3.ViewIds.tv_submit)!!.performClick()
        until { BackendServer.store().problems.isNotEmpty() }
        val saved = BackendServer.store().problems.last()
        // Choosing the item at position 1 submits problemId 2, with the room's complaint type and
        // live 11 of course C11.
        assertEquals(2, saved.get("problemId").asInt)
        assertEquals("LIVINGROOM", saved.get("complaintType").asString)
        assertEquals(11, saved.get("liveId").asInt)
    }

    @Test
    fun shareTheLive() {
        val page = room("C11")
        val course = BackendServer.store().course("C11")
        val before = course.get("shareNum")?.asInt ?: 0
        page.binding.layoutFloat.ivShare.performClick()
        val share = page.shown<CommonShareDialog>()
        // The share link carries both the course id and the sharing user's id.
        assertTrue(share.requireArguments().getString("pageUrl")!!.contains("courseId=C11&shareUserId=1001"))
        // Opening the share dialog counts one share on the server.
        until { (course.get("shareNum")?.asInt ?: 0) == before + 1 }
    }

    @Test
    fun aComingLiveCanBeBookedAndAnEndedOneOffersOtherLives() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val now = System.currentTimeMillis()
        // The start is 7,200,000 ms, that is two hours, after now, so the live is still coming and
        // the preview page opens.
        val coming = LivePlayStatusActivity.createLiveIntent(context, "C12", 1, 0, now, now + 7_200_000)
        val preview = Robolectric.buildActivity(LivePlayStatusActivity::class.java, coming).setup().get()
        val previewPage = preview.supportFragmentManager.fragments.filterIsInstance<LivePlayPreviewFragment>().single()
        val reserve = previewPage.binding.tvReserve
        // The label first shows the not-yet-reserved text once the booking state has loaded, and
        // only then is it tapped.
        until { reserve.text.toString() == context.getString(app.res3.StringIds.live_reserve) }
        reserve.performClick()
        // The booking is recorded under the viewer's previews on the server before the label is
        // checked for the completed text.
        until { me.getAsJsonArray("previews").any { it.asString == "C12" } }
        assertEquals(context.getString(app.res3.StringIds.reserve_complete), reserve.text.toString())

        val ended = LivePlayStatusActivity.createIntent(context, "C22", 2)
        val over = Robolectric.buildActivity(LivePlayStatusActivity::class.java, ended).setup().get()
        val overPage = over.supportFragmentManager.fragments.filterIsInstance<LivePlayOverFragment>().single()
        val videos = overPage.binding.rvRecommendVideo
        until { (videos.adapter?.itemCount ?: 0) > 0 }
        videos.tapItem(0)
        assertEquals(LivePlayActivity::class.java.name, shadowOf(over).nextStartedActivity.component!!.className)
        // Tapping a recommended video starts the player and finishes the over screen.
        assertTrue(over.isFinishing)
    }
}
