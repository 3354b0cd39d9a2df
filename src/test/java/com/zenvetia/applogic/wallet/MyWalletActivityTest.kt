package com.zenvetia.applogic.wallet

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import backend.paymentNotified
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppContextHolder
import config.ApiConfig
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The wallet screen (Compose) against the backend stand-in: petals balance and a top-up through WeChat Pay. */
@RunWith(RobolectricTestRunner::class)
class MyWalletActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        MMKV.initialize(app)
        AppContextHolder.init(app)
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
        AppInfoCache.loginStatus.set(true)
        UserCache.userId.id = 1001
        UserCache.extUserId.id = 5001
    }

    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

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
        assertEquals(30, await { wallet.getBalanceFlow().value })
        val sixty = await { wallet.getRechargeItemsFlow().value }.first()
        assertEquals(60.0, sixty.giftAmount!!, 0.0)

        // the buy button's path: create the order, hand it to WeChat Pay, which is not installed here
        activity.lifecycleScope.launch { processRechargeCoroutine(activity, wallet, sixty) }
        assertEquals("支付失败", await { toastText() })
        val order = BackendServer.store().orders.values.last { it.get("userId").asInt == 1001 }
        assertEquals("UNPAID", order.get("orderStatus").asString)

        BackendServer.store().paymentNotified(order.get("orderNo").asString)
        controller.pause().stop().start()
        assertEquals(90, await { wallet.getBalanceFlow().value?.takeIf { it != 30 } })
    }
}
