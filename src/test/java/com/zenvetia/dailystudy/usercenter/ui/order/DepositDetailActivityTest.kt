/*
 * Tests the deposit detail screen against the mall test backend, which is started before each
 * test. The first test opens the screen from createIntent and checks the number and amount of
 * deposit D6001. The second opens the paid tab of the order list, taps the row of D6002 and builds
 * the activity that tap started.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import androidx.test.core.app.ApplicationProvider
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderListActivity
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderListAdapter
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderListFragment
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderType
import com.zenvetia.mall.MallTestBackend
import com.zenvetia.module.dailylogic.databinding.FragmentMyOrderListBinding
import com.zenvetia.mall.MallTestBackend.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 52, deposits: a deposit's detail page, opened by its class and live, shows it. */
@RunWith(RobolectricTestRunner::class)
class DepositDetailActivityTest {

    @Before
    fun setUp() = MallTestBackend.start()

    @Test
    fun aDepositShowsItsDetail() {
        // The two ints are passed to createIntent as given; the screen loads its deposit from the
        // backend.
        val intent = DepositDetailActivity.createIntent(ApplicationProvider.getApplicationContext(), 21, 13)
        val screen = Robolectric.buildActivity(DepositDetailActivity::class.java, intent).setup().get()
        // The number view starts out empty, so a non-empty text means the deposit has loaded.
        await("deposit") { screen.binding.tvDepositNo.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("D6001", screen.binding.tvDepositNo.text.toString())
        assertEquals("¥50.00", screen.binding.tvDepositAmount.text.toString())
    }

    @Test
    fun aPaidDepositOpensFromMyOrders() {
        val orders = Robolectric.buildActivity(MyOrderListActivity::class.java).setup().get()
        val paid = orders.supportFragmentManager.fragments.filterIsInstance<MyOrderListFragment>()
            .first { it.arguments?.getParcelable<MyOrderType>("bundleData") == MyOrderType.ALPAY }
            .let { FragmentMyOrderListBinding.bind(it.requireView()).recyclerView }
        // indexOfFirst gives -1 while D6002 is missing, and takeIf turns that into null so await
        // keeps polling; once found, the value is the row's position.
        val row = await("the paid deposit") { (paid.adapter as MyOrderListAdapter).getDataList().indexOfFirst { it.orderNumber == "D6002" }.takeIf { it >= 0 } }
        // The row needs a layout pass before it has a view holder to click.
        paid.measure(0, 0)
        paid.layout(0, 0, 1080, 1920)
        paid.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

        // The row's tap starts the detail screen from the order list activity, so its intent is
        // taken from that activity's shadow.
        val screen = Robolectric.buildActivity(DepositDetailActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        assertEquals("D6002", await("deposit") { screen.binding.tvDepositNo.text.toString().takeIf { it.isNotEmpty() } })
    }
}
