/*
 * Builds the wallet activity and reads the balance and recharge items from its view model. It runs
 * the buy button's recharge coroutine, which fails at WeChat Pay and shows a toast, and checks
 * that the created order is still unpaid. After the store marks the order paid, a pause-stop-start
 * cycle of the activity must show the new balance.
 */
package com.zenvetia.applogic.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import backend.BackendRule
import backend.BackendServer
import backend.await
import backend.paymentNotified
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The wallet screen (Compose) against the backend stand-in: petals balance and a top-up through WeChat Pay. */
@RunWith(RobolectricTestRunner::class)
class MyWalletActivityTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun logIn() {
        backend.logIn(1001)
    }

    /**
     * The local find returns the first TextView, depth-first, under the latest toast's view. It
     * yields null while there is no toast, so await keeps polling.
     */
    private fun toastText(): String? {
        fun find(v: View): TextView? = v as? TextView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return ShadowToast.getLatestToast()?.view?.let { find(it) }?.text?.toString()
    }

    @Test
    fun aTopUpStaysUnpaidUntilWeChatPayNotifiesTheBackend() {
        val controller = Robolectric.buildActivity(MyWalletActivity::class.java).setup()
        val activity = controller.get()
        val wallet = activity.walletViewModel
        // User 1001 starts with 30.
        assertEquals(30, await { wallet.getBalanceFlow().value })
        val sixty = await { wallet.getRechargeItemsFlow().value }.first()
        assertEquals(60.0, sixty.giftAmount!!, 0.0)

        // the buy button's path: create the order, hand it to WeChat Pay, which is not installed here
        activity.lifecycleScope.launch { processRechargeCoroutine(activity, wallet, sixty) }
        assertEquals("支付失败", await { toastText() })
        // The newest order of user 1001, in the store's order of values. last throws if there is
        // none.
        val order = BackendServer.store().orders.values.last { it.get("userId").asInt == 1001 }
        assertEquals("UNPAID", order.get("orderStatus").asString)

        BackendServer.store().paymentNotified(order.get("orderNo").asString)
        // Stopping and restarting the activity is what has to bring in the paid balance.
        controller.pause().stop().start()
        // takeIf drops the old 30 so await waits for a changed value: 30 + 60 = 90.
        assertEquals(90, await { wallet.getBalanceFlow().value?.takeIf { it != 30 } })
    }
}
