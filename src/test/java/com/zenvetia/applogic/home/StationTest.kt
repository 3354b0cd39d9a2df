package com.zenvetia.applogic.home

import com.zenvetia.calligraphy.base.AppContextHolder
import com.tencent.mmkv.MMKV
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import com.zenvetia.applogic.home.stationsetting.StattionSettingViewModel
import config.ApiConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 18-20 (19: the recommended masters of the Discovery tab): the station view models against the backend stand-in, as user 1001 (follows station 1). */
@RunWith(RobolectricTestRunner::class)
class StationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun logIn() {
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
        // What the application does at start.
        MMKV.initialize(ApplicationProvider.getApplicationContext<android.app.Application>())
        AppContextHolder.init(ApplicationProvider.getApplicationContext<android.app.Application>())
        UserCache.userId.put(1001)
        UserCache.extUserId.put(5001)
        AppInfoCache.loginStatus.put(true)
    }

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
    }

    private fun follows() = BackendServer.store().users[1001]!!.getAsJsonArray("follows").map { it.asInt }

    @Test
    fun dailyRecommendationsAreFollowedInOneGo() {
        val model = StationRecommendModel(app)
        model.getHomeRecommend()
        val offered = await { model.getHomeRecommends().value }
        assertTrue(offered.isNotEmpty())
        assertTrue(offered.none { it.siteId in follows() })

        model.focusStation(offered)
        await { follows().takeIf { f -> offered.all { it.siteId in f } } }
    }

    @Test
    fun recommendedMastersAreTheStarStations() {
        val model = StationRecommendModel(app)
        model.getData()
        val stars = await { model.getStationRecommends().value }
        val expected = BackendServer.store().sites.values.filter { it.get("star")?.asBoolean == true }.map { it.get("id").asInt }
        assertEquals(expected.sorted(), stars.map { it.siteId }.sorted())
    }

    @Test
    fun followPinAndLikeChangeTheStation() = runBlocking {
        val settings = StattionSettingViewModel()
        assertFalse(settings.setStationSticky(true, 2).isSuccess())  // not followed yet: refused
        assertTrue(settings.setStationFocus(true, 2).isSuccess())
        assertTrue(2 in follows())
        assertTrue(settings.setStationSticky(true, 2).isSuccess())
        assertEquals(listOf(2), BackendServer.store().users[1001]!!.getAsJsonArray("sticky").map { it.asInt })

        val thumbs = BackendServer.store().sites[2]!!.get("thumbNum").asInt
        assertTrue(StationInfoViewModel().likeStation(true, 2).isSuccess())
        assertEquals(thumbs + 1, BackendServer.store().sites[2]!!.get("thumbNum").asInt)
    }
}
