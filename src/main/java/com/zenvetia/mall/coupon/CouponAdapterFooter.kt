/*
 * Footer row for the coupon list that switches between a clickable load-more control and a no-more
 * notice; either call makes the whole row visible and hides the other control.
 */
package com.zenvetia.mall.coupon

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.inflater
import com.zenvetia.module.dailylogic.databinding.MallCouponFooterBinding

class CouponAdapterFooter(private val binding: MallCouponFooterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call replaces the earlier click listener, so only the latest callback runs on a tap.
     */
    fun showLoadMore(listener: () -> Unit) {
        binding.loadMore.setOnClickListener { listener() }
        binding.root.isVisible = true
        binding.loadMore.isVisible = true
        binding.noMore.isVisible = false
    }

    fun showNoMore() {
        binding.root.isVisible = true
        binding.loadMore.isVisible = false
        binding.noMore.isVisible = true
    }

    companion object {
        /**
         * Inflates with attachToParent false because the RecyclerView attaches the holder's view
         * itself.
         */
        fun create(parent: ViewGroup): CouponAdapterFooter =
            MallCouponFooterBinding.inflate(parent.inflater(), parent, false).let {
                CouponAdapterFooter(it)
            }
    }
}
