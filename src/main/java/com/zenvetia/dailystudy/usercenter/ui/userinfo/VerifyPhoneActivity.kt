/*
 * Verifies the logged-in phone number with an SMS code before a phone change. The screen shows the
 * cached number masked and lets the user request a code, which starts a 60-second resend
 * countdown. The typed code is submitted through AccountInfoViewModel. Both requests use the
 * number from UserCache, not anything the user types. When tokenExpiredResult emits true, the
 * screen opens ChangePhoneActivity and finishes itself.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.module.dailylogic.databinding.ActivityVerifyPhoneBinding
import app.resources.ColorRes
import app.resources.StringRes
import app.storage.UserCache

class VerifyPhoneActivity : BaseActivity() {

    private lateinit var binding: ActivityVerifyPhoneBinding
    private var countDownTimer: ResendCountDownTimer? = null
    /**
     * The countdown lasts 60 seconds and ticks once per second in startCountDown.
     */
    private val totalMillis = 60 * 1000L

    private val viewModel by viewModels<AccountInfoViewModel>()

    @SuppressLint("SetTextI18n")
    inner class ResendCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        // Keeps the resend link disabled and grey. Seconds are integer-divided, so 45500 ms left
        // shows 45s.
        override fun onTick(millisUntilFinished: Long) {
            binding.tvResend.isEnabled = false
            binding.tvResend.setTextColor(ContextCompat.getColor(this@VerifyPhoneActivity, ColorRes.color_value_c3c3ca))
            binding.tvResend.text = "重新发送（${millisUntilFinished / 1000}s）"
        }

        // Re-enables the link and restores its normal colour and label.
        override fun onFinish() {
            binding.tvResend.isEnabled = true
            binding.tvResend.setTextColor(ContextCompat.getColor(this@VerifyPhoneActivity, ColorRes.color_value_333333))
            binding.tvResend.text = "发送验证码"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is lateinit, so it is assigned here, before initView, observeViewModel and
        // initListeners read it.
        binding = ActivityVerifyPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(StringRes.change_phone_title))
        initView()
        observeViewModel()
        initListeners()
    }

    private fun initListeners() {
        binding.etCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Next is enabled only while the code field is not empty.
                binding.tvNext.isEnabled = (s?.length ?: 0) > 0
            }
        })

        binding.tvResend.setOnClickListener {
            // The countdown starts as soon as the request is issued, without waiting for
            // smsSentResult.
            viewModel.sendSMS(UserCache.getLoginPhone().get())
            startCountDown()
        }

        binding.tvNext.setOnClickListener {
            // The code is trimmed before it is checked, so surrounding spaces are ignored.
            viewModel.checkSMS(UserCache.getLoginPhone().get(), binding.etCodeInput.text.toString().trim())
        }
    }

    private fun initView() {
        binding.tvSubTips.text = getString(StringRes.verify_phone_sub_tips, getMaskedPhone())
    }

    private fun startCountDown() {
        countDownTimer = ResendCountDownTimer(totalMillis, 1000)
        countDownTimer?.start()
    }

    /**
     * Keeps the first three and last two characters and replaces the rest with stars, so
     * 12345678901 becomes 123******01. Numbers of five characters or fewer are shown unmasked.
     */
    private fun getMaskedPhone(): String {
        val phone = UserCache.getLoginPhone().get()
        return if (phone.length > 5) {
            val original = phone
            val maskedPhone = StringBuilder()
            for (i in original.indices) {
                if (i < 3 || i >= original.length - 2) {
                    maskedPhone.append(original[i])
                } else {
                    maskedPhone.append("*")
                }
            }
            maskedPhone.toString()
        } else {
            phone
        }
    }

    private fun observeViewModel() {
        viewModel.smsSentResult.observe(this) {
        }

        viewModel.tokenExpiredResult.observe(this) {
            if (it) {
                startActivity(Intent(this, ChangePhoneActivity::class.java))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer held in countDownTimer so its ticks stop updating views after the
        // screen is destroyed.
        countDownTimer?.cancel()
    }
}
