package com.zenvetia.applogic.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import backend.BackendServer
import backend.await
import com.zenvetia.applogic.home.stationsetting.StattionSettingViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 18-20 (19: the recommended masters of the Discovery tab): the station view models against the backend stand-in, as user 1001 (follows station 1). */
@RunWith(RobolectricTestRunner::class)
class StationTest {
    @get:Rule val backend = BackendRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun logIn() {
        backend.logIn(1001)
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
