package com.zenvetia.calligraphy.utils.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import com.zenvetia.calligraphy.base.BaseActivity

/**
 * Base of the screens that pay through WeChat. While the screen exists it receives the payment
 * result that WXPayEntryActivity broadcasts: extra "bundleData" is true only when paid,
 * "bundleDataExt1" carries the extData given to WxPay.pay.
 */
abstract class BasePayActivity : BaseActivity() {

    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            receivePayResult(context, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter(ACTION_PAY_RESULT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(payResultReceiver, filter)
        }
    }

    override fun onDestroy() {
        unregisterReceiver(payResultReceiver)
        super.onDestroy()
    }

    protected open fun receivePayResult(context: Context?, intent: Intent?) {
    }

    companion object {
        const val ACTION_PAY_RESULT = "com.zenvetia.app.ACTION_PAY_RESULT"
    }
}
