/*
 * Shows the launch screen, asks for privacy consent when it hasn't been given, and then runs a
 * skippable two-second countdown that ends by routing to home, one-click login or free login.
 * onCreate first checks whether the task was only brought to the front; in that case it handles a
 * pending offline push message or routes at once, and then finishes without showing anything. On
 * the normal path the privacy check leads to startAppInitialization. That method starts the
 * countdown, visitor login, config requests and EventBus registration, and it stores any push
 * payload. Both the countdown's end and a tap on the timer text go through onSplashFinished to
 * navigateToNextScreen, and a LaunchingHolder event can also close the screen.
 */
package com.zenvetia.applogic.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import imsession.ImSession
import chat.OfflinePushHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.applogic.base.BaseApplication
import com.zenvetia.applogic.databinding.SplashActivityBinding
import com.zenvetia.applogic.home.HomeActivity
import com.zenvetia.applogic.im.IMLogoutManager
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.CommonConfigManager
import com.zenvetia.dailystudy.DialogActionCallback
import com.zenvetia.dailystudy.PrivacyAgreementDialog
import com.zenvetia.dailystudy.usercenter.launching.FreeLoginActivity
import com.zenvetia.dailystudy.usercenter.launching.LaunchingHolder
import com.zenvetia.dailystudy.usercenter.launching.OneClickLoginActivity
import com.zenvetia.dailystudy.usercenter.ui.userinfo.AccountInfoViewModel
import com.tencent.imsdk.base.ThreadUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.res3.AnimRes
import app.res3.StringIds
import app.storage.AppInfoCache
import app.storage.DeviceCache
import app.storage.UserCache
import testing.TestFlag

@Route(path = "/app/MainActivity")
class SplashActivity : AppCompatActivity() {

    private val viewModel: AccountInfoViewModel by viewModels()
    private lateinit var binding: SplashActivityBinding
    /**
     * Stays null until startCountDown runs, and is cancelled both on skip and in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun onSkipClick(view: View) {
        // navigateToNextScreen calls finish(), so once navigation has happened a later tap does
        // nothing.
        if (isFinishing) return
        // Cancelling stops onFinish from calling onSplashFinished a second time after this skip.
        countDownTimer?.cancel()
        onSplashFinished()
    }

    private fun saveOfflineMessageFromIntent(): OfflineMessageBean? {
        // The payload is saved under "push_data" only when the intent carries one, and null is
        // returned otherwise.
        val message = OfflinePushHelper.parseOfflineMessage(intent)?.also { message ->
            DeviceCache.putObject("push_data", message)
        }
        return message
    }


    private fun startCountDown(millis: Long) {

        // 创建倒计时
        val skipDuration : Long = millis
        // Starts at the whole seconds of the duration, for example 2000 ms gives 2.
        var lastSeconds = (skipDuration / 1000).toInt()

        // The timer ticks every 200 ms, but the label is rewritten only when the whole-second
        // value changes.
        countDownTimer = object : CountDownTimer(skipDuration, 200) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000).toInt()
                if (seconds != lastSeconds) {  // 如果秒数有变化
                    lastSeconds = seconds
                    // Adding one makes the label round up, so 1800 ms left shows 2 and 900 ms left
                    // shows 1.
                    binding.timerText.text =
                        getString(StringIds.launch_page_skip,lastSeconds + 1)
                }
            }

            override fun onFinish() {
                onSplashFinished()
            }
        }.apply {
            start()
        }
    }

    private fun navigateToNextScreen() {
        // Route: logged in goes to home (with the link this screen was opened by, if any), fast
        // login available goes to one-click login, otherwise free login.
        val intent = LoginChecker2.putActionExtra(2).apply {
            when {
                AppInfoCache.getLoginStatus().get() ->
                    setClass(this@SplashActivity, HomeActivity::class.java).setData(this@SplashActivity.intent.data)
                AppInfoCache.getCanLoginFast().get() ->
                    setClass(this@SplashActivity, OneClickLoginActivity::class.java)
                else ->
                    setClass(this@SplashActivity, FreeLoginActivity::class.java)
            }
        }
        startActivity(intent)
        overridePendingTransition(AnimRes.anim_in, AnimRes.anim_out)
        // Finishing after the start and the transition takes the splash out of the back stack.
        finish()
    }

    /**
     * Both the countdown's onFinish and a skip tap end up here.
     */
    fun onSplashFinished(){
        finishSplash()
    }

    fun finishSplash(){
        LoginChecker2.loginActivityClass = null
        navigateToNextScreen()
    }

