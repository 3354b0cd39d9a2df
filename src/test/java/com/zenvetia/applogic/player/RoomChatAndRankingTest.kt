/*
 * Opens the real LivePlayActivity on course C11 and works through its LivePlayFragment. The tests
 * check that a typed message reaches the chat, that another viewer's gift raises the ranking
 * strip's total, and that closing the screen adds no lasting listeners to LiveGroupManager. The
 * room helper returns only once the fragment is added and the live name has loaded, so every test
 * starts on a filled page. await is called with a label and a block; its result is used as the
 * first non-null or true answer of that block.
 */
package com.zenvetia.applogic.player

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.live.LiveGroupManager
import backend.BackendRule
import backend.await
import com.zenvetia.applogic.databinding.ViewRankingBinding
import com.zenvetia.applogic.ranking.LiveRankingFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Chatting in the live room (job 27) and its gift ranking (job 30), as a viewer sees them in the room. */
@RunWith(RobolectricTestRunner::class)
class RoomChatAndRankingTest {
    @get:Rule val backend = BackendRule()
    /**
     * order = 0 puts ImLoginRule inside BackendRule, which keeps JUnit's default order of -1, so
     * the backend is set up before the IM login and torn down after it.
     */
    @get:Rule(order = 0) val im = ImLoginRule()

    /**
     * A getter, so the application context is looked up when it is used inside a test, not when
     * the class is built.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun logIn() {
        backend.logIn(1001)
    }

    private fun room(): LivePlayFragment {
        val activity = Robolectric.buildActivity(LivePlayActivity::class.java, LivePlayActivity.createIntent(context, "C11", 0, 0)).setup().get()
        val page = await("the room's page") { activity.supportFragmentManager.fragments.filterIsInstance<LivePlayFragment>().firstOrNull { it.isAdded } }
        // A non-empty live name means the room's data has arrived and the page is ready to use.
        await("the live") { page.binding.layoutFloat.tvLiveName.text.isNotEmpty() }
        return page
    }

    @Test
    fun aViewersMessageShowsInTheRoomsChat() {
        val page = room()
        // The list is polled until it exists and already holds rows, so shown counts the history
        // before the new message.
        val list = await("the chat") { page.view?.findViewById<RecyclerView>(app.res3.ViewIds.msg_rv)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        val shown = list.adapter!!.itemCount
        // tvChat is tapped before etSend gets its text, in the same order a viewer would use.
        page.binding.layoutFloat.tvChat.performClick()
        page.binding.etSend.setText("老师好")
        page.binding.tvSend.performClick()
        await("the message in the chat") { list.adapter!!.itemCount > shown }
        // Sending must also empty the input box, not only add a row.
        await("the box cleared") { page.binding.etSend.text.isNullOrEmpty() }
    }

    @Test
    fun anotherViewersGiftRaisesTheRoomsRankingTotal() {
        val page = room()
        val strip = await("the ranking strip") { page.childFragmentManager.fragments.filterIsInstance<LiveRankingFragment>().firstOrNull()?.view }
        // The strip's root view is bound with ViewRankingBinding to reach its total; only the end
        // of the text is compared, so any prefix before 60 is allowed.
        val total = ViewRankingBinding.bind(strip).tvGoldNum
        await("the total") { total.text.endsWith("60") }

        // viewer 1003 claps twice (5 petals each): the server tells the room, whose total follows
        backend.logIn(1003)
        // A count of 2 of gift 2 at 5 petals each adds 10, so the total must move from 60 to 70.
        LivePlayViewModel().sendGift("C11", 11, 1, 2, 2)
        await("the new total") { total.text.endsWith("70") }
    }

    /** Leaving the room takes its page, chat and ranking off the room's events, so none reaches a closed screen. */
    @Test
    fun aLeftRoomHearsNoMoreEvents() {
        val listeners = LiveGroupManager.chatListeners.toList()
        // toList copies both collections, so anything the room adds later cannot slip into these
        // baselines.
        val observers = LiveGroupManager.messageObservers.toList()
        val screen = Robolectric.buildActivity(LivePlayActivity::class.java, LivePlayActivity.createIntent(context, "C11", 0, 0)).setup()
        val page = await("the room's page") { screen.get().supportFragmentManager.fragments.filterIsInstance<LivePlayFragment>().firstOrNull { it.isAdded } }
        await("the ranking strip") { page.childFragmentManager.fragments.filterIsInstance<LiveRankingFragment>().firstOrNull()?.view }
        // Driving the controller through pause, stop and destroy runs the page's, chat's and
        // ranking's teardown.
        screen.pause().stop().destroy()

        // Listeners that were there before the room opened pass; any listener the room added and
        // did not remove fails the check.
        assertTrue(LiveGroupManager.chatListeners.all { it in listeners })
        assertTrue(LiveGroupManager.messageObservers.all { it in observers })
    }
}
