/*
 * Shows a full-screen launcher that, after a 300 ms delay, opens the JVerification one-click login
 * page with a custom layout. If one-click is unavailable, fails, or the user taps the extra switch
 * button, it falls back to FreeLoginActivity. For a returned token, a LoginPresenter reports back
 * through onLoginFinished (go home) or showError (fall back). The custom button built in
 * buildUiConfig is kept in otherLoginButton so findHostActivity can walk its parents to reach the
 * activity hosting the auth page, and screens are launched from that activity when it is found.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.calligraphy.base.ProtocolViewModel
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2

import app.resources.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

@Route(path = "/dailylogic/OneClickLoginActivity")
class OneClickLoginActivity : BaseSkipLoginActivity(), LoginView {
    /**
     * Set by buildUiConfig and cleared in onDestroy; while null, findHostActivity returns null and
     * callers use this activity instead.
     */
    private var otherLoginButton: AppCompatTextView? = null
    private val protocolViewModel by viewModels<ProtocolViewModel>()
    private var otherLoginClicked = false

    /**
     * Dismisses the auth page and finishes this launcher after routing, so neither is left under
     * the home screen.
     */
    private fun navigateToHome() {
        val host = findHostActivity() ?: this
        ARouter.getInstance().build("/app/HomeActivity").navigation(host)
        JVerificationInterface.dismissLoginAuthActivity()
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun startOneClickLogin() {
        // No auth page exists yet on this path, so the fallback runs with dismissAuth false.
        val canLogin = JVerificationInterface.checkVerifyEnable(this)
        if (!canLogin || !JVerificationInterface.isInitSuccess()) {
            startFreeLogin(dismissAuth = false)
            return
        }
        // The UI config must be set before loginAuth so the page it opens carries the custom
        // button and privacy entries.
        JVerificationInterface.setCustomUIWithConfig(buildUiConfig())
        JVerificationInterface.loginAuth(this, false, { code, token, operator ->
            if (isFinishing || isDestroyed) {
                return@loginAuth
            }

            when (code) {
                // Only this branch uses the token; the presenter's result comes back later through
                // onLoginFinished or showError.
                6000 -> {
                    StatisticsHelper.recordPage("click_login_btn", "localNum_loginpage")
                    val presenter = LoginPresenter(this)
                    presenter.oneKeyLogin(token)
                    proceedAfterLogin()
                }
                // Code 6002 just closes the launcher with no fallback; every other code shows a
                // toast and opens phone login, dismissing the auth page.
                6002 -> finish()
                else -> {
                    ToastUtils2.showToast(
                        applicationContext,
                        "一键登录失败，请输入手机号登录"
                    )
                    startFreeLogin(dismissAuth = true)
                }
            }
        }, object : AuthPageEventListener() {
            // Event 2 posts the same LaunchingHolder event that startFreeLogin posts; events 6 and
            // 7 toggle otherLoginClicked.
            override fun onEvent(cmd: Int, msg: String) {
                when (cmd) {
                    2 -> EventBus.getDefault().post(LaunchingHolder)
                    6 -> otherLoginClicked = true
                    7 -> otherLoginClicked = false
                }
            }
        })
    }

    /**
     * These LoginView callbacks have empty bodies here.
     */
    override fun onNeedBindPhone() {
    }

    override fun onNewUserPhone(phone: String) {
    }

    override fun onVerifySuccess() {
    }

    override fun onSmsSent() {
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * The loading indicator is shown only while the auth page host can still be reached through
     * the custom button.
     */
    private fun proceedAfterLogin() {
        findHostActivity() ?: return
        showLoading()
    }

    private fun showIntentToast() {
        // Starts empty so a missing extras bundle (the !! throws and is caught) or a missing
        // "Toast" key shows no toast.
        var toastMessage = ""
        try {
            toastMessage = intent.extras!!.getString("Toast", "")
        } catch (e: Exception) {
            Log.e("", "get403ErrorMessage error")
        }
        if (!TextUtils.isEmpty(toastMessage)) {
            ToastUtils2.showToast(applicationContext, toastMessage)
        }
    }

    private fun hideLoading() {
        dismissLoading()
    }

    // Walks up from the custom button to find the activity hosting the auth page
    private fun findHostActivity(): Activity? {
        // Only a ViewGroup whose own context is an Activity ends the walk; a wrapped context is
        // not unwrapped, so the walk moves to the next parent and returns null once a
        // non-ViewGroup parent or null is reached.
        var current: ViewParent? = otherLoginButton?.parent
        while (current != null && current is ViewGroup) {
            val ctx = (current as View).context
            if (ctx is Activity) {
                return ctx
            }
            current = current.parent
        }
        return null
    }

    private fun buildUiConfig(): JVerifyUIConfig {
        // The button is 316 wide like the one-click button and sits 363 down, below that button's
        // 313 offset plus 40 height.
        val button = AppCompatTextView(this).apply {
            text = "切换其他登录方式"
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.color_value_999999))
            setBackgroundResource(R.drawable.other_login_btn_bg)
            gravity = android.view.Gravity.CENTER
            layoutParams = RelativeLayout.LayoutParams(
                PhoneUtils.dpToPx(applicationContext, 316F).toInt(),
                PhoneUtils.dpToPx(applicationContext, 40F).toInt()
            ).apply {
                setMargins(0, PhoneUtils.dpToPx(applicationContext, 363F).toInt(), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        // Kept so findHostActivity can walk up from the page this button gets attached to.
        otherLoginButton = button

        // Protocol URLs are read from the view model at build time, so values fetched after this
        // call are not reflected on the page.
        return JVerifyUIConfig.Builder()
            .setAuthBGImgPath("one_click_login_bg")
            .setNavHidden(true)
            .setLogoWidth(80)
            .setLogoHeight(80)
            .setLogoImgPath("login_logo")
            .setLogoOffsetY(144)
            .setNumberColor(Color.parseColor("#333333"))
            .setNumberSize(18)
            .setNumberTextBold(true)
            .setNumFieldOffsetY(258)
            .setSloganTextColor(Color.parseColor("#888888"))
            .setSloganTextSize(12)
            .setSloganOffsetY(283)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextSize(16)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnImgPath("one_click_login_btn_bg")
            .setLogBtnOffsetY(313)
            .setLogBtnHeight(40)
            .setLogBtnWidth(316)
            .setPrivacyNameAndUrlBeanList(
                listOf(
                    PrivacyBean(
                        "服务协议",
                        protocolViewModel.serviceProtocolUrl.value,
                        "、《",
                        "》"
                    ),
                    PrivacyBean(
                        "隐私政策",
                        protocolViewModel.privacyProtocolUrl.value,
                        "和《",
                        "》"
                    )
                )
            )
            .setAppPrivacyColor(Color.parseColor("#888888"), Color.parseColor("#FF9335"))
            .enableHintToast(true, ToastUtils2.formatHint(this, getString(R.string.check_the_agreement_first)))
            .setPrivacyText("已同意", "")
            .setPrivacyCheckboxSize(14)
            .setPrivacyTextSize(14)
            .setPrivacyState(false)
            .setPrivacyWithBookTitleMark(true)
            .setPrivacyOffsetX(25)
            .setUncheckedImgPath("agreement_icon_unselect")
            .setCheckedImgPath("agreement_icon_selected")
            .addCustomView(button, false) { _, _ ->
                startFreeLogin(dismissAuth = false, hideBack = false)
            }
            .build()
    }

    /**
     * With hideBack true, phone login hides its back button, loginActivityClass is cleared and
     * this activity finishes. With false (the custom button), back is shown, loginActivityClass
     * points here and this activity stays.
     */
    private fun startFreeLogin(dismissAuth: Boolean, hideBack: Boolean = true) {
        EventBus.getDefault().post(LaunchingHolder)

        val host = findHostActivity() ?: this

        val intent = Intent(this, FreeLoginActivity::class.java)
        LoginChecker2.copyActionExtra(this, intent)
        intent.putExtra("showBack", !hideBack)
        if (!hideBack) {
            LoginChecker2.loginActivityClass = OneClickLoginActivity::class.java
        }
        // The new screen is started from the auth page's activity when found, so it opens above
        // that page.
        host.startActivity(intent)
        // Only true after the auth page has been shown; the custom button keeps it open beneath
        // phone login.
        if (dismissAuth) {
            JVerificationInterface.dismissLoginAuthActivity()
        }

        if (hideBack) {
            LoginChecker2.loginActivityClass = null
            finish()
        }
    }

    override fun getLifecycleScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    /**
     * A presenter failure takes the same fallback as a failing SDK code, including dismissing the
     * auth page.
     */
    override fun showError(error: String?) {
        hideLoading()
        ToastUtils2.showToast(this, "一键登录失败，请输入手机号登录")
        startFreeLogin(dismissAuth = true)
    }

    override fun onLoginFinished() {
        // The login result can arrive after the activity is closing; in that case it is not
        // navigated.
        if (isFinishing || isDestroyed) {
            return
        }
        hideLoading()
        navigateToHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate adds any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        showIntentToast()

        // The URL fetch starts first so it has the 300 ms delay to finish before the UI config
        // reads the URLs.
        protocolViewModel.fetchProtocolUrls()

        // Launched in lifecycleScope, so the delayed start is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            delay(300)
            startOneClickLogin()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the view attached to the auth page so findHostActivity returns
        // null afterwards.
        otherLoginButton = null
    }

    override fun onStart() {
        super.onStart()
        // Recorded on every start, so returning to this screen counts again.
        StatisticsHelper.recordPage("localNum_loginpage","localNum_loginpage")
    }
}
