package com.zenvetia.applogic.home

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.res3.ViewIds
import backend.BackendRule
import backend.BackendServer
import backend.await
import backend.until
import com.google.android.material.tabs.TabLayout
import com.zenvetia.applogic.home.bean.StationRecommendBean
import com.zenvetia.applogic.home.focus.StationFocusListActivity
import com.zenvetia.applogic.home.holder.StationRecommendHolder
import com.zenvetia.applogic.home.stationsetting.StationSettingActivity
import com.zenvetia.applogic.home.stationsetting.StattionSettingViewModel
import com.zenvetia.applogic.home.stationsetting.holder.StationSettingHolder
import com.zenvetia.applogic.station.StationHomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
        // Nothing offered may already be followed, so the follow below must change the store.
        assertTrue(offered.none { it.siteId in follows() })

        model.focusStation(offered)
        // takeIf gives null until every offered station is in the follows list, which keeps await
        // polling; one focusStation call with the whole list must follow them all.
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
        // Pinning is refused for a station the user does not follow, so focus has to come before
        // sticky; the order of these calls is what is being checked.
        assertFalse(settings.setStationSticky(true, 2).isSuccess())  // not followed yet: refused
        assertTrue(settings.setStationFocus(true, 2).isSuccess())
        assertTrue(2 in follows())
        assertTrue(settings.setStationSticky(true, 2).isSuccess())
        // The sticky list holds only station 2, so the pin added exactly one entry.
        assertEquals(listOf(2), BackendServer.store().users[1001]!!.getAsJsonArray("sticky").map { it.asInt })

        val thumbs = BackendServer.store().sites[2]!!.get("thumbNum").asInt
        assertTrue(StationInfoViewModel().likeStation(true, 2).isSuccess())
        // thumbNum is read from the store before and after, and one like must raise it by exactly
        // one.
        assertEquals(thumbs + 1, BackendServer.store().sites[2]!!.get("thumbNum").asInt)
    }

    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder? {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)
    }

    @Test
    fun theStationListsShowTheirRows() {
        // "加入的小站": the followed station's row opens its home page
        val joined = Robolectric.buildActivity(StationFocusListActivity::class.java).setup().get()
        // row(0) gives null until the list has been filled from the backend, so await keeps
        // polling for it.
        val followed = await("the followed station's row") { joined.findViewById<RecyclerView>(ViewIds.focus_list)!!.row(0) }
        followed.itemView.performClick()
        assertEquals(StationHomeActivity::class.java.name, shadowOf(joined).nextStartedActivity.component!!.className)

        // its settings: the pin row's switch pins it
        val intent = StationSettingActivity.newIntent(app, joined.adapter.peek(0)!!, true)
        val settings = Robolectric.buildActivity(StationSettingActivity::class.java, intent).setup().get()
        // Position 2 of the settings list is the pin row; the cast fails if that row's holder type
        // changes.
        val pin = settings.findViewById<RecyclerView>(ViewIds.setting_list)!!.row(2) as StationSettingHolder
        pin.binding.settingCheckbox.performClick()
        // After the switch click, station 1 must be the only pinned station in the store.
        until("the station pinned") { BackendServer.store().users[1001]!!.getAsJsonArray("sticky").map { it.asInt } == listOf(1) }

        // Discovery's "站长推荐" (the home screen's Discovery tab, then its masters tab): the rows come through
        // the page's refresh; following the other star master from its row
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Clicking the tab's own view goes through TabLayout's click handling rather than
        // selecting the tab in code.
        home.requireViewById<TabLayout>(ViewIds.main_tablayout).getTabAt(1)!!.view.performClick()
        val discovery = await("the Discovery tab") { home.supportFragmentManager.fragments.filterIsInstance<HomeDiscoveryFragment>().firstOrNull()?.view }
        discovery.requireViewById<View>(ViewIds.tv_tab_master).performClick()
        val list = await("the masters page") { discovery.findViewById<RecyclerView>(ViewIds.recommend_stations) }
        // Each wait advances the looper clock 16 ms at a time so delayed posts of the refresh can
        // run; exactly two rows are expected.
        until("the star masters", tick = Duration.ofMillis(16)) { (list.adapter?.itemCount ?: 0) == 2 }
        // The row's position is found by siteId instead of assumed, since the test does not fix
        // the list order.
        val other = (0..1).first { ((list.adapter as StationRecommedAdapter).getItem(it) as StationRecommendBean).siteId == 2 }
        (list.row(other) as StationRecommendHolder).getBinding().focusBox.performClick()
        // The follow is confirmed in the backend store, not in the row's checkbox state.
        until("station 2 followed") { 2 in follows() }
    }
}
