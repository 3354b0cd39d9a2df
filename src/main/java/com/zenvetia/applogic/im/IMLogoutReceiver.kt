/*
 * Listens for the IM logout broadcast and, only while a TUI user is logged in, asks
 * IMLogoutManager to log out. The broadcast's bundleData is kept in the callback and passed to
 * ImSession.onLogout only when the logout succeeds, so ImSession hears nothing after a failure.
 */
package com.zenvetia.applogic.im

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUILogin
import imsession.ImSession

class IMLogoutReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent?.action == "com.zenvetia.nanshan.IM_LOGOUT_ACTION") {
            // A missing extra becomes an empty string, so the callback never holds null.
            val bundleData = intent?.getStringExtra("bundleData") ?: ""
            if (TUILogin.isUserLogined()) {
                IMLogoutManager.logout(LogoutCallback(bundleData))
            }
        }
    }


    private class LogoutCallback(private val bundleData: String) : V2TIMCallback {

        override fun onSuccess() {
            ImSession.onLogout(bundleData)
        }

        override fun onError(code: Int, desc: String?) {
            // Retry the logout without a callback
            IMLogoutManager.logout(null)
        }
    }

}
