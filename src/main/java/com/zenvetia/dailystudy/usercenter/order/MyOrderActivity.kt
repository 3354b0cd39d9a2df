/*
 * Hosts the user's orders as tabs, one OrderFragment per status key in a ViewPager linked to a
 * TabLayout. A site app gets only the "ALL" and "UNPAID" tabs, and other builds add
 * "WAIT_RECEIVING" and "REFUND". The page-show event is logged on each onCreate.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.os.Bundle
import androidx.activity.viewModels
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.order.adapter.TabAdapter
import com.zenvetia.module.dailylogic.databinding.ActiityMyOrderBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding

class MyOrderActivity : BaseActivity() {

    val binding by ActivityViewBinding(ActiityMyOrderBinding::class.java, this)

    private val viewModel by viewModels<OrderViewModel>()

    private fun initView() {
        // Linked before the adapter is set; setupWithViewPager listens for adapter changes, so
        // tabs are built when the adapter below is assigned.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // With at most four tabs, a limit of 4 keeps every tab's fragment alive while switching.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = TabAdapter<OrderFragment>(supportFragmentManager).apply {
            addFragment(OrderFragment.create("ALL"), "全部")
            addFragment(OrderFragment.create("UNPAID"), "待付款")
            // For a site app the pager holds two pages instead of four.
            if (!AppConfig.isSiteApp()) {
                addFragment(OrderFragment.create("WAIT_RECEIVING"), "待收货")
                addFragment(OrderFragment.create("REFUND"), "退款/售后")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // create the binding before super.onCreate
        binding
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate because it uses supportFragmentManager and the binding's
        // views.
        initView()
        setTitleText("我的订单")
        StatisticsHelper.recordMulti("dingdan_page_show", "mydingdan_page")
    }
}
