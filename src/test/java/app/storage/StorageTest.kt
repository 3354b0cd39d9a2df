/*
 * Checks that values written through AppInfoCache, DeviceCache and SimpleCache are read back after
 * MMKV is initialised again. It also checks that keys never set, or removed, fall back to their
 * defaults. restart() runs before each test and is called again in each test, between the writes
 * and the reads.
 */
package app.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** A new process: MMKV reads its files again. */
    @Before
    fun restart() {
        MMKV.initialize(context)
    }

    @Test
    fun valuesSurviveARestart() {
        AppInfoCache.confirmUserPrivacy.set(true)
        // Writes use both the value property and set(), and some reads go through getter
        // functions, so both access styles must agree on what is stored.
        AppInfoCache.loginCountryCode.value = "CN,86"
        AppInfoCache.showedRecommendPaintingMsgIds.value = hashSetOf(3, 5)
        DeviceCache.putLong("lastUpdateImInfoTime", 42L)
        SimpleCache.putBoolean("uploadInfoForPromoted", true)

        restart()

        assertTrue(AppInfoCache.getConfirmUserPrivacy().get())
        assertEquals("CN,86", AppInfoCache.loginCountryCode().get())
        assertEquals(hashSetOf(3, 5), AppInfoCache.showedRecommendPaintingMsgIds.get())
        assertEquals(42L, DeviceCache.getLong("lastUpdateImInfoTime", 0L))
        assertTrue(SimpleCache.getBoolean("uploadInfoForPromoted", false))
    }

    @Test
    fun defaultsUntilSetAndAfterRemoval() {
        // Read before anything is written in this test, so these are the defaults the getters fall
        // back to.
        assertEquals("HK,852", AppInfoCache.loginCountryCode.get())
        assertFalse(AppInfoCache.loginIsAbroad.get())
        assertEquals(-1L, DeviceCache.getLong("missing", -1L))

        AppInfoCache.loginCountryCode.set("CN,86")
        AppInfoCache.loginCountryCode.remove()
        DeviceCache.putString("push_data", "x")
        DeviceCache.clearAll()
        // The removal and clearAll() are followed by a restart, so the defaults below show the
        // removals reached storage.
        restart()

        assertEquals("HK,852", AppInfoCache.loginCountryCode.get())
        assertEquals("", DeviceCache.getString("push_data", ""))
    }
}
