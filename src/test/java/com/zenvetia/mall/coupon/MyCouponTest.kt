package com.zenvetia.mall.coupon

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import backend.BackendRule
import backend.await
import backend.texts
import com.zenvetia.dailystudy.usercenter.ui.coupon.CouponActivity
import com.zenvetia.module.dailylogic.R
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
    private fun RecyclerView.firstRow(): List<String>? {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(0)?.itemView?.texts()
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
}
