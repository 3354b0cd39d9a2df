/*
 * Drives the login presenters and AccountInfoViewModel directly, without any activity. Two
 * anonymous listener objects act as the screens: each callback appends a short string to heard,
 * and the tests wait for the string they expect. Both listeners return the lifecycleScope of a
 * single hand-built LifecycleOwner. @Before moves that owner to RESUMED, so coroutines launched by
 * the presenters keep running. Outcomes are read from AppInfoCache and UserCache, and from the
 * BackendServer store, which holds the SMS codes sent, the users and the push device entries.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.until
import com.zenvetia.calligraphy.base.LoginActions
import com.zenvetia.dailystudy.usercenter.ui.userinfo.AccountInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login presenters as the login screens drive them, against the backend stand-in: SMS code,
 * password, and the forgotten-password reset, each ending in the common login tail (which binds
 * the device for push and announces the login); and the visitor's temporary id.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @get:Rule val backend = BackendRule()

    /** What a login screen hears from its presenter. */
    private val heard = mutableListOf<String>()

    /**
     * Only the registry is needed. Its state decides whether the lifecycleScope handed to
     * presenters stays active.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /** The callbacks of VerificationCodeActivity and SetPwdActivity. */
    private val codeScreen = object : PasswordResetPresenter.PasswordResetListener {
        override fun getContext(): Context = ApplicationProvider.getApplicationContext()
        override fun getCoroutineScope(): LifecycleCoroutineScope = owner.lifecycleScope
        // Errors are recorded together with their text, so a test can wait for one exact server
        // message.
        override fun onCodeSent() { heard += "sent" }
        override fun onPhoneVerified(phone: String) { heard += "verified:$phone" }
        override fun onLoginSuccess() { heard += "loggedIn" }
        override fun onError(error: String?) { heard += "error:$error" }
        override fun onResetSuccess() { heard += "reset" }
        // Left empty because no test waits on resends or dismissals.
        override fun onResendRequested() {}
        override fun onDismissed() {}
    }

    /** The callbacks of PasswordLoginActivity and ForgetPassWordActivity. */
    private val loginScreen = object : LoginView {
        override fun getContext(): Context = ApplicationProvider.getApplicationContext()
        override fun getLifecycleScope(): LifecycleCoroutineScope = owner.lifecycleScope
        override fun showError(error: String?) { heard += "error:$error" }
        override fun onSmsSent() { heard += "sent" }
        override fun onVerifySuccess() { heard += "verified" }
        override fun onLoginFinished() { heard += "loggedIn" }
        override fun onNewUserPhone(phone: String) { heard += "newUser:$phone" }
        override fun onNeedBindPhone() { heard += "bindPhone" }
    }

    @Before
    fun loggedOut() {
        // lifecycleScope cancels its coroutines once the owner is DESTROYED. Keeping it RESUMED
        // for the whole test lets presenter work finish.
        owner.registry.currentState = Lifecycle.State.RESUMED
        // Every test starts logged out, so a true status afterwards can only come from the login
        // under test.
        AppInfoCache.loginStatus.set(false)
    }

    /**
     * The failure message lists everything heard so far. For example, waiting for loggedIn while
     * heard is [sent, error:x] shows the error that came instead.
     */
    private fun await(event: String) = until("$event among $heard") { event in heard }

    /**
     * getValue throws if no code was sent to this phone, which is why each caller first waits for
     * sent.
     */
    private fun sentCode(phone: String) = BackendServer.store().smsCodes.getValue(phone)

    @Test
    fun anSmsCodeLogsIn() {
        val presenter = VerificationCodePresenter(codeScreen)
        presenter.sendSmsCode("13800000002")
        await("sent")

        presenter.loginByPhone("13800000002", sentCode("13800000002"))
        // loginByPhone answers asynchronously, so the cache checks below wait for the loggedIn
        // callback.
        await("loggedIn")

        assertTrue(AppInfoCache.loginStatus.get())
        assertEquals(1002, UserCache.userId.get())
        assertEquals(5002, UserCache.extUserId.get())
        // the membership that vipByUsers reports for this user (job 6)
        assertTrue(UserCache.isVipActive(1))
        assertFalse(UserCache.isVipActive(2))
    }

    @Test
    fun aWrongSmsCodeDoesNotLogIn() {
        val presenter = VerificationCodePresenter(codeScreen)
        presenter.sendSmsCode("13800000001")
        await("sent")

        // This picks a code that can never match. If the real code is 0000 it sends 1111;
        // otherwise it sends 0000.
        presenter.loginByPhone("13800000001", if (sentCode("13800000001") == "0000") "1111" else "0000")
        await("error:验证码错误")

        assertFalse(AppInfoCache.loginStatus.get())
    }

    @Test
    fun aPasswordLogsInAndTheLoginTailBindsTheDevice() {
        // The push id has to be in place before the login, because the login tail binds the device
        // under it.
        AppInfoCache.pushRegId.set("reg-1") // the token the push SDK handed over
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Registered before the login starts, so the login broadcast cannot be sent before anyone
        // is listening.
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { heard += "announced" }
        }, IntentFilter(LoginActions.loginSuccessAction), Context.RECEIVER_NOT_EXPORTED)

        LoginPresenter(loginScreen).loginByPassword("13800000001", "abc123")
        await("loggedIn")

        assertTrue(AppInfoCache.loginStatus.get())
        assertEquals(1001, UserCache.userId.get())
        await("announced")
        val devices = BackendServer.store().devices
        // The binding is polled on its own because it can land after loggedIn has been heard.
        until("the push binding") { devices["tpns:reg-1"]?.get("bound")?.asBoolean == true }
        assertEquals(1001, devices.getValue("tpns:reg-1").get("userId").asInt)
    }

    @Test
    fun aVisitorGetsATemporaryIdBoundForPush() {
        AppInfoCache.pushRegId.set("reg-2")
        // Clearing visitId means the later non-empty check proves that a new id was issued.
        UserCache.visitId.set("")
        AccountInfoViewModel(ApplicationProvider.getApplicationContext<Application>()).visitorLogin()

        until("the visit id") { UserCache.visitId.get().isNotEmpty() }
        // The id is parsed as an Int because the device entries hold userId as a number.
        val visitId = UserCache.visitId.get().toInt()
        until("the push binding") { BackendServer.store().devices["tpns:reg-2"]?.get("userId")?.asInt == visitId }
        // the device is registered for push under the visit id (PushRegistrar takes a visitor's id as negative)
        until("the device registered") { BackendServer.store().devices["reg-2"]?.get("userId")?.asInt == visitId }
        // Getting a visitor id does not count as being logged in.
        assertFalse(AppInfoCache.loginStatus.get())
    }

    @Test
    fun aForgottenPasswordIsResetWithAnSmsCode() {
        val phone = "13800000003"
        val forget = LoginPresenter(loginScreen)
        forget.sendSmsCode(phone)
        await("sent")
        forget.checkVerifyCode(phone, sentCode(phone))
        await("verified")

        // The reset runs only after LoginPresenter has verified the code, the same order the
        // screens use.
        PasswordResetPresenter(codeScreen).resetPassword2(phone, "newpass1")
        await("reset")

        // The old password must now be refused before the new one is tried, which proves the
        // password really changed.
        LoginPresenter(loginScreen).loginByPassword(phone, "abc123")
        await("error:账号或密码错误")
        LoginPresenter(loginScreen).loginByPassword(phone, "newpass1")
        await("loggedIn")
        assertEquals(1003, UserCache.userId.get())
    }
}
