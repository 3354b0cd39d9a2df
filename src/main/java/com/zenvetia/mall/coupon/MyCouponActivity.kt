/*
 * Hosts the coupon tabs: a ViewPager2 filled by MyCouponTabAdapter and linked to the TabLayout,
 * whose titles come from the same adapter. A statistics action is recorded when a page of a
 * tracked type is selected, and another when the screen is created.
 */
package com.zenvetia.mall.coupon

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.dailylogic.databinding.ActivityMyCouponBinding

class MyCouponActivity: BaseActivity() {
    private lateinit var mViewBinding: ActivityMyCouponBinding

    private fun initView() {
        val curAdapter = MyCouponTabAdapter(this)
        mViewBinding.viewPager.adapter = curAdapter
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, pos ->
            tab.setText(curAdapter.getTitleAt(pos))
        }.attach()
        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The tab type is looked up by position from the adapter; only COUPON and
                // CLASSCOUPON pages record an action, other types do nothing.
                when (curAdapter.getTypeAt(position)) {
                    MyCouponType.COUPON -> {
                        //点击全部优惠券页
                        StatisticsHelper.recordAction("coupon_tab_click", "mycouponpage")
                    }

                    MyCouponType.CLASSCOUPON -> {
                        //点击大课券页
                        StatisticsHelper.recordAction("bigclass_tab_click", "mycouponpage")
                    }

                    else -> {}
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding is assigned here, before setContentView and before initView, which
        // reads it.
        mViewBinding = ActivityMyCouponBinding.inflate(layoutInflater)

        setContentView(mViewBinding.root)
        initToolbar()
        setToolbarTitle("我的优惠券")
        initView()

        //进入我的优惠券页
        StatisticsHelper.recordAction("show", "mycouponpage")

    }
}
