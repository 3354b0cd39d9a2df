/*
 * Mounts MineFragment into a bare FragmentActivity for a given logged-in user and reads its
 * RecyclerView rows to check which tools, features and marks that user sees. The fragment fills
 * its lists from the backend after it is added, so checks are wrapped in await with a takeIf that
 * stays null until the awaited text shows up. The role check also stores the station id in
 * UserCache. The About row's URL is fetched over HTTP to show the backend serves that page.
 */
package com.zenvetia.applogic.mine

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.res3.ViewIds
import app.storage.UserCache
import backend.BackendRule
import backend.await
import backend.texts
import com.zenvetia.applogic.home.focus.StationFocusListActivity
import com.zenvetia.dailystudy.CommonConfigManager
import kotlinx.coroutines.runBlocking
import config.ApiConfig
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Mine tab (job 35) against the backend stand-in: the tools a station master gets, and what its features open. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @get:Rule val backend = BackendRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Login comes before the fragment is added, so the fragment's first requests carry this user.
     */
    private fun openMineTab(userId: Int): FragmentActivity {
        backend.logIn(userId)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        return activity
    }

    private fun FragmentActivity.rows(id: Int): List<View> {
        val list = findViewById<RecyclerView>(id)!!
        // Measuring and laying the list out at 1080 by 1920 makes the RecyclerView create and bind
        // its row views, so childCount counts them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun FragmentActivity.tools() = rows(ViewIds.mine_tools).flatMap { it.texts() }

    @Test
    fun onlyAStationMasterGetsTheManagerTools() {
        val member = openMineTab(1001)
        // Waiting for the member tool first shows the list has loaded, so the absence of the
        // master-only tool below is meaningful.
        await { member.tools().takeIf { "申请站长" in it } }
        assertFalse("开始直播" in member.tools())

        // user 1002 is the master of station 1
        val master = openMineTab(1002)
        val tools = await { master.tools().takeIf { "开始直播" in it } }
        // Compares the whole list, so both the set of tools and their order are fixed.
        assertEquals(listOf("开始直播", "分销平台", "我的钱包", "站长收益", "设置", "关于我们"), tools)
        assertEquals(1, UserCache.siteId.get())

        // the third feature, the stations joined
        master.rows(ViewIds.mine_feature)[2].performClick()
        assertEquals(StationFocusListActivity::class.java.name, shadowOf(master).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMemberGetsTheVipMark() {
        // user 1002 holds a membership (sku 1), user 1001 none; the login tail fetches the memberships
        for ((user, mark) in listOf(1002 to View.VISIBLE, 1001 to View.GONE)) {
            backend.logIn(user)
            // The memberships are fetched after each login, so the tab opened next reads this
            // user's membership.
            runBlocking { CommonConfigManager.allConfigReq(true) }
            assertEquals(mark, openMineTab(user).findViewById<View>(ViewIds.vip_icon)!!.visibility)
        }
    }

    /** "关于我们" opens the About web page under the host setting, which the backend serves. */
    @Test
    fun aboutOpensTheAboutPage() {
        val mine = openMineTab(1001)
        await { mine.rows(ViewIds.mine_tools).firstOrNull { "关于我们" in it.texts() } }.performClick()
        val url = shadowOf(app).nextStartedActivity.getStringExtra("url")!!
        // The URL is passed as the assertion message, so a failure prints it.
        assertTrue(url, url.startsWith(ApiConfig.backendOrigin() + "/h5/about?appBrandKey="))
        val page = URL(url).openConnection() as HttpURLConnection
        assertEquals("text/html;charset=UTF-8", page.contentType)
    }
}