    fun startAppInitialization() {
        StatisticsHelper.trackEvent("launch", "app")
        // The test environment is set up only when OnlyForTestActivity reports that
        // TestFlag.MODIFY_USE_HTTP was recently modified.
        if (OnlyForTestActivity.isRecentlyModified(TestFlag.MODIFY_USE_HTTP)) {
            OnlyForTestActivity.setupTestEnvironment()
        }

        startCountDown(2000L)
        viewModel.visitorLogin()

        binding.timerText.setOnClickListener(::onSkipClick)

        // The requests run in lifecycleScope, so they are cancelled when the activity is
        // destroyed. A logged-in user gets the full config request, other users get the config
        // without a user id, and the promotion info upload follows in both cases.
        lifecycleScope.launch(CoroutineErrorHandler.getHandler()) {
            if (AppInfoCache.getLoginStatus().get()) {
                CommonConfigManager.allConfigReq(true)
            } else {
                CommonConfigManager.getConfigNoUserId()
            }
            //推广（部分）信息上传
            CommonConfigManager.uploadInfoForPromoted(this@SplashActivity)
        }

        // Registration happens only here, so LaunchingHolder events reach this screen only after
        // privacy consent.
        EventBus.getDefault().register(this)

        // The returned message is not used here; only its copy in DeviceCache under "push_data"
        // remains.
        saveOfflineMessageFromIntent()
    }

    private fun loadImUserIfLoggedIn(){
        // IM login is never attempted without an app login.
        if (!AppInfoCache.getLoginStatus().get()) return
        lifecycleScope.launch {
            val lastUpdateImInfoTime =
                DeviceCache.getLong("lastUpdateImInfoTime", 0L)
            // The window is 60*60*24*5*1000 = 432,000,000 ms, which is five days. Cached
            // credentials are reused only when they are inside that window and both the id and the
            // sig are non-empty.
            if (System.currentTimeMillis() - lastUpdateImInfoTime <= 60 * 60 * 24 * 5 * 1000L
                && !UserCache.getImUserId().get().isNullOrEmpty()
                && !UserCache.getImUserSig().get().isNullOrEmpty()
            ) {
                // cached IM credentials are still fresh
            } else {
                // The timestamp is written before the fetch. Empty credentials still force a
                // refetch next time, because the freshness check also requires non-empty values.
                DeviceCache.putLong(
                    "lastUpdateImInfoTime",
                    System.currentTimeMillis()
                )
                // When no IM info comes back, the coroutine ends without an IM login.
                val imInfo = CommonConfigManager.getImInfo() ?: return@launch
                // Null fields are stored as empty strings.
                UserCache.getImUserId()
                    .set(imInfo.imUserId ?: "")
                UserCache.getImUserSig()
                    .set(imInfo.imUserSig ?: "")
            }
            // Logs in with either the cached credentials or the ones just fetched.
            IMLogoutManager.login(
                UserCache.getImUserId().get(),
                UserCache.getImUserSig().get(),
                object : V2TIMCallback {
                    override fun onError(errCode: Int, errDesc: String) {
                        // The toast is posted to the UI thread.
                        ThreadUtils.runOnUiThread { ToastUtil.toastLongMessage(errDesc) }
                    }

                    override fun onSuccess() {
                        ImSession.onLoginSuccess(UserCache.getImUserId().get())
                    }
                }
            )
        }
    }

    /**
     * Delivered on the main thread. Any LaunchingHolder closes the splash with only an exit
     * animation, unless it is already finishing or destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OneClickLoginEventMakeFinish(holder: LaunchingHolder) {
        if(!isFinishing && !isDestroyed){
            finish()
            overridePendingTransition(0, AnimRes.anim_out)
        }
    }

    fun showPrivacyAgreementIfNeeded() {
        //是否确认隐私
        if(!AppInfoCache.getConfirmUserPrivacy().get()){
            val dialog = PrivacyAgreementDialog().apply {
                setListener(object : DialogActionCallback{
                    // The consent flag, SDK setup and the consent report to Umeng all happen
                    // before startAppInitialization, so initialization follows agreement.
                    override fun onAgreed(frag: DialogFragment) {

                        //用户同意开始初始化
                        AppInfoCache.getConfirmUserPrivacy().set(true)
                        //初始化第三方sdk
                        (application as BaseApplication).initThirdPartySdks()

                        //传递授权状态
                        UMConfigure.submitPolicyGrantResult(this@SplashActivity, true)
                        //启动流程
                        startAppInitialization()
                    }

                    override fun onDeclined() {
                        // Declining closes the splash without navigating anywhere.
                        finish()
                    }
                })
            }
            // The dialog is added synchronously, and the commit does not throw if the state was
            // already saved.
            supportFragmentManager.beginTransaction()
                .add(dialog, "privacyAgree")
                .commitNowAllowingStateLoss()
        }else{
            startAppInitialization()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API time sync runs even on the brought-to-front path.
        CommonConfigManager.syncApiTime()

        // The task is being brought to the front rather than freshly started, so the splash UI is
        // skipped. The push message is handled and its stored copy removed so it is consumed once;
        // otherwise the screen routes directly.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            val message = saveOfflineMessageFromIntent()
            if (message != null) {
                OfflinePushHelper.handleOfflineMessage(message, this)
                DeviceCache.remove("push_data")
            } else {
                navigateToNextScreen()
            }

            finish() //finish SplashActivity
            return
        }

        // The binding is inflated only on this path, and every use of binding is reached only
        // after this line.
        binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showPrivacyAgreementIfNeeded()

        // IM login is attempted only when TUILogin reports no logged-in user.
        if (!TUILogin.isUserLogined()) loadImUserIfLoggedIn()

        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps onFinish from navigating after the activity is destroyed.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    companion object
}
