package com.zenvetia.applogic.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.res3.ViewIds
import backend.BackendRule
import backend.await
import backend.until
import com.google.android.material.tabs.TabLayout
import com.zenvetia.applogic.databinding.AdapterStationRecommendListBinding
import com.zenvetia.applogic.databinding.DialogRecommendListBinding
import com.zenvetia.applogic.databinding.ItemMainTabBinding
import com.zenvetia.applogic.player.LivePlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 12-14: the home shell's bottom tabs, a course link, the "class is live now" card, and the recommended stations' route back to the stations tab. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule val backend = BackendRule()

    private fun logIn() {
        backend.logIn(1001)
    }

    private fun open(intent: Intent = Intent()): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun nextStarted(home: HomeActivity): Intent {
        var next: Intent? = null
        // nextStartedActivity consumes the intent it returns, so a found intent is kept in next
        // and the ?: stops later polls from replacing it with null.
        until { next = next ?: shadowOf(home).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun visitorsStartOnDiscoverMembersOnTheirStations() {
        val visitor = open()
        val tabs = visitor.requireViewById<TabLayout>(ViewIds.main_tablayout)
        assertEquals(listOf("小站", "发现", "我的"), (0 until tabs.tabCount).map { ItemMainTabBinding.bind(tabs.getTabAt(it)!!.customView!!).tabText.text.toString() })
        // Index 1 is the middle tab; the same check after logIn() expects index 0.
        assertEquals(1, visitor.requireViewById<ViewPager>(ViewIds.main_viewpager).currentItem)
        // Discover's own two tabs read their words, and a bar marks the selected one
        assertEquals(listOf("热门直播", "站长"), listOf(ViewIds.tv_tab_lives, ViewIds.tv_tab_master).map { visitor.requireViewById<TextView>(it).text.toString() })
        val bar = visitor.requireViewById<View>(ViewIds.indicator_lives)
        until { bar.isShown && bar.height > 0 && visitor.requireViewById<View>(ViewIds.indicator_master).visibility == View.GONE }

        logIn()
        // A new home screen opened after the login starts on tab 0, so the starting tab follows
        // the login status at creation.
        assertEquals(0, open().requireViewById<ViewPager>(ViewIds.main_viewpager).currentItem)
    }

    @Test
    fun aCourseLinkOpensTheCourseOrTheLogin() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenvetia://course?courseId=C11&isPub=0&siteId=1"))
        // Without a login, the same link starts an activity whose class name contains
        // LoginActivity instead of the course.
        assertTrue(nextStarted(open(link)).component!!.className.contains("LoginActivity"))

        logIn()
        val course = nextStarted(open(link))
        assertEquals(LivePlayActivity::class.java.name, course.component!!.className)
        assertEquals("C11", course.getStringExtra("courseId"))
    }

    @Test
    fun theLiveNowCardOpensTheLive() {
        logIn()
        val home = open()
        val card = home.requireViewById<View>(ViewIds.bottom_layout)
        until { card.visibility == View.VISIBLE }
        assertEquals("楷书基本笔画：横与竖", home.requireViewById<TextView>(ViewIds.tv_info).text.toString())

        card.performClick()
        val live = nextStarted(home)
        assertEquals(LivePlayActivity::class.java.name, live.component!!.className)
        assertEquals("C11", live.getStringExtra("courseId"))
        assertEquals(View.GONE, card.visibility)
    }

    @Test
    fun followingTheRecommendedStationsTurnsTheRunningHomeToThem() {
        logIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val pager = home.get().requireViewById<ViewPager>(ViewIds.main_viewpager)
        val dialog = await { home.get().supportFragmentManager.findFragmentByTag("StationRecommendListDialog") as? StationRecommendListDialog }
        // The pager is moved off tab 0 before the follow, so the closing check that it is back at
        // 0 shows the route switched it.
        pager.currentItem = 1
        val list = DialogRecommendListBinding.bind(dialog.requireView())
        // A RecyclerView makes no holders until it is measured and laid out; a 1080x1920 layout
        // gives position 0 a holder to find.
        list.recommendStations.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        val check = AdapterStationRecommendListBinding.bind(list.recommendStations.findViewHolderForAdapterPosition(0)!!.itemView).focusCheckBox
        check.isPressed = true
        check.performClick()
        list.tvAction.performClick()

        // Android hands the route to the running home screen only when that is single-task
        val route = nextStarted(home.get())
        // Robolectric only records the started intent, so the manifest launch mode is checked here
        // and the intent is then handed to the running screen with newIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.get().packageManager.getActivityInfo(route.component!!, 0).launchMode)
        home.newIntent(route)
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun aCourseLinkWithAnEmptyIsPubStillOpensTheCourse() {
        logIn()
        // The same link as the course test, but with nothing after isPub=; the course must still
        // open with its id.
        val course = nextStarted(open(Intent(Intent.ACTION_VIEW, Uri.parse("zenvetia://course?courseId=C11&isPub=&siteId=1"))))
        assertEquals(LivePlayActivity::class.java.name, course.component!!.className)
        assertEquals("C11", course.getStringExtra("courseId"))
    }

    @Test
    fun aSingleRecommendedStationIsStillOffered() {
        backend.logIn(1002) // follows stations 1 and 2, so station 3 alone is recommended
        val home = open()
        val dialog = await { home.supportFragmentManager.findFragmentByTag("StationRecommendListDialog") as? StationRecommendListDialog }
        assertEquals(1, DialogRecommendListBinding.bind(dialog.requireView()).recommendStations.adapter!!.itemCount)
    }
}
