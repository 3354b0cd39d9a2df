package app.retrofit

import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import com.google.gson.JsonObject
import com.zenvetia.applogic.mine.vm.MineApi
import config.ApiConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A Retrofit service of the app reaches the backend through the app's client: the gateway checks
 * SignatureInterceptor's signature, and the user comes from HeaderInterceptor's identity headers,
 * read from the user store on every request.
 */
@RunWith(RobolectricTestRunner::class)
class RetrofitManagerTest {

    @Before
    fun startBackend() {
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiConfig.BACKEND_HOST_SETTING)
    }

    @Test
    fun signedGatewayCallCarriesTheStoredUser() = runBlocking {
        AppInfoCache.loginStatus.set(true)
        UserCache.userId.put(1001)
        UserCache.extUserId.put(5001)
        val api = RetrofitManager.instance.createService(MineApi::class.java)

        val packages = api.listCoursePackages(JsonObject())
        assertTrue(packages.msg, packages.isSuccess)
        assertEquals(listOf(2), packages.data!!.map { it.id })

        AppInfoCache.loginStatus.set(false)
        val loggedOut = api.listCoursePackages(JsonObject())
        assertFalse(loggedOut.isSuccess)
        assertEquals(40001, loggedOut.code)
    }
}
