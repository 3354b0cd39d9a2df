/*
 * Binds one coupon to the shared item layout: a usage tag whose label and colours depend on the
 * usage code, the formatted amount with text sizes scaled to its length, the name, an optional
 * description and the validity period. The class is open so the used and expired holders can call
 * this bind and then restyle the same views, and its companion provides the inflation they share.
 */
package com.zenvetia.mall.coupon

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import price.PriceFormatter
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.inflater
import com.zenvetia.mall.coupon.bean.MallCouponBean
import com.zenvetia.module.dailylogic.databinding.ItemMallCouponBinding

open class MallCouponViewHolder(val binding: ItemMallCouponBinding): RecyclerView.ViewHolder(binding.root) {

    open fun bind(item: MallCouponBean) {
        // Course usages get one colour pair and goods usages another; unmatched codes leave the
        // tag as it already is.
        when (item.couponUsage) {
            "COURSE_ALL" -> {
                binding.usageTag.text = "课程通用"
                binding.usageTag.setTextColor(Color.parseColor("#2167FF"))
                binding.usageTag.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#EEEFFF"))
            }
            "COURSE_SKU" -> {
                binding.usageTag.text = "指定课程可用"
                binding.usageTag.setTextColor(Color.parseColor("#2167FF"))
                binding.usageTag.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#EEEFFF"))
            }
            "ALL" -> {
                binding.usageTag.text = "商品通用"
                binding.usageTag.setTextColor(Color.parseColor("#FF3145"))
                binding.usageTag.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFE8EA"))
            }
            "SKU" -> {
                binding.usageTag.text = "指定商品可用"
                binding.usageTag.setTextColor(Color.parseColor("#FF3145"))
                binding.usageTag.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFE8EA"))
            }
        }
        PriceFormatter.formatAmount(item.couponAmount).let {
            binding.amount.text = it
            // Shorter amounts get larger text: under 4 characters uses 32/18 dip for amount/unit,
            // exactly 4 uses 26/14, and 5 or more uses 20/12; e.g. a 3-character string gets 32.
            binding.amount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (it.length < 4) {
                32f
            } else if (it.length < 5) {
                26f
            } else {
                20f
            })
            binding.amountUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (it.length < 4) {
                18f
            } else if (it.length < 5) {
                14f
            } else {
                12f
            })
        }
        binding.couponName.text = item.couponName
        binding.couponDesc.text = item.couponContent
        // Hidden for null as well as empty content, so no blank line is left.
        binding.couponDesc.visibility = if (item.couponContent.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.validTime.text = TimeUtils.let {
            // Both ISO times are parsed and dot-formatted, then joined with a hyphen as start-end.
            val start = it.formatDotDate(TimeUtils.parseIsoTime(item.validStartTime)) + "-"
            val end = it.formatDotDate(TimeUtils.parseIsoTime(item.validEndTime))
            start + end
        }
    }

    companion object {

        /**
         * Shared by create and the subclasses so every coupon row uses the same layout; not
         * attached because the RecyclerView does that.
         */
        fun inflateBinding(parent: ViewGroup): ItemMallCouponBinding =
            ItemMallCouponBinding.inflate(parent.inflater(), parent, false)

        fun create(parent: ViewGroup): MallCouponViewHolder =
            MallCouponViewHolder(inflateBinding(parent))
    }
}
