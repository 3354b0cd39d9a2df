/*
 * Checks the stations user 1001 follows against two paging sources, and checks a station's home
 * view model, all against the backend rule's data. The user is logged in before each test. The
 * paging sources are loaded directly with a single refresh. The view model is polled by idling the
 * main looper until both its LiveData values arrive.
 */
package com.zenvetia.applogic.station

import android.app.Application
import android.os.Looper
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import backend.BackendServer
import com.zenvetia.applogic.home.StationListPagingSource
import com.zenvetia.applogic.home.focus.FocusStationPagingSource
import com.zenvetia.applogic.station.vm.StationHomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 16, 17 and 21: my stations (Station tab), the stations I follow, and a station's home page. */
@RunWith(RobolectricTestRunner::class)
class StationHomeTest {
    @get:Rule val backend = BackendRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun logIn() {
        backend.logIn(1001)
    }

    /**
     * One refresh with no key and a load size of 20, with placeholders off. If the source returns
     * an Error or Invalid result instead of a Page, the cast throws and the test fails.
     */
    private fun firstPage(source: PagingSource<Int, com.zenvetia.applogic.home.bean.StationInfoBean>) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
    }

    @Test
    fun myStationsAndFollowedStationsListWhatTheUserFollows() {
        // The followed source must return exactly these ids in this order. The general station
        // list only has to contain them.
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
        // Polls at most 200 times with 25 ms pauses, about 5 seconds. After a timeout the !! below
        // fails on the missing value.
        while ((model.siteInfo.value == null || model.courseList.value == null) && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertEquals("王老师", model.siteInfo.value!!.masterName)
        assertTrue(model.courseList.value!!.isNotEmpty())
    }
}
