/*
 * Drives a phone-verification screen. The user enters a phone number, requests an SMS code, types
 * a four-character code, and after the server confirms it moves on to the password-setting screen.
 * onCreate inflates the binding, then initView wires the listeners and restores the abroad and
 * country state from AppInfoCache, and applyHintSizes restyles the hints. Every text change
 * re-reads both fields into phoneNumber and verifyCode and recomputes which controls are enabled.
 * onClick hands those values to LoginPresenter, which answers through the LoginView callbacks,
 * while one ResendTimer, gated by codeCounting, drives the resend countdown label.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.resources.ColorRes
import app.resources.RawRes
import app.resources.StringRes
import app.resources.ViewIds
import app.storage.AppInfoCache
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.dailystudy.usercenter.launching.account.FindAccountActivity
import com.zenvetia.module.dailylogic.databinding.ActivityForgetPassWordBinding

/**
 * 忘记密码：校验手机验证码后进入设置新密码页面
 */
class ForgetPassWordActivity : BaseActivity(), LoginView, View.OnClickListener {

    private lateinit var mContext: Context

    /**
     * These are refreshed only by the text watcher, so they stay null until the user first types,
     * and onClick always works from the last watched values.
     */
    private var phoneNumber: String? = null
    private var verifyCode: String? = null
    /**
     * startCountdown reads this: 0 marks an SMS request and sets codeCounting, and 1 sets
     * voiceCounting.
     */
    private var requestType: Int = 0
    private var loadingDialog: LoadingDialog? = null
    private var loginPresenter: LoginPresenter? = null

    private lateinit var binding: ActivityForgetPassWordBinding

    /**
     * This is true while an SMS countdown runs. The timer callbacks only touch the button while it
     * is set, and startCountdown checks it to avoid starting a second timer.
     */
    private var codeCounting = false
    private var voiceCounting = false
    private var resendTimer: ResendTimer? = null

    /**
     * Sixty seconds in total, which ResendTimer splits into one-second ticks.
     */
    private val countdownMillis = 60000L

    /**
     * These are the fallbacks when the country picker returns without extras. They are persisted
     * as "short,tel".
     */
    private var countryShort = "HK"
    private var countryTel = "852"
    /**
     * This request code identifies the country picker's result in onActivityResult.
     */
    private val requestCodeCountry = 9999

    /**
     * 海外模式
     * @param isAbroad
     */
    private fun updateAbroadMode(isAbroad: Boolean) {
        binding.llCountry.visibility = if (isAbroad) View.VISIBLE else View.GONE
        // The checked-change listener may fire here. It then stores the flag and clears the
        // number, and calls this method again with the same value, which changes nothing the
        // second time.
        binding.checkSwitchAbroad.isChecked = isAbroad
        // 海外模式手机号最长13位，否则最长11位
        val filter: InputFilter
        if (isAbroad)
            filter = MaxLengthFilter(13)
        else
            filter = MaxLengthFilter(11)
        // Replacing the filters array drops any other filters on the field. Filters only act on
        // new edits, which is why the toggle listener clears the existing text first.
        binding.etUserNum.filters = arrayOf(filter)
    }

    private fun startCountdown(){
        // A timer is created only when no countdown is running. So a second tap during a countdown
        // just sets the flag again, and no parallel timer starts.
        if (!codeCounting && !voiceCounting) {
            resendTimer = ResendTimer(countdownMillis, 1000L)
            resendTimer?.start()
        }
        if (requestType == 0) {
            codeCounting = true
        } else if (requestType == 1) {
            voiceCounting = true
        }
        binding.etIdentityCode.requestFocus()
    }

    private fun setFieldBackground(view: View?, isFocused: Boolean) {
        if (null == view)
            return

        if (view.id == ViewIds.et_user_num && isFocused) {
        } else {
            when (view.id) {

            }
        }

        // ContextCompat.getDrawable on a colour resource yields a plain colour drawable. The
        // focused underline gets the darker 888888 colour and the unfocused one gets cccccc.
        val enableColor = ContextCompat.getDrawable(this, ColorRes.color_value_888888)
        val unableDrawable = ContextCompat.getDrawable(this, ColorRes.color_value_cccccc)
        view.background = if (!isFocused) unableDrawable else enableColor

    }

