package com.zenvetia.applogic.station

import com.zenvetia.calligraphy.base.AppContextHolder
import com.tencent.mmkv.MMKV
import android.app.Application
import android.os.Looper
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import com.zenvetia.applogic.home.StationListPagingSource
import com.zenvetia.applogic.home.focus.FocusStationPagingSource
import com.zenvetia.applogic.station.vm.StationHomeViewModel
import config.ApiConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 16, 17 and 21: my stations (Station tab), the stations I follow, and a station's home page. */
@RunWith(RobolectricTestRunner::class)
class StationHomeTest {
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

    private fun firstPage(source: PagingSource<Int, com.zenvetia.applogic.home.bean.StationInfoBean>) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
    }

    @Test
    fun myStationsAndFollowedStationsListWhatTheUserFollows() {
        val follows = BackendServer.store().users[1001]!!.getAsJsonArray("follows").map { it.asInt }
        assertEquals(follows, firstPage(FocusStationPagingSource()).data.map { it.id })
        assertTrue(firstPage(StationListPagingSource()).data.map { it.id }.containsAll(follows))
    }

    @Test
    fun aStationHomePageShowsItsMasterAndLives() {
        val model = StationHomeViewModel(app)
        model.loadSiteInfo(1)
        model.loadCourseList(1)
        var tries = 0
        while ((model.siteInfo.value == null || model.courseList.value == null) && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertEquals("王老师", model.siteInfo.value!!.masterName)
        assertTrue(model.courseList.value!!.isNotEmpty())
    }
}
