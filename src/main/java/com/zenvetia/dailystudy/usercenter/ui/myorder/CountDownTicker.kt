/*
 * Counts down an order's remaining payment time once per second, writing the formatted remainder
 * into the holder's countdown label and clearing that label when time runs out.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.os.CountDownTimer
import com.zenvetia.calligraphy.utils.TimeUtils

class CountDownTicker(millis: Long, private val holder: MyOrderHolder): CountDownTimer(millis, 1000) {

    override fun onFinish() {
        holder.getBinding().countdown.text = ""
    }

    override fun onTick(millisUntilFinished: Long) {
        holder.getBinding().countdown.text = "剩余支付时间：${TimeUtils.formatDuration(millisUntilFinished)}"
    }
}
