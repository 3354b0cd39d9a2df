/*
 * Binds one coupon to its list row. The amount is formatted by PriceFormatter and sized by its
 * length, the claim text follows hasStatus, and the usage code becomes a display label. create
 * inflates the binding without attaching it, which leaves that to RecyclerView.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import price.PriceFormatter
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponBean
import com.zenvetia.module.dailylogic.databinding.ItemBuyVipCouponBinding

class VipCouponViewHolder(private val binding: ItemBuyVipCouponBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(item: VipCouponBean, onClick: ((VipCouponBean) -> Unit)? = null) {
        binding.tvCouponUsage.text = item.couponUsage
        // Example: a six-character formatted amount drops to 18dp and a five-character one stays
        // at 24dp; dip units do not follow the user's font scale.
        val price = PriceFormatter.formatPrice(item.couponAmount)
        // Long amounts get a smaller font so they fit the coupon
        binding.tvCouponAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,if (price.length > 5) 18f else 24f)
        binding.tvCouponAmount.text = PriceFormatter.formatPrice(item.couponAmount)
        binding.tvReceive.text = if (item.hasStatus) "已领取" else "领取"
        // Any usage code other than the four listed, including an empty one, leaves the label
        // blank.
        binding.tvCouponUsage.text = when (item.couponUsage) {
            "ALL" -> "商城通用"
            "SKU" -> "指定商品可用"
            "COURSE_ALL" -> "课程通用"
            "COURSE_SKU" -> "指定课程可用"
            else -> ""
        }
    }

    companion object {
        fun create(parent: ViewGroup): VipCouponViewHolder {
            val binding = ItemBuyVipCouponBinding
                .inflate(LayoutInflaterUtils.getLayoutInflater(parent), parent, false)
            return VipCouponViewHolder(binding)
        }
    }
}
