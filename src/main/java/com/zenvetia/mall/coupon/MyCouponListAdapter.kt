/*
 * Shows the user's coupons in one of three looks: valid, used or expired. getDataItemViewType
 * picks the look from each item's reqStatus and couponStatus, and onCreateDataViewHolder maps that
 * type to a holder class. onBindDataViewHolder fills the holder and sets a click handler that logs
 * a statistics event. It tells the callback the index only when the coupon is valid.
 */
package com.zenvetia.mall.coupon

import android.view.View
import android.view.ViewGroup

import com.zenvetia.calligraphy.base.HFRecyclerViewAdapter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.mall.coupon.bean.MallCouponBean

class MyCouponListAdapter : HFRecyclerViewAdapter<MallCouponBean, MallCouponViewHolder>() {
    private val validType: Int = 0
    private val usedType: Int = 1
    private val expiredType: Int = 2

    private fun onCouponClick(position: Int, view: View) {
        StatisticsHelper.instance.recordMulti(
            "couponcard_btn_click",
            "mycouponpage",
            arrayOf(getItem(position).couponId.toString())
        )

        // Only still-valid coupons react to a click
        if (getDataItemViewType(position) == validType) {
            callback?.onItemIndexChanged(position)
        }
    }

    /**
     * reqStatus 1 always means valid. reqStatus 2 with couponStatus 1 means expired. Anything else
     * is shown as used, for example reqStatus 2 with couponStatus 3.
     */
    override fun getDataItemViewType(position: Int): Int {
        val item = getItem(position)
        if (item.reqStatus == 1) {
            return validType
        } else if (item.reqStatus == 2 && item.couponStatus == 1) {
            return expiredType
        }
        return usedType
    }

    override fun onBindDataViewHolder(holder: MallCouponViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The click handler captures the position it was bound at and is replaced on every bind.
        holder.binding.root.setOnClickListener {
            onCouponClick(position, it)
        }
    }

    override fun onCreateDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MallCouponViewHolder {
        // validType, and any type not matched here, gets the default holder.
        return if (viewType == usedType) {
            MallCouponUsedViewHolder(parent)
        } else if (viewType == expiredType) {
            MallCouponExpiredViewHolder(parent)
        } else {
            MallCouponViewHolder.create(parent)
        }
    }
}
