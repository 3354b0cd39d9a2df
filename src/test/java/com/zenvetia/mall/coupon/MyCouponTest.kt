package com.zenvetia.mall.coupon

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import backend.BackendRule
import backend.BackendServer
import backend.await
import backend.texts
import com.zenvetia.dailystudy.usercenter.ui.coupon.CouponActivity
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My coupons (job 47): the coupons user 1001 holds (coupon 1, "字帖满 30 减 5"), on the two screens that list them. */
@RunWith(RobolectricTestRunner::class)
class MyCouponTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun logIn() {
        backend.logIn(1001)
    }

    /** The texts of the list's first row, once it is laid out. */
    private fun RecyclerView.firstRow(): List<String>? = row(0)

    /** The texts of the list's row at [position], once it is laid out. */
    private fun RecyclerView.row(position: Int): List<String>? {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)?.itemView?.texts()
    }

    @Test
    fun theHeldCouponsShow() {
        val mine = Robolectric.buildActivity(MyCouponActivity::class.java).setup().get()
        val tab = await("the coupon tab") { mine.supportFragmentManager.fragments.filterIsInstance<MallCouponFragment>().firstOrNull()?.view }
        val row = await("the held coupon's row") { tab.findViewById<RecyclerView>(R.id.recycler_view)!!.firstRow()?.takeIf { "字帖满 30 减 5" in it } }
        // the coupon's dates (seed: 2024-01-01 to 2099-12-31)
        assertTrue(row.toString(), "2024.01.01-2099.12.31" in row)
        // the second tab lists them as the usable coupons' screen does
        mine.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        val second = await("the second tab") { mine.supportFragmentManager.fragments.filterIsInstance<MyOrderListCouponFragment>().firstOrNull()?.view }
        await("the held coupon's row") { second.findViewById<RecyclerView>(R.id.recycler_view)!!.firstRow()?.contains("¥5") }

        val usable = Robolectric.buildActivity(CouponActivity::class.java).setup().get()
        await("the held coupon's row") { usable.findViewById<RecyclerView>(R.id.recycler_view)!!.firstRow()?.contains("¥5") }
    }

    @Test
    fun loadMoreShowsTheUsedCoupons() {
        // user 1001 has also used coupon 2: it is listed only after "加载更多"
        BackendServer.store().users.getValue(1001).getAsJsonArray("coupons").add(JsonObject().apply { addProperty("couponId", 2); addProperty("used", 1) })
        // on a page not yet drawn the coupons come before the list's first layout, as when the tab's view is made again
        val page = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        val tab = MallCouponFragment().also { page.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        await("the coupons") { tab.viewModel.couponsData.value }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        await("the held coupon's row") { list.firstRow()?.contains("字帖满 30 减 5") }
        list.findViewById<View>(R.id.load_more)!!.performClick()
        await("the used coupon's row") { list.row(1)?.contains("全场满 100 减 20") }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.no_more)!!.visibility)
    }
}
