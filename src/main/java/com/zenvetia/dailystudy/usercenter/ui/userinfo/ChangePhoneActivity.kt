/*
 * Lets the user replace their account phone number by requesting an SMS code for a new number,
 * verifying it, and confirming the change in a dialog. Listeners set up in onCreate gate the
 * submit button and a send-code button driven by SmsCountDownTimer, and they send requests through
 * AccountInfoViewModel, whose LiveData results are observed in initView. The abroad switch and the
 * picked country are saved in AppInfoCache; that state decides the length rule, the length filter
 * and whether the country row shows. After a successful change the user cache is cleared and a
 * login screen replaces the whole task.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import app.resources.ColorRes
import app.resources.RawRes
import app.resources.StringRes
import app.resources.ViewIds
import app.storage.AppInfoCache
import app.storage.UserCache
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.dailystudy.usercenter.launching.CountryCodeActivity
import com.zenvetia.module.dailylogic.databinding.ActivityChangePhoneBinding

class ChangePhoneActivity : BaseActivity() {
    private lateinit var binding: ActivityChangePhoneBinding
    private val viewModel: AccountInfoViewModel by viewModels()
    /**
     * Request code for the country picker; onActivityResult acts only on results carrying this
     * value.
     */
    private val requestCodeCountry = 9999
    private var countDownTimer: SmsCountDownTimer? = null
    /**
     * Sixty seconds before the send-code button can be used again.
     */
    private val countDownTimeMillis = 60 * 1000L 

    /**
     * Adds nothing to LengthFilter; applyAbroadMode installs it with 13 or 11.
     */
    class PhoneLengthFilter(countLimit: Int): InputFilter.LengthFilter(countLimit) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityChangePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setTitleText(getString(StringRes.change_phone_title))
        initView();
        if (AppInfoCache.getLoginIsAbroad().get()) {
            // The saved "short,tel" value, for example "HK,852", shows as HK and +00852.
            val codes = AppInfoCache.getLoginCountryCode().get().split(",")
            binding.tvCountryShort.text = codes[0]
            binding.tvCountryCode.text = "+00${codes[1]}"
        }
        // Runs whether or not abroad is on, so the switch, country row and phone length filter
        // match the saved flag.
        applyAbroadMode(AppInfoCache.getLoginIsAbroad().get())
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is an inner class that writes to binding views, so it is cancelled to stop
        // ticks after the activity is destroyed.
        countDownTimer?.cancel()
    }

    private fun initView() {
        viewModel.smsSentResult.observe(this) {
        }
        // When this emits true, a confirmation dialog opens; its positive button asks the view
        // model to change from the cached phone to the trimmed number now in etPhone. A false
        // value is ignored.
        viewModel.tokenExpiredResult.observe(this){
            if(!it) {
                return@observe
            }
            AlertDialogBuilder(this@ChangePhoneActivity)
                .setMessage("是否确定更换手机号？")
                .setPositiveText("确定")
                .setPositiveClickListener { _ ->
                    viewModel.changePhone(UserCache.getPhone().get(), binding.etPhone.text.toString().trim())
                }
                .setNegativeText("取消")
                .create()
                .show()
        }

        viewModel.phoneChangedResult.observe(this){
            if(!it) {
                return@observe
            }
            ToastUtils2.showAnimated(this@ChangePhoneActivity, RawRes.json_complete, "更换成功")
            // Clears the test flags and logs out before navigating, so the login screen starts
            // with no session.
            onChangeComplete();
            navigateToLoginPage();
        }
    }

    private fun onChangeComplete(){
        OnlyForTestActivity.resetFlags();
        UserCache.logout();
    }

    private fun navigateToLoginPage() {
        // The fast-login flag from AppInfoCache picks one of two login routes; NEW_TASK with
        // CLEAR_TASK removes this screen and the rest of the back stack.
        val route = if (AppInfoCache.getCanLoginFast().get()) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity"
        ARouter.getInstance().build(route)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withInt("transmit_action", 2)
            .navigation(this@ChangePhoneActivity)
    }

    private fun startCountDown() {
        // Ticks once per second over countDownTimeMillis, replacing any earlier timer reference.
        countDownTimer = SmsCountDownTimer(countDownTimeMillis, 1000)
        countDownTimer?.start()
    }

    @SuppressLint("SetTextI18n")
    inner class SmsCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left by integer division, e.g. 42600 ms shows 42s.
            val seconds = millisUntilFinished / 1000
            // Each tick keeps the button disabled and greyed; onFinish enables it again and
            // restores its color and label.
            binding.tvSendCode.isEnabled = false
            binding.tvSendCode.setTextColor(ContextCompat.getColor(this@ChangePhoneActivity, ColorRes.color_value_c3c3ca))
            binding.tvSendCode.text = "重新发送（${seconds}s）"
        }

        override fun onFinish() {
            binding.tvSendCode.isEnabled = true
            binding.tvSendCode.setTextColor(ContextCompat.getColor(this@ChangePhoneActivity, ColorRes.color_value_333333))
            binding.tvSendCode.text = "发送验证码"
        }
    }

    private fun setupListeners() {
        binding.etPhone.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Each watcher checks both fields because either may be edited last; submit is
                // enabled only with a valid phone length and a non-empty code.
                binding.btnSubmit.isEnabled  = isPhoneValid(editable?.length ?: 0) && binding.etCode.text.toString().trim().isNotEmpty()
            }
        })

        binding.etCode.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                binding.btnSubmit.isEnabled  = (editable?.length ?: 0) > 0 && isPhoneValid(binding.etPhone.text?.length ?: 0)
            }
        })
        binding.checkSwitchAbroad.setOnCheckedChangeListener(::onAbroadSwitchChanged)
        binding.llCountry.setOnClickListener(::openCountryPicker)
        binding.tvSendCode.setOnClickListener(::onSendCodeClicked)
        binding.btnSubmit.setOnClickListener(::onSubmitClicked)
    }


    private fun onAbroadSwitchChanged(buttonView: CompoundButton, checked: Boolean){
        // Ignores callbacks from any view other than the abroad switch.
        if (buttonView.id != ViewIds.check_switch_abroad) {
            return
        }
        AppInfoCache.getLoginIsAbroad().set(checked)
        // The phone is cleared because the allowed length changes with the mode.
        binding.etPhone.text?.clear()
        applyAbroadMode(checked)
    }

    private fun applyAbroadMode(isAbroad: Boolean) {
        binding.llCountry.setVisibility(if (isAbroad) View.VISIBLE else View.GONE)
        binding.checkSwitchAbroad.isChecked = isAbroad
        // Assigning a new array replaces every filter on the field, capping input at 13 characters
        // abroad or 11 otherwise.
        binding.etPhone.filters = arrayOf(PhoneLengthFilter(if (isAbroad) 13 else 11))
    }

    private fun openCountryPicker(v: View){
        startActivityForResult(
            Intent(this@ChangePhoneActivity, CountryCodeActivity::class.java),
            requestCodeCountry
        )
    }

    private fun onSendCodeClicked(v: View) {
        val phone = binding.etPhone.text.toString().trim()
        val countryCode = binding.tvCountryCode.text.toString().trim()

        // In mainland mode the number must pass PhoneUtils.isPhoneNumber; in abroad mode only the
        // 7 to 13 length rule is checked.
        val isValid =
            binding.checkSwitchAbroad.isChecked || PhoneUtils.isPhoneNumber(phone)
        val isLengthOk =
            !binding.checkSwitchAbroad.isChecked || isPhoneValid(phone.length)

        if (!isValid || !isLengthOk) {
            ToastUtils2.showAnimated(
                this@ChangePhoneActivity,
                RawRes.json_warning,
                getString(StringRes.login_phone_error_tips)
            )
            return
        }

        viewModel.sendSMS(binding.etPhone.text.toString().trim())
        // The countdown starts as soon as the request is made and does not wait for smsSentResult.
        startCountDown()
    }

    private fun onSubmitClicked(v: View) {
        // Sends the trimmed phone and code for verification; the watchers only enable this button
        // when both fields pass their checks.
        viewModel.checkSMS(binding.etPhone.text.toString().trim(), binding.etCode.text.toString().trim())
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == requestCodeCountry && resultCode == RESULT_OK) {
            // If the picker returns no extras, HK and 852 are used.
            val countryCode = data?.getStringExtra("short") ?: "HK"
            val phoneCode = data?.getStringExtra("tel") ?: "852"
            // Saved as "short,tel", the format onCreate splits on a comma.
            AppInfoCache.getLoginCountryCode().set(countryCode + "," + phoneCode)
            binding.tvCountryShort.text = countryCode
            binding.tvCountryCode.text = "+00$phoneCode"
        }
    }

    // Abroad numbers may have 7 to 13 digits, mainland numbers exactly 11.
    private fun isPhoneValid(length: Int): Boolean {
        // The switch's checked state, not the cached flag, chooses the rule.
        if (binding.checkSwitchAbroad.isChecked) {
            // until excludes 14, so lengths 7 through 13 pass.
            return length in 7 until 14
        } else {
            return length == 11
        }
    }
}
