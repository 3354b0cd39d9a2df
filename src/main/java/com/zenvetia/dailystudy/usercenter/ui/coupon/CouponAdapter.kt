/*
 * Turns a list of UsableCoupons into rows: each row inflates ItemCouponBinding, and CouponHolder
 * fills it from the item at its position.
 */
package com.zenvetia.dailystudy.usercenter.ui.coupon

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.mall.entity.UsableCoupons
import com.zenvetia.module.dailylogic.databinding.ItemCouponBinding

class CouponAdapter : BaseNoHeadRecyclerAdapter<UsableCoupons, CouponHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHolder {
        return CouponHolder(
            ItemCouponBinding.inflate(
                parent.getLayoutInflate(),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CouponHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
