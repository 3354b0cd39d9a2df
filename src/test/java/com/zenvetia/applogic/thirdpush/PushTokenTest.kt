package com.zenvetia.applogic.thirdpush

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import com.google.gson.JsonObject
import com.zenvetia.applogic.thirdpush.OEMPush.HUAWEIHmsMessageService
import config.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 58: a new token from the OEM push service registers this device for the user with the backend. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
    }

    private fun awaitDevice(regId: String): JsonObject {
        repeat(500) {
            BackendServer.store().devices[regId]?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("device $regId not registered")
    }

    @Test
    fun newHuaweiTokenRegistersTheDeviceOfTheLoggedInUser() {
        AppInfoCache.loginStatus.set(true)
        UserCache.userId.id = 1001
        UserCache.extUserId.id = 5001

        Robolectric.setupService(HUAWEIHmsMessageService::class.java).onNewToken("hms-token-1")

        val device = awaitDevice("hms-token-1")
        assertEquals(1001, device["userId"].asInt)
        assertEquals(1, device["online"].asInt)
        assertEquals("hms-token-1", AppInfoCache.getPushRegId().get())
    }
}
