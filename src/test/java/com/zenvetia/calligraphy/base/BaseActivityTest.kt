/*
 * Uses an empty subclass of BaseActivity to exercise two inherited behaviours: the loading dialog
 * fragment shown under the tag "CommonLoadingDialog", and LoginChecker's login prompt.
 * AppContextHolder and MMKV are initialized before each test builds a screen.
 * AppInfoCache.loginStatus is set directly to switch between the logged-out and logged-in cases.
 */
package com.zenvetia.calligraphy.base

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.utils.LoginChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /**
     * An empty subclass, so Robolectric can build the base class's behaviour as a real activity.
     */
    class Screen : BaseActivity()

    @Before
    fun setUp() {
        AppContextHolder.init(ApplicationProvider.getApplicationContext())
        MMKV.initialize(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun aScreenShowsAndHidesItsLoadingDialog() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()

        // Called twice, so showing while already shown is exercised. The lookup below then finds a
        // fragment under the tag.
        screen.showLoading()
        screen.showLoading()
        // Idles the main looper so posted work, such as fragment transactions, runs before the tag
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val loading = screen.supportFragmentManager.findFragmentByTag("CommonLoadingDialog")
        assertNotNull(loading)

        screen.dismissLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("CommonLoadingDialog"))
    }

    @Test
    fun aLoginGatedActionPromptsForLoginOnlyWhenLoggedOut() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()

        AppInfoCache.loginStatus.set(false)
        // Returns true when logged out, and a dialog is shown with the login string on its
        // positive button.
        assertTrue(LoginChecker.checkLoginOrPrompt(screen))
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        assertEquals(screen.getString(app.res2.StringIds.core_login), prompt.getButton(DialogInterface.BUTTON_POSITIVE).text)

        // Clears the recorded dialogs, so the null check below means no new prompt was shown.
        ShadowDialog.reset()
        AppInfoCache.loginStatus.set(true)
        // Returns false when logged in.
        assertFalse(LoginChecker.checkLoginOrPrompt(screen))
        assertNull(ShadowDialog.getLatestDialog())
    }
}
