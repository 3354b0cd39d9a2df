package app.retrofit

import app.storage.AppInfoCache
import backend.BackendRule
import com.google.gson.JsonObject
import com.zenvetia.applogic.mine.vm.MineApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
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
    @get:Rule val backend = BackendRule()

    @Test
    fun signedGatewayCallCarriesTheStoredUser() = runBlocking {
        backend.logIn(1001)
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
