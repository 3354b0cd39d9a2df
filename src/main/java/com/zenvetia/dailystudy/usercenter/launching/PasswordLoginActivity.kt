/*
 * Runs phone-and-password login: the start button is enabled only when the phone length fits the
 * current domestic or abroad mode and the password is non-empty, and tapping it passes both values
 * to LoginPresenter. The presenter answers through the LoginView callbacks (showError,
 * onNewUserPhone, onNeedBindPhone, onLoginFinished), each of which dismisses the loading dialog
 * and opens the next screen or shows a toast. WeChat codes arrive by broadcast at onWeChatLogin
 * and go to the same presenter. Abroad mode and the chosen country are stored in AppInfoCache and
 * restored in initView. onCreate runs initView, then bindListeners, then initPresenter, so
 * presenter and loadingDialog stay null until the end and are always reached through safe calls.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseActions
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.FreeStudyBroadcastReceiver
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActivityPasswordLoginBinding

import app.storage.AppInfoCache
import app.storage.UserCache

import com.hi.dhl.binding.viewbind.ActivityViewBinding

class PasswordLoginActivity : BaseActivity(), LoginView, View.OnClickListener,
    FreeStudyBroadcastReceiver.OnWeChatLoginListener {
    companion object {
        /**
         * Tags the country picker launch so onActivityResult handles only that result.
         */
        private const val COUNTRY_CODE_REQUEST_CODE = 9999
    }
    val mViewBinding: ActivityPasswordLoginBinding by ActivityViewBinding(ActivityPasswordLoginBinding::class.java, this)
    /**
     * Passes this activity as the listener, so received broadcasts come back through
     * onWeChatLogin; it is registered in bindListeners and unregistered in onDestroy.
     */
    var weChatLoginReceiver = FreeStudyBroadcastReceiver(this)
        private set
    private var presenter: LoginPresenter? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * afterTextChanged fires for both fields, so the phone field's focus is tracked here to decide
     * whether the clear button shows.
     */
    private var phoneFocused = false
    /**
     * HK and 852 are also the fallbacks in onActivityResult when the picker returns no extras.
     */
    private var countryShortCode = "HK"
    private var countryTelCode = "852"
    private fun openLoginPage() {
        startActivity(LoginChecker2.toLoginIntent(this))
    }

    private fun openSetPasswordPage(phoneNumber: String) {
        // The dialog was shown when login started, so it is closed before leaving the screen.
        loadingDialog?.dismiss()
        val intent = SetPwdActivity.createIntent(this, phoneNumber, 1, 2)
        LoginChecker2.copyActionExtra(this, intent)
        startActivity(intent)
    }

    private fun showWxNotInstalledTips() {
        BaseActions.showTips(this, getString(R.string.wx_app_not_installed_tips))
    }

    private fun isValidPhoneLength(length: Int): Boolean {
        // Abroad accepts 7 to 13 characters, so 12 passes because 12 >= 7 and 12 < 14. Domestic
        // needs at least 11, and the 11-character input filter caps it, so only exactly 11 passes.
        return if (mViewBinding.checkSwitchAbroad.isChecked) length >= 7 && length < 14 else length >= 11
    }


    override fun getContext(): Context = this

    override fun onNewUserPhone(phoneNumber: String) {
        openSetPasswordPage(phoneNumber)
    }

    override fun onWeChatLogin(code: String?) {
        // A broadcast can arrive while the activity is closing, and showing the loading dialog
        // then would target a window that is going away.
        if (isFinishing || isDestroyed) {
            return
        }
        // A null code is stored and sent as an empty string.
        UserCache.loginWxCode.set(code.orEmpty())
        loadingDialog?.show()
        presenter?.loginByWxCode(code.orEmpty())
    }

    override fun showError(message: String?) {
        loadingDialog?.dismiss()
        ToastUtils2.showToast(this, R.raw.json_warning, message)
    }

    override fun onSmsSent() {

    }

    override fun getLifecycleScope(): LifecycleCoroutineScope = lifecycleScope

    override fun onVerifySuccess() {

    }

    override fun onLoginFinished() {
        loadingDialog?.dismiss()
        // Success opens the LoginChecker2 login intent without finishing this activity.
        openLoginPage()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == COUNTRY_CODE_REQUEST_CODE && resultCode == RESULT_OK) {
            countryShortCode = data?.getStringExtra("short") ?: "HK"
            countryTelCode = data?.getStringExtra("tel") ?: "852"
            // Stored as "short,tel", for example "HK,852", which initView later splits on the
            // comma.
            AppInfoCache.loginCountryCode.set("$countryShortCode,$countryTelCode")
            with(mViewBinding) {
                tvCountryShort.text = countryShortCode
                // The dial code is shown with a "+00" prefix, so 852 becomes "+00852".
                tvTelCode.text = "+00$countryTelCode"
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ib_clear -> mViewBinding.etPhone.text.clear()
            R.id.tv_forget_password -> {
                val intent = Intent(this, ForgetPassWordActivity::class.java)
                LoginChecker2.copyActionExtra(this, intent)
                startActivity(intent)
            }
            R.id.btn_start_learn -> {
                val phoneNum = mViewBinding.etPhone.text.toString().trim()
                val pwd = mViewBinding.etPwd.text.toString().trim()
                // The format check applies only in domestic mode. Abroad numbers are checked only
                // by the length rule that enables the button.
                if (!mViewBinding.checkSwitchAbroad.isChecked && !PhoneUtils.isPhoneNumber(phoneNum)) {
                    ToastUtils2.showToast(this, R.raw.json_warning, getString(R.string.login_phone_error_tips))
                } else {
                    loadingDialog?.show()
                    presenter?.loginByPassword(phoneNum, pwd)
                }
            }
            R.id.tv_free_password_login -> {
                StatisticsHelper.recordPage("click_login_btn", "pw_loginpage")
                // Password-free login simply closes this screen, returning to the one beneath it.
                finish()
            }
            // This entry only shows a not-installed tip. WeChat codes reach the activity through
            // the broadcast receiver instead.
            R.id.tv_wx_login -> showWxNotInstalledTips()
            R.id.tv_country_short -> {
                startActivityForResult(Intent(this, CountryCodeActivity::class.java), COUNTRY_CODE_REQUEST_CODE)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        with(mViewBinding) {
            tvFreePasswordTips.text = getString(R.string.free_password_tips, AndroidUtils.getAppName(this@PasswordLoginActivity))
            if (AppInfoCache.loginIsAbroad.get()) {
                // Relies on the "short,tel" form written by onActivityResult. codes[1] needs a
                // comma in the stored value.
                val codes = AppInfoCache.loginCountryCode.get().split(",")
                tvCountryShort.text = codes[0]
                tvTelCode.text = "+00${codes[1]}"
            }
            // Also runs when abroad is false, which sets the switch and the 11-character filter.
            // The switch listener is attached later, so this does not clear the phone field.
            applyPhoneInputMode(AppInfoCache.loginIsAbroad.get())
            setHintSizes()
            if (!AppConfig.isWxLoginVisible) {
                llFourThWxLogin.visibility = View.GONE
                tvWxLogin.visibility = View.GONE
            }
        }
    }

    private fun bindListeners() {
        val intentFilter = IntentFilter("com.freestudy.app.ACTION_WE_CHAT_LOGIN")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        registerReceiver(weChatLoginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        with(mViewBinding) {
            ibClear.setOnClickListener(this@PasswordLoginActivity)
            tvForgetPassword.setOnClickListener(this@PasswordLoginActivity)
            btnStartLearn.setOnClickListener(this@PasswordLoginActivity)
            tvFreePasswordLogin.setOnClickListener(this@PasswordLoginActivity)
            tvWxLogin.setOnClickListener(this@PasswordLoginActivity)
            tvCountryShort.setOnClickListener(this@PasswordLoginActivity)
            // Each field gets its own watcher, but both recompute the button state from both
            // fields.
            etPhone.addTextChangedListener(createTextWatcher())
            etPwd.addTextChangedListener(createTextWatcher())
            etPhone.setOnFocusChangeListener { _, hasFocus ->
                phoneFocused = hasFocus
                updateLineColor(viewPhoneLine, hasFocus)
                val phoneNum = etPhone.text.toString().trim()
                // Losing focus hides the clear button with GONE, while the text watcher hides it
                // with INVISIBLE.
                ibClear.visibility = if (hasFocus && !TextUtils.isEmpty(phoneNum)) View.VISIBLE else View.GONE
            }
            etPwd.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                updateLineColor(viewPasswordLine, hasFocus)
                icHidePwd.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
            }
            icHidePwd.setOnCheckedChangeListener { _, isChecked ->
                val selectionEnd = etPwd.selectionEnd
                if (isChecked) {
                    etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                etPwd.setSelection(selectionEnd)
            }
            checkSwitchAbroad.setOnCheckedChangeListener { button, isChecked ->
                if (button.id == R.id.check_switch_abroad) {
                    AppInfoCache.loginIsAbroad.set(isChecked)
                    // The phone is cleared because the other mode has a different length filter
                    // and rule. Clearing fires the watchers, which usually disables the button.
                    etPhone.text.clear()
                    applyPhoneInputMode(isChecked)
                }
            }
        }
    }

    private fun applyPhoneInputMode(isAbroad: Boolean) {
        mViewBinding.llCountryCodePhone.visibility = if (isAbroad) View.VISIBLE else View.GONE
        // Setting isChecked to the value it already has does not fire the change listener again,
        // so calling this from that listener does not loop.
        mViewBinding.checkSwitchAbroad.isChecked = isAbroad
        // Replaces every filter on the field with a single maximum length: 13 abroad, 11 domestic.
        mViewBinding.etPhone.filters = arrayOf(PasswordLengthFilter(if (isAbroad) 13 else 11))
    }

    private fun setHintSizes() {
        val span1 = SpannableString(mViewBinding.etPhone.hint)
        // Sets the hint to 14 dp across its whole length; true means the size is in
        // density-independent pixels.
        span1.setSpan(AbsoluteSizeSpan(14, true), 0, span1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBinding.etPhone.hint = span1

        val span2 = SpannableString(mViewBinding.etPwd.hint)
        span2.setSpan(AbsoluteSizeSpan(14, true), 0, span2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBinding.etPwd.hint = span2

    }

    private fun initPresenter() {
        presenter = LoginPresenter(this)
        loadingDialog = LoadingDialog(this)
    }

    private fun updateLineColor(view: View, focused: Boolean) {
        val activeColor = ContextCompat.getColor(this, R.color.color_value_888888)
        val inactiveColor = ContextCompat.getColor(this, R.color.color_value_cccccc)
        // The focused underline uses the darker grey and the unfocused one the lighter grey.
        view.setBackgroundColor(if (focused) activeColor else inactiveColor)
    }

    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val phoneNum = mViewBinding.etPhone.text.toString().trim()
                val pwd = mViewBinding.etPwd.text.toString().trim()
                mViewBinding.ibClear.visibility = if (phoneFocused && !TextUtils.isEmpty(phoneNum)) View.VISIBLE else View.INVISIBLE
                // In domestic mode, "13800000000" (length 11) with password "a" enables the
                // button, while a 10-digit phone keeps it disabled.
                mViewBinding.btnStartLearn.isEnabled = isValidPhoneLength(phoneNum.length) && !TextUtils.isEmpty(pwd)
            }
        }
    }

    /**
     * A plain LengthFilter under a local name, used only by applyPhoneInputMode.
     */
    class PasswordLengthFilter(maxLength: Int) : InputFilter.LengthFilter(maxLength)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Initialize the view binding before super.onCreate
        mViewBinding
        super.onCreate(savedInstanceState)
        initView()
        bindListeners()
        /**
         * Listeners are already attached before this runs, so clicks that come earlier hit
         * null-safe calls that do nothing.
         */
        initPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching swallows the exception unregisterReceiver throws if the receiver is not
        // registered.
        runCatching { unregisterReceiver(weChatLoginReceiver) }
    }

    override fun onStart() {
        super.onStart()
        StatisticsHelper.recordPage("pw_loginpage", "pw_loginpage")
    }

    override fun onNeedBindPhone() {
        loadingDialog?.dismiss()
        // Opens the phone-binding screen for a WeChat login that needs a phone number, carrying
        // the action extra along as the other navigation paths do.
        val intent = Intent(this, WxPhoneActivity::class.java)
        LoginChecker2.copyActionExtra(this, intent)
        startActivity(intent)

    }
}
