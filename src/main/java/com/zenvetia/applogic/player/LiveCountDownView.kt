/*
 * Displays a countdown as two-digit hours, minutes and seconds fields inflated into this layout.
 * startCountDown replaces any running CountDownTickerTimer with a new one. Each tick of that timer
 * rewrites the three fields from the remaining milliseconds, and its finish calls the listener
 * stored on the view. cancel stops and drops the timer without calling the listener.
 */
package com.zenvetia.applogic.player

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zenvetia.applogic.databinding.LiveCountDownViewBinding

@SuppressLint("SetTextI18n")
class LiveCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LiveCountDownViewBinding
    /**
     * Only one timer is held at a time, so two timers never write to the same fields.
     */
    private var timer: CountDownTickerTimer? = null
    private var listener: OnFinishListener? = null

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = LiveCountDownViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    interface OnFinishListener {
        fun onFinish()
    }

    fun startCountDown(
        millisInFuture: Long,
        countDownInterval: Long = 1000,
        listener: OnFinishListener? = null
    ) {
        // The listener lives on the view rather than the timer, and passing null clears any
        // earlier one.
        this.listener = listener
        // Cancelling first stops an old timer from ticking into the same text views or firing
        // onFinish later.
        timer?.cancel()
        timer = CountDownTickerTimer(millisInFuture, countDownInterval).apply {
            start()
        }
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    /**
     * Declared inner so ticks and finish can reach the enclosing view's binding and listener.
     */
    inner class CountDownTickerTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            listener?.onFinish()
        }

        override fun onTick(millisUntilFinished: Long) {
            // For example, 3,725,000 ms gives 1 hour, then 125,000 ms left over gives 2 minutes,
            // then 5,000 ms gives 5 seconds, shown as 01:02:05; hours never wrap at 24.
            val hours = millisUntilFinished / (60 * 60 * 1000)
            val minutes = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000)
            val seconds = (millisUntilFinished % (60 * 1000)) / 1000
            binding.run {
                // Only values below 10 get a leading zero, so 100 or more hours show as three
                // digits.
                hoursText.text = if (hours < 10) "0$hours" else "$hours"
                minutesText.text = if (minutes < 10) "0$minutes" else "$minutes"
                secondsText.text = if (seconds < 10) "0$seconds" else "$seconds"
            }
        }
    }
}
