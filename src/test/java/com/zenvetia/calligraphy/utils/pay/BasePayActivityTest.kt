/*
 * Checks that a WeChat payment started on a device without WeChat reports "not paid" on both
 * channels that BasePayActivity uses. The first channel is the Intent passed to receivePayResult,
 * which PayScreen keeps. The second is a PayResult event on the default EventBus, which PayResults
 * collects. The collector is registered before each test and unregistered after it, so events from
 * one test never reach another test's list.
 */
package com.zenvetia.calligraphy.utils.pay

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.user.PayResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BasePayActivityTest {

    class PayScreen : BasePayActivity() {
        var result: Intent? = null
        override fun receivePayResult(context: Context?, intent: Intent?) {
            result = intent
        }
    }

    class PayResults {
        val received = ArrayList<PayResult>()
        @Subscribe
        fun on(result: PayResult) {
            received.add(result)
        }
    }

    private val payResults = PayResults()

    @Before
    fun setUp() {
        // The context holder is filled first, because the pay code may ask for a context as soon
        // as it runs.
        AppContextHolder.init(ApplicationProvider.getApplicationContext())
        EventBus.getDefault().register(payResults)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(payResults)
    }

    @Test
    fun aWeChatPaymentWithoutWeChatAnswersNotPaid() {
        val screen = Robolectric.buildActivity(PayScreen::class.java).setup().get()
        // Precondition for the path under test: under Robolectric, the checker must find WeChat
        // absent.
        assertFalse(WxPayChecker().isInstalled(screen, "FM_WEIXIN"))

        WxPay.pay(screen, "partner", "prepay-1", "Sign=WXPay", "nonce", "1700000000", "sign", "ORDER-1")
        // Delivers the posted result, so both the Intent and the event exist before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        val answer = screen.result
        assertNotNull(answer)
        // The default is true, so a missing extra fails the check just as a true value would.
        assertFalse(answer!!.getBooleanExtra("bundleData", true))
        assertEquals("ORDER-1", answer.getStringExtra("bundleDataExt1"))
        // Exactly one event is expected, which would also catch a duplicate post.
        assertEquals(1, payResults.received.size)
        assertFalse(payResults.received[0].result)
    }
}
