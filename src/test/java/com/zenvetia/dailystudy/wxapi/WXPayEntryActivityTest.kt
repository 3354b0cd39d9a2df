/*
 * Checks how the WeChat pay callback reports a result: as a PayResult posted on EventBus and as a
 * broadcast that carries the success flag in "bundleData" and the order in "bundleDataExt1". The
 * test object subscribes to EventBus and registers a receiver before each test, collecting what
 * arrives into posted and broadcasts. It removes both again after each test, so events from one
 * test never reach the next. One test feeds a response straight to handlePayResponse; the other
 * starts the screen with an Intent that WeChat did not send.
 */
package com.zenvetia.dailystudy.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zenvetia.calligraphy.user.PayResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    /**
     * Both the receiver and handlePayResponse use the application context.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val posted = mutableListOf<PayResult>()
    private val broadcasts = mutableListOf<Intent>()
    /**
     * Collects every broadcast with the pay result action for the assertions.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            broadcasts.add(intent)
        }
    }

    /**
     * EventBus calls this for each PayResult posted while the test object is registered.
     */
    @Subscribe
    fun onPayResult(result: PayResult) {
        posted.add(result)
    }

    @Before
    fun register() {
        EventBus.getDefault().register(this)
        // The action here has to match the one the pay result is broadcast with, or broadcasts
        // stays empty.
        context.registerReceiver(receiver, IntentFilter("com.zenvetia.app.ACTION_PAY_RESULT"))
    }

    @After
    fun unregister() {
        EventBus.getDefault().unregister(this)
        context.unregisterReceiver(receiver)
    }

    @Test
    fun aCancelledWeChatPaymentIsPostedAsNotPaid() {
        val resp = PayResp().apply {
            errCode = BaseResp.ErrCode.ERR_USER_CANCEL
            extData = "order-17"
        }
        WXPayEntryActivity.handlePayResponse(context, resp)
        // Broadcasts reach the receiver on the main looper, so it is run until idle before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, posted.size)
        assertFalse(posted[0].result)
        // The extra defaults to true here, so the check passes only if the broadcast really
        // carries false.
        assertFalse(broadcasts.single().getBooleanExtra("bundleData", true))
        assertEquals("order-17", broadcasts.single().getStringExtra("bundleDataExt1"))
    }

    @Test
    fun anIntentThatDidNotComeFromWeChatPostsNoResult() {
        // WeChat is not installed here, so the SDK accepts no payment answer and the screen just closes.
        Robolectric.buildActivity(WXPayEntryActivity::class.java,
            Intent(context, WXPayEntryActivity::class.java).putExtra("_wxapi_baseresp_errcode", 0)).setup()
        // The looper is drained so that any result the screen would post arrives before the lists
        // are checked for emptiness.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(posted.isEmpty())
        assertTrue(broadcasts.isEmpty())
    }
}
