/*
 * Lets the user enter and confirm a new password and sends it through PasswordResetPresenter.
 * Intent extras read at creation pick the title and which presenter reset call is used. A text
 * watcher keeps the trimmed entries in password and confirmPassword and enables the submit button.
 * Submitting checks length, allowed characters and a match before showing the loading dialog, and
 * the presenter answers through the listener callbacks, which dismiss it. After onResetSuccess the
 * submit button's label changes, and the click handler reads that label to open the password login
 * screen instead of submitting again.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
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
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.dailylogic.databinding.ActivitySetPwdBinding
import java.util.regex.Pattern
import com.hi.dhl.binding.viewbind.ActivityViewBinding

class SetPwdActivity : BaseActivity(), PasswordResetPresenter.PasswordResetListener {
    private val viewBindingDelegate =
        ActivityViewBinding(ActivitySetPwdBinding::class.java, this)
    val mViewBinding: ActivitySetPwdBinding by viewBindingDelegate
    /**
     * Trimmed copies of the two fields, refreshed on every text change; password is the value
     * actually sent to the presenter, while the length and character checks read the raw field
     * text.
     */
    private var password: String? = null
    private var confirmPassword: String? = null
    /**
     * From the "status" extra; 1 selects the set-password title, and any other value, including
     * the default 0, selects the reset title.
     */
    private var status = 0

    private var phoneNumber: String? = null
    private var presenter: PasswordResetPresenter? = null
    /**
     * From the "loginType" extra; 1 and 2 call resetPassword and also get the toast and login
     * redirect in onLoginSuccess, while any other value, including the default -1, calls
     * resetPassword2.
     */
    private var loginType = -1
    private var loadingDialog: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the binding inflates the layout
        val binding = mViewBinding

        // Extras must be read before initView, because initView passes status to showTitleForType.
        readIntentExtras()
        initView()
    }

    private fun readIntentExtras() {
        status = intent.getIntExtra("status", 0)
        phoneNumber = intent.getStringExtra("phoneNum")
        loginType = intent.getIntExtra("loginType", -1)
    }

    /**
     * Colours a field's underline with the 888888 drawable while the field is focused (z true),
     * and with the cccccc one otherwise.
     */
    private fun setFieldBackground(view: View?, z: Boolean) {
        val colorPrimary = ContextCompat.getDrawable(this, ColorRes.color_value_888888)
        val colorLine = ContextCompat.getDrawable(this, ColorRes.color_value_cccccc)
        view?.background = if (!z) colorLine else colorPrimary
    }

    private fun bindListeners() {
        val binding = mViewBinding
        binding.etPassword.addTextChangedListener(createTextWatcher())
        binding.etConfirmPassword.addTextChangedListener(createTextWatcher())
        // A warning colour set by submitPassword stays on a line until that field's focus next
        // changes.
        binding.etPassword.setOnFocusChangeListener { v, hasFocus ->
            setFieldBackground(mViewBinding.linePassword, hasFocus)
        }
        binding.etConfirmPassword.setOnFocusChangeListener { v, hasFocus ->
            setFieldBackground(mViewBinding.lineConfirmPassword, hasFocus)
        }
        // The button doubles as a go-to-login button: onResetSuccess sets its text to "去登录", and
        // only that exact text opens PasswordLoginActivity, with the action extra copied over by
        // LoginChecker2.
        binding.btnSubmit.setOnClickListener { 
            val tv = mViewBinding.btnSubmit
            if ("去登录" == tv.text.toString()) {
                val loginIntent = Intent(this, PasswordLoginActivity::class.java)
                LoginChecker2.copyActionExtra(this, loginIntent)
                startActivity(loginIntent)
            } else {
                submitPassword()
            }
        }
        binding.ivClearPassword.setOnClickListener { mViewBinding.etPassword.text.clear() }
        binding.ivClearConfirmPassword.setOnClickListener { mViewBinding.etConfirmPassword.text.clear() }
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun showTitleForType(type: Int) {
        mViewBinding.tvTitle.setText(if (type == 1) "设置登录密码" else "重设密码")
        mViewBinding.etPassword.requestFocus()
        setHintsSmallSize()
    }

    /**
     * Wraps each hint in a 14dp AbsoluteSizeSpan (the true flag makes the size dip) so the hint
     * renders at that size whatever text size the field uses for input.
     */
    private fun setHintsSmallSize() {
        var s: SpannableString = SpannableString(mViewBinding.etPassword.hint)
        s.setSpan(AbsoluteSizeSpan(14, true), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBinding.etPassword.hint = s
        s = SpannableString(mViewBinding.etConfirmPassword.hint)
        s.setSpan(AbsoluteSizeSpan(14, true), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBinding.etConfirmPassword.hint = s
    }

    /**
     * Checks stop at the first failure: length 6..20 on the raw text, then the allowed-character
     * pattern, then a trimmed comparison of both fields. For example "abc12" fails the length,
     * "abc 123" passes the length but fails the pattern on its space, and "abc123" against "abc123
     * " matches once trimmed.
     */
    private fun submitPassword() {
        // On a too-short or too-long first entry, the rule tip shows and the password line turns
        // the warning colour. The mismatch tip is hidden so only one tip is visible at a time.
        if (mViewBinding.etPassword.text.length < 6 || mViewBinding.etPassword.text.length > 20) {
            mViewBinding.lineConfirmPassword.background = ContextCompat.getDrawable(this, ColorRes.color_value_cccccc)
            mViewBinding.linePassword.background = ContextCompat.getDrawable(this, ColorRes.color_value_ff7767)
            mViewBinding.tvPasswordRuleTip.visibility = View.VISIBLE
            mViewBinding.tvMismatchTip.visibility = View.INVISIBLE
            return
        }
        if (!isValidPassword(mViewBinding.etPassword.text.toString())) {
            ToastUtils.showToast(this, RawRes.json_warning, getString(StringRes.toast_pwd_specialword_forgetpwd))
            return
        }
        if (mViewBinding.etPassword.text.toString().trim() != mViewBinding.etConfirmPassword.text.toString().trim()) {
            mViewBinding.lineConfirmPassword.background =
                ContextCompat.getDrawable(this, ColorRes.color_value_ff7767)
            mViewBinding.linePassword.background =
                ContextCompat.getDrawable(this, ColorRes.color_value_ff7767)
            mViewBinding.tvMismatchTip.visibility = View.VISIBLE
            mViewBinding.tvPasswordRuleTip.visibility = View.INVISIBLE
            return
        }
        // Passing every check restores the normal focus-based underline colours and hides both
        // tips.
        setFieldBackground(mViewBinding.linePassword, mViewBinding.etPassword.hasFocus())
        setFieldBackground(mViewBinding.lineConfirmPassword, mViewBinding.etConfirmPassword.hasFocus())
        mViewBinding.tvMismatchTip.visibility = View.INVISIBLE
        mViewBinding.tvPasswordRuleTip.visibility = View.INVISIBLE
        loadingDialog?.show()
        // The sent password is the trimmed watcher value, or an empty string if the watcher never
        // ran; loginType 1 and 2 share resetPassword and everything else goes to resetPassword2.
        when (loginType) {
            1 -> if (presenter != null) {
                presenter!!.resetPassword(phoneNumber ?: "", password ?: "")
            }
            2 -> if (presenter != null) {
                presenter!!.resetPassword(phoneNumber ?: "", password ?: "")
            }
            else -> if (presenter != null) {
                presenter!!.resetPassword2(phoneNumber ?: "", password ?: "")
            }
        }
    }

    /**
     * Each field gets its own watcher instance, but each reads both fields, so typing in either
     * refreshes the stored values, the submit button's enabled state and both clear icons.
     */
    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                password = mViewBinding.etPassword.text.toString().trim()
                confirmPassword = mViewBinding.etConfirmPassword.text.toString().trim()
                // Whitespace-only input trims to empty, so it keeps the button disabled.
                mViewBinding.btnSubmit.isEnabled =
                    !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)
                mViewBinding.ivClearPassword.visibility =
                    if (TextUtils.isEmpty(password)) View.INVISIBLE else View.VISIBLE
                mViewBinding.ivClearConfirmPassword.visibility =
                    if (TextUtils.isEmpty(confirmPassword)) View.INVISIBLE else View.VISIBLE
            }
            override fun afterTextChanged(s: Editable?) {}
        }
    }

    /**
     * Creates the dialog and presenter before binding listeners, since the submit path uses both.
     */
    private fun initView() {
        loadingDialog = LoadingDialog(this)
        presenter = PasswordResetPresenter(this)
        bindListeners()
        showTitleForType(status)
    }

    private fun isValidPassword(text: String): Boolean {
        // Whole-string match of letters, digits and underscore, 6 to 20 characters from the
        // companion limits; any other character, such as a space or symbol, fails it.
        val p = Pattern.compile("[a-zA-Z\\d_]{" + MIN_PASSWORD_LENGTH + "," + MAX_PASSWORD_LENGTH + "}")
        val m = p.matcher(text)
        return m.matches()
    }

    /**
     * Picks the default failure tip for a null or empty error or one containing "登录失败", and
     * otherwise shows the error text itself.
     */
    override fun onError(error: String?) {
        loadingDialog?.dismiss()
        var tips = "设置失败"
        if (!TextUtils.isEmpty(error)) {
            tips = if (error!!.contains("登录失败")) {
                "设置失败"
            } else {
                error
            }
        }
        ToastUtils.showToast(this, RawRes.json_warning, tips)
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * Returns lifecycleScope, which is cancelled when the activity is destroyed.
     */
    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    /**
     * The user stays on this screen; the relabelled button is what the click handler checks to
     * route the next tap to login.
     */
    override fun onResetSuccess() {
        loadingDialog?.dismiss()
        ToastUtils.showToast(this, RawRes.json_complete, "设置成功")
        mViewBinding.btnSubmit.text = "去登录"
    }

    /**
     * Only loginType 1 and 2 get the toast and LoginChecker2's login intent; for other types the
     * dialog is just dismissed.
     */
    override fun onLoginSuccess() {
        loadingDialog?.dismiss()
        when (loginType) {
            1, 2 -> {
                ToastUtils.showToast(this, RawRes.json_complete, "设置成功")
                val intent = LoginChecker2.toLoginIntent(this)
                startActivity(intent)
            }
        }
    }

    /**
     * These listener callbacks have no effect on this screen.
     */
    override fun onPhoneVerified(phone: String) {}

    override fun onCodeSent() {}

    override fun onResendRequested() {}

    override fun onDismissed() {}

    companion object {
        private const val MAX_PASSWORD_LENGTH = 20

        private const val MIN_PASSWORD_LENGTH = 6
        /**
         * The extra keys must match those read in readIntentExtras; a null phoneNum ends up sent
         * as an empty string by submitPassword.
         */
        fun createIntent(context: Context, phoneNum: String?, status: Int, loginType: Int): Intent {
            val intent = Intent()
            intent.setClass(context, SetPwdActivity::class.java)
            intent.putExtra("phoneNum", phoneNum)
            intent.putExtra("status", status)
            intent.putExtra("loginType", loginType)
            return intent
        }
    }
}