    private fun bindListeners(){
        // Each field gets its own watcher instance, but both recompute the same shared state from
        // both fields.
        binding.etUserNum.addTextChangedListener(createTextWatcher())
        binding.etIdentityCode.addTextChangedListener(createTextWatcher())
        // Focus changes recolour the separate underline view, not the input itself.
        binding.etUserNum.setOnFocusChangeListener { view, isFocused ->
            setFieldBackground(binding.lineUserNum, isFocused)
        }
        binding.etIdentityCode.setOnFocusChangeListener { view, isFocused ->
            setFieldBackground(binding.lineIdentityCode, isFocused)
        }
        binding.tvGetIdentityCode.setOnClickListener(this)
        binding.btnNextStep.setOnClickListener(this)
        binding.tvFindAccount.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.ivClearUser.setOnClickListener(this)
        binding.ivClearCode.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvCountryShort.setOnClickListener(this)
        binding.checkSwitchAbroad.setOnCheckedChangeListener { compoundButton, isChecked ->
            when(compoundButton.id){
                ViewIds.check_switch_abroad -> {
                    // Toggling persists the choice and clears the number, because the valid length
                    // rules differ between the two modes.
                    AppInfoCache.loginIsAbroad().set(isChecked)
                    binding.etUserNum.text.clear()
                    updateAbroadMode(isChecked)
                }
            }
        }
    }

    private fun isValidPhoneLength(number: Int): Boolean {
        // In abroad mode any length from 7 to 13 passes, so an 8-digit number is valid there.
        // Otherwise exactly 11 is required, and that same 8-digit number fails.
        return if (binding.checkSwitchAbroad.isChecked) number in 7..13 else number == 11
    }

