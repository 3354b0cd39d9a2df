/*
 * Shows the user's coupons. onCreate sets the title, subscribes to the view model's coupon
 * LiveData and only then asks it to load, so the observer is in place before any result arrives.
 * Each emission switches between the list and the empty view, and a non-empty list gets a fresh
 * CouponAdapter.
 */
package com.zenvetia.dailystudy.usercenter.ui.coupon

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.resources.ColorRes
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.mall.entity.UsableCoupons
import com.zenvetia.module.dailylogic.databinding.ActivityCouponBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding

class CouponActivity : BaseActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this)[CouponViewModel::class.java]
    }

    private val binding by ActivityViewBinding(ActivityCouponBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Create the binding before the base class sets up the page
        binding
        super.onCreate(savedInstanceState)
        setPageTitle("我的优惠券")
        initView()
        viewModel.loadCoupons()
    }

    private fun initView() {
        viewModel.coupons.observe(this) {
            showCoupons(it)
        }
    }

    private fun showCoupons(coupons: List<UsableCoupons>?) {
        // Null and empty lists both show the empty view, which is what the view model posts when
        // the first load fails.
        if (coupons == null || coupons.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            // A new adapter is built on every emission rather than refilling the old one.
            binding.recyclerView.adapter = CouponAdapter().apply {
                setItems(coupons)
            }
            // The count check stops repeated emissions from stacking another transparent divider
            // with a 16dp margin onto the list each time.
            if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(
                SimpleItemDecoration.Builder()
                    .color(AndroidUtils.getColor(this, ColorRes.transparent))
                    .showDivider(true)
                    .margin(PhoneUtils.dpToPx(this, 16f).toInt())
                    .build()
            )
        }
    }
}
