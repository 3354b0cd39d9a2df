/*
 * Shows a code-entry screen that requests an SMS code as soon as it opens. Depending on the
 * request type from the intent, it then either logs in with the code or checks the code before
 * moving on to SetPwdActivity. onCreate fixes the order: initView reads the phone number and type,
 * bindListeners wires the clicks and code input, and initPresenter creates the presenter and sends
 * the first code request. VerificationCodePresenter reports back through the VerificationView
 * callbacks, which dismiss the loading dialog, and onCodeSent starts a 60-second timer that keeps
 * the resend button disabled while it counts down.
 */
package com.zenvetia.dailystudy.usercenter.launching

import com.zenvetia.calligraphy.utils.AndroidUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.resources.RawRes
import app.resources.StringRes
import app.resources.ViewIds
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.dailylogic.databinding.ActivityVerificationCodeBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding

class VerificationCodeActivity : BaseActivity(), VerificationView, View.OnClickListener {
    private val viewBindingDelegate =
        ActivityViewBinding(ActivityVerificationCodeBinding::class.java, this)
    val mViewBinding: ActivityVerificationCodeBinding by viewBindingDelegate
    private var loadingDialog: LoadingDialog? = null
    private var presenter: VerificationCodePresenter? = null
    private var phoneNumber = ""
    private var password = ""
    /**
     * Set to primaryRequestType on each code request; startCountdownIfAllowed uses it to pick
     * which counting flag to raise.
     */
    private var lastRequestType: Int = -1
    private var primaryRequestType = 0
    private val secondaryRequestType = 1
    /**
     * While either flag is true, startCountdownIfAllowed creates no new timer; the timer's
     * callbacks touch the resend button only while isCountingDownPrimary is true.
     */
    private var isCountingDownPrimary = false
    private var isCountingDownSecondary = false

    private var countDownTimer: CodeCountDownTimer? = null
    private val countdownMillis = 60 * 1000L
    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading the binding inflates the layout
        val binding = mViewBinding
        super.onCreate(savedInstanceState)

