/*
 * Opens the C11 live room and follows two ways to buy petals: the recharge list reached from the
 * gift dialog, and the first top-up offer reached from the room's recharge icon. WeChat Pay is not
 * installed here, so each purchase ends in a toast and leaves an UNPAID order in BackendServer's
 * store. The second test then marks that order paid and posts a PayResult on EventBus. It checks
 * that the offer closes, that the status now reads false, and that a second pack is refused.
 * Orders are picked out by their kind field through orders and firstOrders.
 */
package com.zenvetia.applogic.player

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.res3.ViewIds
import backend.BackendRule
import backend.BackendServer
import backend.await
import backend.paymentNotified
import backend.until
import com.zenvetia.calligraphy.user.PayResult
import com.zenvetia.applogic.databinding.GiftListDialogBinding
import com.zenvetia.applogic.databinding.LiveRechargeDialogBinding
import com.zenvetia.applogic.mine.vm.MineViewModel
import com.zenvetia.applogic.player.gift.GiftListDialog
import com.zenvetia.applogic.ranking.FirstTopUpDialog
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Topping up petals in the live room and its first top-up gift pack (job 29), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomTopUpTest {
    @get:Rule val backend = BackendRule()
    /**
     * As in the other room tests, order = 0 puts the IM login inside BackendRule, so the backend
     * is ready before it.
     */
    @get:Rule(order = 0) val im = ImLoginRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Filters every order in the store by kind, for example RECHARGE or FIRST; firstOrders is a
     * getter, so each read sees orders made since.
     */
    private fun orders(kind: String) = BackendServer.store().orders.values.filter { it.get("kind").asString == kind }
    private val firstOrders get() = orders("FIRST")

    @Before
    fun logIn() {
        backend.logIn(1001)
    }

    private fun room(): LivePlayFragment {
        val activity = Robolectric.buildActivity(LivePlayActivity::class.java, LivePlayActivity.createIntent(context, "C11", 0, 0)).setup().get()
        val page = await("the room's page") { activity.supportFragmentManager.fragments.filterIsInstance<LivePlayFragment>().firstOrNull { it.isAdded } }
        await("the live") { page.binding.layoutFloat.tvLiveName.text.isNotEmpty() }
        return page
    }

    private fun toastText(): String? {
        // Searches depth first and returns the first TextView found in the toast's view.
        fun find(v: View): TextView? = v as? TextView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Returns null while there is no toast, or no TextView in it, so an await on it keeps
        // polling.
        return ShadowToast.getLatestToast()?.view?.let { find(it) }?.text?.toString()
    }

    @Test
    fun petalsAreOrderedFromTheGiftDialogsRechargeAndStayUnpaid() {
        val page = room()
        page.binding.layoutFloat.ivGift.performClick()
        // The gift dialog is a child fragment of the room page, and its view is awaited before
        // binding.
        val gifts = await("the gift dialog") { page.childFragmentManager.fragments.filterIsInstance<GiftListDialog>().firstOrNull()?.view }
        GiftListDialogBinding.bind(gifts).tvRecharge.performClick()
        val recharge = await("the recharge dialog") { page.childFragmentManager.fragments.filterIsInstance<LiveRechargeDialog>().firstOrNull()?.view }
        val items = LiveRechargeDialogBinding.bind(recharge)
        val pay = items.tvRecharge
        // Pay is pressed only once the recharge list has items, so there is something to order.
        await("the recharge items") { (items.rvRecharge.adapter?.itemCount ?: 0) > 0 }

        pay.performClick()
        // await polls until a toast exists; its text must be the app's message for a phone without
        // WeChat.
        assertEquals("未安装微信，无法完成支付", await { toastText() })
        // single fails if the click made no RECHARGE order or made more than one.
        assertEquals("UNPAID", orders("RECHARGE").single().get("orderStatus").asString)
        // The balance stays at 30, the same starting amount LivePlayViewModelTest reads, because
        // nothing was paid.
        assertEquals(30, BackendServer.store().users[1001]!!.get("petals").asInt)
    }

    @Test
    fun theRoomOffersTheFirstTopUpPackUntilOneIsPaid() {
        val page = room()
        val recharge = page.binding.layoutFloat.ivRecharge
        // The icon is awaited until visible, since the offer must be on screen before it can be
        // tapped.
        await("the first top-up icon") { recharge.visibility == View.VISIBLE }
        recharge.performClick()
        val dialog = await("the offer") { page.childFragmentManager.fragments.filterIsInstance<FirstTopUpDialog>().firstOrNull()?.view }
        val buy = dialog.findViewById<TextView>(ViewIds.top_up_btn)!!
        await("the price") { buy.text.startsWith("立即充值") }

        // ordered, then WeChat Pay is not installed here: the order stays unpaid
        buy.performClick()
        assertEquals("未安装微信，无法完成支付", await { toastText() })
        assertEquals("UNPAID", firstOrders.single().get("orderStatus").asString)

        // once paid, the room no longer offers it and the server sells it only once
        BackendServer.store().paymentNotified(firstOrders.single().get("orderNo").asString)
        // WeChat Pay's callback: the offer polls its order a second later, finds it complete and closes
        EventBus.getDefault().post(PayResult().apply { result = true })
        // idleFor moves the main looper's clock forward one second, so the offer's delayed poll
        // runs without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        until("the offer closed after one poll") { page.childFragmentManager.fragments.none { it is FirstTopUpDialog } }
        val offered = mutableListOf<Boolean?>()
        // A fresh view model asks for the status, and offered collects every value it emits, so
        // the assertion sees exactly one false.
        LivePlayViewModel().apply { firstRechargeStatus.observeForever { offered += it } }.fetchFirstRechargeStatus()
        assertEquals(listOf(false), await("the first top-up status") { offered.takeIf { it.isNotEmpty() } })
        // createOrder is a suspend call, so runBlocking waits for it; the arguments 11, -1 and
        // 9001 are passed as they stand.
        val pack = runBlocking { MineViewModel(context).createOrder(11, -1, 9001) }
        assertFalse(pack.isSuccess)
        // Still exactly one FIRST order: the refused attempt created none.
        assertEquals(1, firstOrders.size)
    }
}
