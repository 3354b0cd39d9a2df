/*
 * Walks each login path through the real screens. FreeLoginActivity, or WxPhoneActivity for the
 * bound-phone case, starts the code or password screen, and the test types into it. That screen
 * then starts FreeLoginActivity again. handsOverToHome delivers this last intent to the
 * FreeLoginActivity controller built at the start of the test, which must then start HomeActivity
 * and finish. That controller is created first in every test so that it exists to receive the
 * intent.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import com.zenvetia.applogic.home.HomeActivity
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Logging in through the login screens as a user does (jobs 3 and 4, and the phone a WeChat login
 * binds), against the backend stand-in: each ends back on the login screen, which hands over to
 * the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginWalkTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun loggedOut() = AppInfoCache.loginStatus.set(false)

    /**
     * Next screens start after a backend answer arrives, so this polls until one has been started.
     */
    private fun nextStarted(activity: Activity): Intent = await("a screen started") { shadowOf(activity).nextStartedActivity }

    /** The login screen is single-task: the intent a later step sends reaches it again. */
    private fun handsOverToHome(login: ActivityController<FreeLoginActivity>, back: Intent) {
        // The last screen of each path must start the login screen again.
        assertEquals(FreeLoginActivity::class.java.name, back.component!!.className)
        // newIntent delivers the intent to the controller's existing activity instead of creating
        // a new one.
        login.newIntent(back)
        assertEquals(HomeActivity::class.java.name, nextStarted(login.get()).component!!.className)
        assertTrue(login.get().isFinishing)
    }

    @Test
    fun anSmsCodeTypedOnTheCodeScreenLogsIn() {
        val login = Robolectric.buildActivity(FreeLoginActivity::class.java).setup()
        login.get().requireViewById<EditText>(R.id.et_phone).setText("13800000002")
        login.get().requireViewById<View>(R.id.btn_sms_code).performClick()

        val codeScreen = Robolectric.buildActivity(VerificationCodeActivity::class.java, nextStarted(login.get())).setup().get()
        val code = await("the SMS code") { BackendServer.store().smsCodes["13800000002"] }
        // Each digit is set on its own field value in turn, as typing would. For example, code
        // 1234 means four setText calls: 1, 2, 3 and 4.
        val digits = codeScreen.requireViewById<VerificationCodeView>(R.id.code_view).mViewBinding.etCode
        code.forEach { digits.setText(it.toString()) }

        handsOverToHome(login, nextStarted(codeScreen))
        assertTrue(AppInfoCache.loginStatus.get())
        assertEquals(1002, UserCache.userId.get())
    }

    @Test
    fun aPhoneBoundAfterAWeChatLoginLogsIn() {
        // what a WeChat login whose account has no phone yet keeps (the stand-in refuses WeChat codes)
        UserCache.openId.set("wx-open-1005")
        // Built before the bound-phone screen so that a login screen exists to receive the final
        // hand-back.
        val login = Robolectric.buildActivity(FreeLoginActivity::class.java).setup()
        val wxPhone = Robolectric.buildActivity(WxPhoneActivity::class.java).setup().get()
        wxPhone.requireViewById<EditText>(R.id.et_phone).setText("13800000005")
        wxPhone.requireViewById<View>(R.id.btn_sms_code).performClick()

        val codeScreen = Robolectric.buildActivity(VerificationCodeActivity::class.java, nextStarted(wxPhone)).setup().get()
        val code = await("the SMS code") { BackendServer.store().smsCodes["13800000005"] }
        val digits = codeScreen.requireViewById<VerificationCodeView>(R.id.code_view).mViewBinding.etCode
        code.forEach { digits.setText(it.toString()) }

        handsOverToHome(login, nextStarted(codeScreen))
        // The phone is now stored on account 1005, the account whose openId was set above, and
        // that account is the one logged in.
        assertEquals("13800000005", BackendServer.store().users.getValue(1005).get("phone").asString)
        assertEquals(1005, UserCache.userId.get())
    }

    @Test
    fun aPasswordTypedOnThePasswordScreenLogsIn() {
        val login = Robolectric.buildActivity(FreeLoginActivity::class.java).setup()
        // Leaving the SMS login screen for the password screen is a plain start; its intent is
        // picked up below.
        login.get().requireViewById<View>(R.id.tv_password_login).performClick()

        val passwordScreen = Robolectric.buildActivity(PasswordLoginActivity::class.java, nextStarted(login.get())).setup().get()
        passwordScreen.requireViewById<EditText>(R.id.et_phone).setText("13800000001")
        passwordScreen.requireViewById<EditText>(R.id.et_pwd).setText("abc123")
        // The password screen's start after a successful login is what handsOverToHome then
        // checks.
        passwordScreen.requireViewById<View>(R.id.btn_start_learn).performClick()

        handsOverToHome(login, nextStarted(passwordScreen))
        assertTrue(AppInfoCache.loginStatus.get())
        assertEquals(1001, UserCache.userId.get())
    }
}
