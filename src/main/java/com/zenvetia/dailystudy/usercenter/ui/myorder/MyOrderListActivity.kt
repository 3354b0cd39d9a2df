/*
 * Hosts the order screen. A tab layout is tied to a view pager, and its MyOrderAdapter gets one
 * page for each entry in orderTypes, the unpaid type first. The activity starts the order fetch on
 * an activity-scoped MyOrderListViewModel. The fragment on each page gets that same model from
 * this activity and observes it.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.module.dailylogic.databinding.ActivityMyOrderListBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding

class MyOrderListActivity : BaseActivity() {

    private val bindingDelegate = ActivityViewBinding(ActivityMyOrderListBinding::class.java, this)
    private val mViewBinding by bindingDelegate

    /**
     * Scoping the model to this activity lets every page fragment share the single fetch result.
     */
    private val viewModelDelegate = lazy { ViewModelProvider(this).get(MyOrderListViewModel::class.java) }
    private val viewModel by viewModelDelegate

    private val orderTypes = arrayListOf(MyOrderType.NEDDPAY, MyOrderType.ALPAY)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Initializes the view binding before super.onCreate
        mViewBinding
        // The binding is touched first so the content view exists before the base class setup
        // runs.
        super.onCreate(savedInstanceState)

        setTitleText("我的订单")
        initView()
    }

    private fun initView() = mViewBinding.run {
        tabLayout.setupWithViewPager(viewPager)
        val adapter = MyOrderAdapter(supportFragmentManager, orderTypes)
        viewPager.adapter = adapter

        // The list is fetched once, when the screen is built, for all tabs together.
        viewModel.fetchMyOrderList()
    }

}
