/*
 * Drives the live room's chat fragment, the first top-up dialog and the room's view models, and
 * reads the results straight from BackendServer.store(). Every test logs in as user 1001 first,
 * and the IM SDK is logged out after each one, so the im_1001 login made by the chat test ends
 * before the next test. Fragments are hosted in a bare FragmentActivity built by Robolectric.
 * Backend answers and view changes arrive later, so the tests wait for them with until instead of
 * asserting at once.
 */
package com.zenvetia.applogic.player

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.until
import backend.paymentNotified
import com.tencent.imsdk.v2.IMCloud
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.zenvetia.applogic.im.LiveImFragment
import com.zenvetia.applogic.ranking.FirstTopUpDialog
import com.zenvetia.applogic.ranking.RankingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The live room's chat, first top-up offer and gift ranking, as the room shows them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    @get:Rule val backend = BackendRule()

    private val live by lazy { BackendServer.store().course("C11") }

    @Before
    fun logIn() {
        backend.logIn(1001)
    }

    @After
    fun logOutOfIm() {
        // The null callback ignores the result; the point is that this runs after every test,
        // including those that never logged in.
        V2TIMManager.getInstance().logout(null)
    }

    private fun show(fragment: Fragment): FragmentActivity {
        // setup() takes the activity through create, start and resume, and commitNow adds the
        // fragment at once, so its view exists when show returns.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun chatAndLikeInTheLiveRoom() {
        // The cached IM id is set to the same id that is logged in just below, before the chat
        // fragment is created.
        UserCache.imUserId.set("im_1001")
        V2TIMManager.getInstance().login("im_1001", "sig", object : V2TIMCallback {
            override fun onSuccess() {}
            // Any IM login error fails the test; success needs no action because later steps only
            // wait on the chat list.
            override fun onError(code: Int, desc: String) = throw AssertionError(desc)
        })
        val groupId = live.get("imGroupId").asString
        // The fragment joins the live's own IM group id, taken from the store, with C11 passed as
        // extraText.
        val chat = LiveImFragment.newInstance(groupId, extraInt = 1, extraText = "C11")
        show(chat)
        val list = chat.requireView().findViewById<RecyclerView>(app.res3.ViewIds.msg_rv)!!
        // Waits for the history to load, so shown becomes the baseline that the next steps add to.
        until { list.adapter!!.itemCount > 0 }
        val shown = list.adapter!!.itemCount

        // another viewer likes the room: the like shows in the chat
        IMCloud.sendCustomMessage("im_1003", groupId, """{"text":"点赞了直播间","type":"msg_type_praise"}""".toByteArray())
        until { list.adapter!!.itemCount == shown + 1 }

        // tapping a like row likes the live too: the room hears it and the live's likes go up
        val likes = live.get("thumbNum").asInt
        // Measuring and laying out the list by hand makes sure a view holder exists for position
        // shown, which is the like row that arrived above.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(shown)!!.itemView.performClick()
        // Both must hold: the store's thumbNum rises by one, for example from 7 to 8, and the chat
        // gains a second new row, shown + 2, for the tap's own like.
        until { live.get("thumbNum").asInt == likes + 1 && list.adapter!!.itemCount == shown + 2 }
    }

    @Test
    fun theFirstTopUpPackIsOrderedAndStaysUnpaidUntilWeChatPayNotifies() {
        val dialog = FirstTopUpDialog.newInstance()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.showNow(activity.supportFragmentManager, "top-up")
        val button = dialog.requireView().findViewById<TextView>(app.res3.ViewIds.top_up_btn)!!
        until { button.text.startsWith("立即充值") }

        button.performClick()
        // The order is created after the click returns, so the test waits for one of kind FIRST;
        // single below also fails if two were made.
        until { BackendServer.store().orders.values.any { it.get("kind").asString == "FIRST" } }
        val order = BackendServer.store().orders.values.single { it.get("kind").asString == "FIRST" }
        assertEquals("UNPAID", order.get("orderStatus").asString)
        val user = BackendServer.store().users[1001]!!
        // The balance is read before payment, so the increase can be checked against the order's
        // own petals field.
        val petals = user.get("petals").asInt

        BackendServer.store().paymentNotified(order.get("orderNo").asString)
        // The increase must equal the order's petals exactly; a user with 30 petals and a pack of
        // 100 would end at 130.
        assertEquals(petals + order.get("petals").asInt, user.get("petals").asInt)
    }

    @Test
    fun theGiftRankingSumsThePetalsEachViewerSent() {
        val room = LivePlayViewModel()
        var sent: Boolean? = null
        room.giftSent.observeForever { sent = it }
        // In LivePlayViewModelTest one gift with fourth argument 2 takes the balance from 30 to
        // 25, so 5 petals each; a last argument of 3 sends 15.
        room.sendGift("C11", live.get("liveId").asInt, 1, 2, 3)
        // giftSent is observed before sendGift is called, so the answer cannot be missed; the test
        // waits until the answer is true.
        until { sent == true }

        val ranking = RankingViewModel(ApplicationProvider.getApplicationContext())
        // loadRankingList fills rankingBeanLiveData after a backend round trip, so the test waits
        // until the value is no longer null.
        ranking.loadRankingList("C11", live.get("liveId").asInt)
        until { ranking.rankingBeanLiveData.value != null }
        // single fails if user 1001 has no row or more than one, so the ranking must merge all of
        // a viewer's gifts into one row.
        val mine = ranking.rankingBeanLiveData.value!!.rankList!!.single { it.userId == 1001 }
        assertEquals("书友小林", mine.nickName)
        // the 10 petals the viewer sent earlier in this live plus these three claps of 5
        assertEquals(10 + 15, mine.totalPetalNum!!.toInt())
    }
}
