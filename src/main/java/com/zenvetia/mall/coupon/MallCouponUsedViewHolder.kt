/*
 * Row holder for used coupons: it reuses the base item layout and bind, disables and relabels the
 * submit button, and recolours the fields and usage tag, keeping the amount and name darker than
 * the description and tag.
 */
package com.zenvetia.mall.coupon

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import com.zenvetia.mall.coupon.bean.MallCouponBean

class MallCouponUsedViewHolder(parent: ViewGroup): MallCouponViewHolder(MallCouponViewHolder.inflateBinding(parent)) {
    override fun bind(item: MallCouponBean) {
        // Must come first, since the base bind sets the usage tag colours that are overwritten
        // below.
        super.bind(item)
        binding.userSubmit.isEnabled = false
        binding.userSubmit.text = "已使用"
        val color = Color.parseColor("#999999")
        val color2 = Color.parseColor("#282828")
        val time = Color.parseColor("#666666")
        binding.userSubmit.setTextColor(color)
        binding.amountUnit.setTextColor(color2)
        binding.amount.setTextColor(color2)
        binding.couponName.setTextColor(color2)
        binding.validTime.setTextColor(time)
        binding.couponDesc.setTextColor(color)
        binding.usageTag.setTextColor(color)
        binding.usageTag.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#f0f0f0"))
    }
}