    private fun applyHintSizes() {
        SpannableString(binding.etUserNum.hint).apply {
            // The true flag makes 14 a dip size, and the span covers the whole hint text. This
            // runs after initView, so it restyles the hints already in place.
            setSpan(AbsoluteSizeSpan(14, true), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.etUserNum.hint = this
        }
        SpannableString(binding.etIdentityCode.hint).apply {
            setSpan(AbsoluteSizeSpan(14, true), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.etIdentityCode.hint = this
        }
    }

    private fun createTextWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 未输入验证码时获取文本为""
            phoneNumber = binding.etUserNum.text.toString().trim ()
            verifyCode = binding.etIdentityCode.text.toString().trim()
            val buttonTxt = binding.tvGetIdentityCode.text.toString()
            // This is true only when the button shows one of the two idle labels. While the
            // countdown label is shown, typing cannot re-enable the button.
            val requestStart = getString(StringRes.zenvetia_activity_sign_in_next_step_button) == buttonTxt
                    || getString(StringRes.confirm_account_resend) == buttonTxt

            if (isValidPhoneLength(phoneNumber?.length ?: 0) && requestStart){
                binding.tvGetIdentityCode.isEnabled = true
                binding.tvGetIdentityCode.setTextColor(ContextCompat.getColor(mContext, ColorRes.color_value_ff7767))
            }
            else{
                binding.tvGetIdentityCode.isEnabled = false
                binding.tvGetIdentityCode.setTextColor(ContextCompat.getColor(mContext, ColorRes.color_value_cccccc))
            }
            // Next is enabled only when the phone length is valid and the trimmed code is exactly
            // 4 characters long.
            binding.btnNextStep.isEnabled = isValidPhoneLength(phoneNumber?.length ?: 0) && verifyCode?.length == 4
            binding.ivClearUser.visibility = if (!TextUtils.isEmpty(phoneNumber)) View.VISIBLE else View.INVISIBLE
            binding.ivClearCode.visibility = if (TextUtils.isEmpty(verifyCode)) View.INVISIBLE else View.VISIBLE
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private fun initView() {
        mContext = this
        loadingDialog = LoadingDialog(this)
        loginPresenter = LoginPresenter(this)

        bindListeners()
        binding.tvGetIdentityCode.isEnabled = false

        // 海外模式
        if (AppInfoCache.loginIsAbroad().get()){
            // The stored value has the form "short,tel". For example, "HK,852" shows HK and
            // +00852. Index 1 needs the comma to be present.
            val country = AppInfoCache.loginCountryCode().get().split(",")
            binding.tvCountryShort.text = country[0]
            binding.tvCountryCode.text = "+00${country[1]}"
        }
        // This runs after bindListeners, so restoring a checked state goes through the toggle
        // listener as well.
        updateAbroadMode(AppInfoCache.loginIsAbroad().get())
    }

    override fun showError(errorMsg: String?) {
        // This closes the dialog opened by Next. A null message only dismisses the dialog and
        // shows no toast.
        loadingDialog?.dismiss()
        errorMsg?.let {
            ToastUtils2.showToast(this, RawRes.json_warning, errorMsg)
        }
    }

    override fun onNewUserPhone(phone: String) {
    }

    override fun getLifecycleScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun onNeedBindPhone() {
    }

    override fun getContext(): Context {
        return this
    }

    override fun onLoginFinished() {
    }

    override fun onVerifySuccess() {
        loadingDialog?.dismiss()
        // The intent carries the watched phone number and gets the same copyActionExtra step as
        // the find-account link.
        val intent = SetPwdActivity.createIntent(
            this,
            phoneNumber,
            0,
            -1
        )
        LoginChecker2.copyActionExtra(this, intent)
        startActivity(intent)
    }

    override fun onSmsSent() {
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply from the picker is handled. Missing extras fall back to HK and
        // 852, and the pair is saved in the format initView parses.
        if (requestCode == requestCodeCountry && resultCode == Activity.RESULT_OK) {
            countryShort = data?.getStringExtra("short") ?: "HK"
            countryTel = data?.getStringExtra("tel") ?: "852"
            AppInfoCache.loginCountryCode().set("$countryShort,$countryTel")
            binding.tvCountryShort.text = countryShort
            binding.tvCountryCode.text = "+00$countryTel"
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            ViewIds.tv_get_identity_code -> {
                // This is null or empty until the watcher has read some input, so the tap does
                // nothing before that.
                if (phoneNumber.isNullOrEmpty()){
                    return
                }
                // The PhoneUtils format check applies only in domestic mode. Abroad numbers are
                // limited only by the length rule that enables the button.
                if (!binding.checkSwitchAbroad.isChecked && !PhoneUtils.isPhoneNumber(phoneNumber)){
                    ToastUtils2.showToast(this, RawRes.json_warning, getString(StringRes.use_correct_phone_num))
                } else {
                    requestType = 0
                    // The countdown starts right after the request is issued and does not wait for
                    // onSmsSent.
                    loginPresenter?.sendSmsCode(phoneNumber ?: "")
                    // 开启倒计时
                    startCountdown()
                }
            }

            ViewIds.btn_next_step -> {
                // 请求服务器验证验证码
                loadingDialog?.show()
                loginPresenter?.checkVerifyCode(phoneNumber ?: "", verifyCode ?: "")
            }

            ViewIds.tv_find_account -> {
                // 引导查找账号
                val intent = Intent(this, FindAccountActivity::class.java)
                LoginChecker2.copyActionExtra(this, intent)
                startActivity(intent)
            }

            ViewIds.iv_back -> {
                finish()
            }

            ViewIds.tv_country_short -> {
                startActivityForResult(
                    Intent(this, CountryCodeActivity::class.java),
                    requestCodeCountry
                )
            }

            ViewIds.iv_clear_user -> binding.etUserNum.text.clear()
            ViewIds.iv_clear_code -> binding.etIdentityCode.text.clear()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPassWordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        // This must run after setContentView, since it reads the hints from the inflated views.
        applyHintSizes()
    }

    override fun onDestroy() {
        // Cancelling the timer stops tick and finish callbacks from touching views after
        // destruction.
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroy()
    }

    // 开启倒计时
    inner class ResendTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            if (codeCounting) {
                // The resend label is one of the two labels the watcher treats as idle, so later
                // edits keep managing this button normally.
                binding.tvGetIdentityCode.text = this@ForgetPassWordActivity.getString(StringRes.confirm_account_resend)
                binding.tvGetIdentityCode.isEnabled = true
                binding.tvGetIdentityCode.setTextColor(
                    ContextCompat.getColor(mContext, ColorRes.color_value_ff7767)
                )
                codeCounting = false
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // The button stays disabled and its label shows whole seconds left. For example, 42500
            // ms remaining gives 42500 / 1000 = 42.
            if (codeCounting) {
                binding.tvGetIdentityCode.setTextColor(
                    ContextCompat.getColor(mContext, ColorRes.color_value_cccccc)
                )
                binding.tvGetIdentityCode.isEnabled = false
                // 重新发送（s）
                binding.tvGetIdentityCode.text = Html.fromHtml(
                    resources.getString(
                        StringRes.re_send_time,
                        millisUntilFinished / 1000
                    )
                )
            }
        }
    }


    companion object

}
