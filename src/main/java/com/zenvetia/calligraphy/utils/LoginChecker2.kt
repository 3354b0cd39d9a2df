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
}
