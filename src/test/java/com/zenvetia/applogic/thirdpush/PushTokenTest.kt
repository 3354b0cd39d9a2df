/*
 * Hands a token to a Robolectric-built Huawei message service. It then polls the backend store
 * until a device appears under that token. The test checks that the device belongs to the
 * logged-in user and is marked online, and that AppInfoCache kept the token as the push
 * registration id.
 */
package com.zenvetia.applogic.thirdpush

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import backend.BackendRule
import backend.BackendServer
import com.google.gson.JsonObject
import com.zenvetia.applogic.thirdpush.OEMPush.HUAWEIHmsMessageService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 58: a new token from the OEM push service registers this device for the user with the backend. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    @get:Rule val backend = BackendRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Polls the store's devices up to 500 times, 10 ms apart. The return inside let leaves
     * awaitDevice as soon as the entry exists. Otherwise it throws AssertionError.
     */
    private fun awaitDevice(regId: String): JsonObject {
        repeat(500) {
            BackendServer.store().devices[regId]?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("device $regId not registered")
    }

    @Test
    fun newHuaweiTokenRegistersTheDeviceOfTheLoggedInUser() {
        // Logged in before the token arrives, so the registration can be tied to user 1001.
        backend.logIn(1001)

        Robolectric.setupService(HUAWEIHmsMessageService::class.java).onNewToken("hms-token-1")

        val device = awaitDevice("hms-token-1")
        assertEquals(1001, device["userId"].asInt)
        assertEquals(1, device["online"].asInt)
        assertEquals("hms-token-1", AppInfoCache.getPushRegId().get())
    }
}