        initView()
        bindListeners()
        // Runs last because requestSmsCode sends phoneNumber, which initView has just read.
        initPresenter()
    }

    private fun requestSmsCode() {
        loadingDialog?.show()
        presenter?.sendSmsCode(phoneNumber)
        lastRequestType = primaryRequestType
    }

    private fun initPresenter() {
        presenter = VerificationCodePresenter(this)
        loadingDialog = LoadingDialog(this)
        requestSmsCode()
    }

    private fun initView() {
        phoneNumber = intent?.getStringExtra("phoneNum") ?: ""
        password = intent?.getStringExtra("password") ?: ""
        // smsRequestType lives in the companion object, so it is shared by every instance and
        // overwritten each time initView runs; 1 logs in, 2 checks the code for a reset, 3 shows
        // the security texts.
        smsRequestType =
            intent?.getIntExtra("type", SMS_REQUEST_TYPE_DYNAMIC) ?: SMS_REQUEST_TYPE_DYNAMIC
        if (smsRequestType == SMS_REQUEST_TYPE_SECURITY) {
            mViewBinding.tvTitle.text =
                getString(StringRes.security_verification_text)
            mViewBinding.tvTips.text =
                getString(StringRes.security_verification_tips)
        } else {
            // Only the last four digits go into the tips, e.g. "5550123" gives "0123"; numbers
            // shorter than four characters are shown whole.
            val phone = if (phoneNumber.length >= 4) {
                phoneNumber.substring(phoneNumber.length - 4)
            } else {
                phoneNumber
            }
            mViewBinding.tvTips.text =
                getString(StringRes.verification_code_tips, phone)
        }
        mViewBinding.codeView?.showKeyboardDelayed()
    }

    /**
     * A new timer of 60 seconds ticking each second starts only when neither flag is set; the flag
     * is raised after start, and CountDownTimer delivers its callbacks through its handler
     * afterwards, so they see it.
     */
    private fun startCountdownIfAllowed() {
        if (!isCountingDownPrimary && !isCountingDownSecondary) {
            countDownTimer = CodeCountDownTimer(countdownMillis, 1000)
            countDownTimer!!.start()
        }
        if (lastRequestType == primaryRequestType) {
            isCountingDownPrimary = true
        } else if (lastRequestType == secondaryRequestType) {
            isCountingDownSecondary = true
        }
    }

    private fun navigateToHome() {
        startActivity(LoginChecker2.toLoginIntent(this))
    }

    private fun navigateToSetPassword() {
        loadingDialog?.dismiss()
        mViewBinding.codeView.clearCodes()
        // Status 1 gives SetPwdActivity the set-password title, and the request type becomes its
        // loginType, so types 1 and 2 both reach resetPassword there.
        val intent = SetPwdActivity.createIntent(
            this, phoneNumber, 1,
            smsRequestType
        )
        LoginChecker2.copyActionExtra(this, intent)
        startActivity(intent)
    }

    private fun bindListeners() {
        mViewBinding.ivBack.setOnClickListener(this)
        mViewBinding.tvSendSmsCode.setOnClickListener(this)
        mViewBinding.tvHelp.setOnClickListener(this)
        // onSuccess receives the complete code; type 1 logs in with it, type 2 verifies it, and
        // other types send nothing.
        mViewBinding.codeView?.setOnInputListener(object : VerificationCodeView.OnInputListener {
            override fun onSuccess(code: String) {
                AndroidUtils.hideSoftKeyboard(window.decorView)
                loadingDialog?.show()
                when (smsRequestType) {
                    SMS_REQUEST_TYPE_DYNAMIC -> presenter?.loginByPhone(phoneNumber, code)
                    SMS_REQUEST_TYPE_RESET_PASSWORD ->
                        presenter?.checkVerifyCode(phoneNumber, code)
                }
            }

            override fun onFocusChanged(hasFocus: Boolean) {

            }

            override fun onIncomplete() {

            }
        })
    }

    /**
     * Both the login and reset types continue to SetPwdActivity once the phone is verified.
     */
    override fun onPhoneVerified(phone: String) {
        when (smsRequestType) {
            SMS_REQUEST_TYPE_DYNAMIC -> navigateToSetPassword()
            SMS_REQUEST_TYPE_RESET_PASSWORD -> navigateToSetPassword()
        }
    }

    /**
     * Reached after a successful send, so the countdown starts only for codes that went out; a
     * failed send goes to onError, which only dismisses the dialog and shows a non-empty error.
     */
    override fun onCodeSent() {
        loadingDialog?.dismiss()

        startCountdownIfAllowed()
    }

    override fun onError(error: String?) {
        loadingDialog?.dismiss()
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showToast(this, RawRes.json_warning, error)
        }
    }

    override fun getContext(): Context {
        return this
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    /**
     * Type 3 adds a success toast; every type then opens LoginChecker2's login intent.
     */
    override fun onLoginSuccess() {
        loadingDialog?.dismiss()
        if (smsRequestType == SMS_REQUEST_TYPE_SECURITY) {
            ToastUtils.showToast(this, RawRes.json_complete, getString(StringRes.security_auth_success))
        }
        navigateToHome()
    }

    override fun onDismissed() {

    }

    /**
     * Only the reset type reacts, by asking the presenter to bind the phone number.
     */
    override fun onResendRequested() {
        if (smsRequestType == SMS_REQUEST_TYPE_RESET_PASSWORD) {
            presenter?.bindPhone(phoneNumber)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.iv_back -> {
                AndroidUtils.hideSoftKeyboard(window.decorView)
                finish()
            }

            ViewIds.tv_send_sms_code -> requestSmsCode()
        }
    }

    inner class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Runs once the 60 seconds pass; clearing the flag lets the next onCodeSent start a fresh
         * timer.
         */
        override fun onFinish() {
            if (isCountingDownPrimary) {
                mViewBinding.tvSendSmsCode.setText(getString(StringRes.sms_code_resend))
                mViewBinding.tvSendSmsCode.isEnabled = true
                isCountingDownPrimary = false
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            if (isCountingDownPrimary) {
                mViewBinding.tvSendSmsCode.isEnabled = false
                // Shows whole seconds left, e.g. 59500 ms becomes 59, through the countdown string
                // parsed as HTML.
                mViewBinding.tvSendSmsCode.text = Html.fromHtml(
                    getString(
                        StringRes.sms_code_countdown,
                        millisUntilFinished / 1000
                    )
                )
            }
        }
    }

    /**
     * Cancelling stops further ticks that would otherwise write to this activity's views after it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    companion object {
        private const val SMS_REQUEST_TYPE_DYNAMIC = 1

        private const val SMS_REQUEST_TYPE_RESET_PASSWORD = 2

        private const val SMS_REQUEST_TYPE_SECURITY = 3

        private var smsRequestType = SMS_REQUEST_TYPE_DYNAMIC
        /**
         * The extra keys must match those read in initView; if the type extra is missing, initView
         * falls back to SMS_REQUEST_TYPE_DYNAMIC.
         */
        fun createIntent(
            context: Context,
            phoneNum: String,
            password: String,
            type: Int
        ): Intent {
            val intent = Intent(context, VerificationCodeActivity::class.java)
            intent.putExtra("phoneNum", phoneNum)
            intent.putExtra("password", password)
            intent.putExtra("type", type)
            return intent
        }
    }
}
