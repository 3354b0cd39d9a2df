package com.zenvetia.applogic.distribution

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.res3.ViewIds
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import backend.until
import com.zenvetia.applogic.databinding.ActivityDistributionMarketBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 45: a station master browses the distribution market, searches it and adds goods to the station. */
@RunWith(RobolectricTestRunner::class)
class DistributionMarketTest {
    @get:Rule val backend = BackendRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun logInAsMasterOfStation2() {
        backend.logIn(1004)
        UserCache.siteId.id = 2
    }

    /** The list row that shows [name]. */
    private fun Activity.row(name: String): View? {
        val list = findViewById<ViewGroup>(ViewIds.recycler_view)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(ViewIds.tv_course_name)?.text?.toString() == name }
    }

    /** The market screen's data binding, as its layout was set. */
    private fun Activity.binding() = DataBindingUtil.getBinding<ActivityDistributionMarketBinding>(
        findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    @Test
    fun browseSearchAndAddGoodsToMyStation() {
        val market = Robolectric.buildActivity(DistributionMarketActivity::class.java).setup().get()
        // station 2's market: the other stations' goods open to distribution (not its own paints)
        val row = await { market.row("楷书字帖套装") }
        assertTrue(market.row("国画颜料 12 色") == null)

        row.findViewById<View>(ViewIds.layout_want_distribute)!!.performClick()
        val ask = await { market.supportFragmentManager.findFragmentByTag("AskAddDistributionDialog") }
        ask.requireView().findViewById<View>(ViewIds.tv_ok)!!.performClick()
        val product = BackendServer.store().product(201)
        await { product.getAsJsonArray("distributedBy").any { it.asInt == 2 }.takeIf { it } }
        // once added it leaves the market list
        await { (market.row("楷书字帖套装") == null).takeIf { it } }

        // search: the input screen keeps the keyword and opens the results
        market.findViewById<View>(ViewIds.iv_search)!!.performClick()
        val input = Robolectric.buildActivity(DistributionSearchInputActivity::class.java,
            shadowOf(market).nextStartedActivity).setup().get()
        input.findViewById<EditText>(ViewIds.et_search)!!.run {
            setText("字帖")
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        assertEquals("字帖", UserCache.distributionSearchKeyHistory.load()?.first())
        val results = Robolectric.buildActivity(DistributionSearchResultActivity::class.java,
            shadowOf(input).nextStartedActivity).setup().get()
        // found, and shown as distributing by my station (the pause button)
        val found = await { results.row("楷书字帖套装") }
        assertEquals(View.VISIBLE, found.findViewById<View>(ViewIds.btn_stop_distribute)!!.visibility)
    }

    /** A pull-up on the market's list asks for the next page and the list grows (its footer is the refresh layout's own). */
    @Test
    fun pullingUpLoadsTheNextPage() {
        val store = BackendServer.store()
        for (id in 301..310) store.products[id] = store.product(201).deepCopy().apply { addProperty("productSpuId", id) }
        val market = Robolectric.buildActivity(DistributionMarketActivity::class.java).setup().get()
        val binding = market.binding()
        val list = binding.includeRefresh.recyclerView
        until { list.adapter!!.itemCount == 10 }
        // the first page's finishLoadMore(500) has run, as it has before a user pulls
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.includeRefresh.refreshLayout.autoLoadMore()
        until(tick = Duration.ofMillis(50)) { list.adapter!!.itemCount == 11 }
    }

    /** The sort tabs read their words and lie side by side, so a tap on "销量" sorts by sales. */
    @Test
    fun sortTabsShowTheirWordsAndTakeTheirTaps() {
        val market = Robolectric.buildActivity(DistributionMarketActivity::class.java).setup().get()
        val binding = market.binding()
        val tabs = listOf(binding.allText, binding.saleText, binding.incomeText)
        assertEquals(listOf("全部", "销量", "收益"), tabs.map { it.text.toString() })
        until { tabs.all { it.width > 0 && it.height > 0 } }
        assertEquals(3, tabs.map { it.left to it.top }.distinct().size)

        val at = IntArray(2).also { binding.saleText.getLocationInWindow(it) }
        val x = at[0] + binding.saleText.width / 2f
        val y = at[1] + binding.saleText.height / 2f
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            market.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(DistributionMarketActivity.FilterType.SALE,
            ViewModelProvider(market)[DistributionMarketViewModel::class.java].filterType.value)
    }

    /** The detail screen may ask to remove a sku the list no longer holds; the market then stays as it is. */
    @Test
    fun aRemovalOfAnUnlistedSkuKeepsTheList() {
        val market = Robolectric.buildActivity(DistributionMarketActivity::class.java).setup().get()
        await { market.row("楷书字帖套装") }.performClick()
        val list = market.binding().includeRefresh.recyclerView
        val count = list.adapter!!.itemCount
        val removal = Intent().putExtra("bundleDataExt", true).putExtra("bundleDataExt1", 424242)
        shadowOf(market).receiveResult(shadowOf(market).nextStartedActivity, Activity.RESULT_OK, removal)
        assertEquals(count, list.adapter!!.itemCount)
    }
}
