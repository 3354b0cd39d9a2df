/*
 * Shows the class-coupon list from a CouponViewModel taken from the host activity. onViewCreated
 * subscribes to viewModel.coupons first and then requests a load, so results always arrive through
 * the observer. updateCouponList switches between the list and the empty-state views.
 */
package com.zenvetia.mall.coupon

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.dailystudy.usercenter.ui.coupon.CouponAdapter
import com.zenvetia.dailystudy.usercenter.ui.coupon.CouponViewModel
import com.zenvetia.mall.entity.UsableCoupons
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActivityCouponBinding

import com.hi.dhl.binding.viewbind.FragmentViewBinding

class MyOrderListCouponFragment : BaseFragment(R.layout.activity_coupon) {

    private val binding: ActivityCouponBinding by FragmentViewBinding(ActivityCouponBinding::class.java, this)

    /**
     * Scoping to the activity shares one instance, and its loaded coupons, with anything else that
     * gets CouponViewModel from the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[CouponViewModel::class.java]
    }

    private fun updateCouponList(list: List<UsableCoupons>?) {
        // A null list and an empty list are treated the same way.
        if (list == null || list.isEmpty()) {
            // Nothing to show: hide the list and show the empty state
            binding.recyclerView.isVisible = false
            binding.emptyHint.isVisible = true
            binding.emptyPlaceholder.isVisible = true
        } else {
            binding.recyclerView.isVisible = true
            binding.emptyHint.isVisible = false
            binding.emptyPlaceholder.isVisible = false
            // A new adapter is built on every update instead of refreshing the old one.
            binding.recyclerView.adapter = CouponAdapter().apply {
                setItems(list)
            }

            // Without this guard, each update would stack another decoration. It adds 16dp of
            // transparent spacing, including after the last item.
            if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(
                SimpleItemDecoration.Builder()
                    .setColor(
                        AndroidUtils.getColor(requireContext(), R.color.transparent)
                    )
                    .setShowLastDivider(true)
                    .setSpacing(PhoneUtils.dpToPx(requireContext(), 16f).toInt())
                    .build()
            )
        }
    }

    private fun initView() {

        // viewLifecycleOwner stops updates when the view is destroyed, so the binding is never
        // touched after that.
        viewModel.coupons.observe(viewLifecycleOwner) { list ->
            updateCouponList(list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewModel.loadCoupons()
    }
}
