package com.zenvetia.calligraphy.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.storage.AppInfoCache

object LoginChecker2 {

    /**
     * Must be set before toLoginIntent is called; a null value throws there.
     */
    var loginActivityClass: Class<*>? = null

    /**
     * Returns true when it opened a login screen, false when the user is already logged in and the
     * caller may go on.
     */
    fun navigateToLogin(context: Context?, actionType: Int = 0): Boolean {
        if (!AppInfoCache.loginStatus.get()) {

            val path = if (AppInfoCache.canLoginFast.get()) {
                "/dailylogic/OneClickLoginActivity"
            } else {
                "/dailylogic/freeloginactivity"
            }
            ARouter.getInstance().build(path)
                .withInt("transmit_action", actionType)
                .navigation(context)
            return true
        }
        return false
    }

    /**
     * putExtras merges into existing extras, overwriting any earlier "transmit_action".
     */
    fun putActionExtra(action: Int, originIntent: Intent = Intent()): Intent {
        val bundle = Bundle()
        bundle.putInt("transmit_action", action)
        originIntent.putExtras(bundle)
        return originIntent
    }

    fun toLoginIntent(
        activity: AppCompatActivity,
        intent: Intent = Intent(),
        actionType: Int? = null,
    ): Intent {
        intent.setClass(activity, loginActivityClass!!)
        if (actionType == null) {
            // With no actionType, the current activity's value is carried over; 2 is used when it
            // has none.
            copyActionExtra(activity, intent)
        } else {
            putActionExtra(actionType, intent)
        }
        return intent
    }

    fun copyActionExtra(activity: AppCompatActivity, newIntent: Intent) {
        newIntent.putExtra(
            "transmit_action", activity.intent.getIntExtra(
                "transmit_action",
                2
            )
        )
    }

    // The same gate under the names the screens use: true when a login screen was opened and the
    // caller must stop.
    fun needLogin(context: Context?): Boolean = navigateToLogin(context)

    fun isBlocked(context: Context?): Boolean = navigateToLogin(context)

    fun isLoginRequired(context: Context?): Boolean = navigateToLogin(context)

    fun checkLogin(context: Context?): Boolean = navigateToLogin(context)

    fun startLogin(context: Context?): Boolean = navigateToLogin(context)

    /** The first login page, to which the later login steps return; the same as loginActivityClass. */
    var redirectClass: Class<*>?
        get() = loginActivityClass
        set(value) {
            loginActivityClass = value
        }

    var redirectTarget: Class<*>?
        get() = loginActivityClass
        @JvmName("assignRedirectTarget") set(value) {
            loginActivityClass = value
        }

    fun setRedirectTarget(target: Class<*>?) {
        loginActivityClass = target
    }

    /** An intent carrying the action the first login page takes when it is brought back. */
    fun buildIntent(action: Int): Intent = putActionExtra(action)

    // The next login step keeps the action of the step before it.
    fun prepareIntent(activity: AppCompatActivity, newIntent: Intent) = copyActionExtra(activity, newIntent)

    fun withLoginState(activity: AppCompatActivity, newIntent: Intent) = copyActionExtra(activity, newIntent)

    fun check(activity: AppCompatActivity, newIntent: Intent) = copyActionExtra(activity, newIntent)

    fun startWithLoginCheck(activity: AppCompatActivity, newIntent: Intent) = copyActionExtra(activity, newIntent)

    // Back to the first login page, which then opens home or closes as the action says.
    fun createMainIntent(activity: AppCompatActivity): Intent = toLoginIntent(activity)

    fun createTargetIntent(activity: AppCompatActivity): Intent = toLoginIntent(activity)

    fun buildHomeIntent(activity: AppCompatActivity, intent: Intent?, actionType: Int?): Intent =
        toLoginIntent(activity, intent ?: Intent(), actionType)

    fun wrapLoginIntent(activity: AppCompatActivity, intent: Intent, actionType: Int?): Intent =
        toLoginIntent(activity, intent, actionType)

    /** Java callers reach these members as LoginChecker2.helper. */
    @JvmField
    val helper: LoginChecker2 = this
}
