/*
 * Drives OnlyForTestActivity through its binding: typing a user id and pressing update, then
 * pressing the HTTP switch. After each step it checks the stored values and the activity's
 * "recently modified" flags. The steps depend on their order. The user-id flag must be clear at
 * the start. resetFlags() is called last, to show that it clears the user-id flag and leaves the
 * HTTP flag set.
 */
package com.zenvetia.calligraphy.test

import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppContextHolder
import config.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestFlag

/** Job 63: the test screen sets a user id without a login and switches to the test server; a reset keeps only the latter. */
@RunWith(RobolectricTestRunner::class)
class OnlyForTestActivityTest {

    @Test
    fun userIdAndTestServerFlags() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        AppContextHolder.init(ApplicationProvider.getApplicationContext())
        val screen = Robolectric.buildActivity(OnlyForTestActivity::class.java).setup().get()
        // The user-id flag starts clear.
        assertFalse(OnlyForTestActivity.isRecentlyModified(TestFlag.MODIFY_USER_ID))

        // Setting the id through the screen also sets loginStatus to true, with no login call.
        screen.binding.inputUserid.setText("4242")
        screen.binding.useridUpdate.performClick()
        assertEquals(4242, UserCache.userId.get())
        assertTrue(AppInfoCache.loginStatus.get())
        assertTrue(OnlyForTestActivity.isRecentlyModified(TestFlag.MODIFY_USER_ID))

        screen.binding.userHttp.performClick()
        // The HTTP button sets Settings.httpFlag and marks its own flag.
        assertTrue(Settings.httpFlag.get())
        assertTrue(OnlyForTestActivity.isRecentlyModified(TestFlag.MODIFY_USE_HTTP))

        // After the reset, only MODIFY_USE_HTTP still reads as recently modified.
        OnlyForTestActivity.resetFlags()
        assertFalse(OnlyForTestActivity.isRecentlyModified(TestFlag.MODIFY_USER_ID))
        assertTrue(OnlyForTestActivity.isRecentlyModified(TestFlag.MODIFY_USE_HTTP))
    }
}
