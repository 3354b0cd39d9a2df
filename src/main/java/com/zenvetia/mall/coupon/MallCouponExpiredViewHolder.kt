/*
 * Row holder for expired coupons: it reuses the base item layout and bind, then hides the submit
 * button, shows the expired marker and greys out every text field and the usage tag.
 */
package com.zenvetia.mall.coupon

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zenvetia.mall.coupon.bean.MallCouponBean

class MallCouponExpiredViewHolder(parent: ViewGroup): MallCouponViewHolder(MallCouponViewHolder.inflateBinding(parent)) {
    override fun bind(item: MallCouponBean) {
        // Must run first, because the base bind sets the usage tag colours that the lines below
        // overwrite.
        super.bind(item)
        binding.userSubmit.isVisible = false
        binding.couponExpried.isVisible = true
        val color = Color.parseColor("#999999")
        binding.amountUnit.setTextColor(color)
        binding.amount.setTextColor(color)
        binding.couponName.setTextColor(color)
        binding.validTime.setTextColor(color)
        binding.couponDesc.setTextColor(color)
        binding.usageTag.setTextColor(color)
        binding.usageTag.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#f0f0f0"))
    }
}
