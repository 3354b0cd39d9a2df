/*
 * Checks that logging out of the app also ends the IM session. The test registers IMLogoutReceiver
 * for the logout action and logs into IM through IMLogoutManager. It then calls UserCache.logout()
 * and expects TUILogin, ImSession and the login flag to all be cleared. The main looper is drained
 * after each step because the login callback and the broadcast are handled on it.
 */
package com.zenvetia.applogic.im

import android.app.Application
import android.content.IntentFilter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendRule
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUILogin
import imsession.ImSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 57: logging out of the app logs the device out of IM through the logout broadcast. */
@RunWith(RobolectricTestRunner::class)
class IMLogoutTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun appLogoutEndsTheImSession() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // HomeActivity registers the receiver this way.
        context.registerReceiver(IMLogoutReceiver(), IntentFilter("com.zenvetia.nanshan.IM_LOGOUT_ACTION"))
        // Login status and IM user id are seeded first, so the logout has a logged-in state to
        // clear.
        AppInfoCache.loginStatus.put(true)
        UserCache.imUserId.set("im_7")
        IMLogoutManager.login("im_7", "sig_7", object : V2TIMCallback {
            override fun onSuccess() = ImSession.onLoginSuccess("im_7")
            override fun onError(code: Int, desc: String) = throw AssertionError(desc)
        })
        // Runs the queued login callback so that ImSession holds the id before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TUILogin.isUserLogined())
        assertEquals("im_7", ImSession.imUserId)

        // No IM call is made here, so the session can only end through the broadcast the
        // registered receiver handles.
        UserCache.logout()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(TUILogin.isUserLogined())
        assertNull(ImSession.imUserId)
        assertFalse(AppInfoCache.loginStatus.get())
    }
}
