/*
 * Shows VipCouponBean items in rows built by VipCouponViewHolder.create. When a row is tapped, the
 * adapter passes that row's coupon and position to the optional itemClickListener.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponBean
import com.zenvetia.dailystudy.usercenter.ui.vip.viewholder.VipCouponViewHolder

class VipCouponAdapter : BaseNoHeadRecyclerAdapter<VipCouponBean, VipCouponViewHolder>() {
    // (vipCouponBean, selectIndex)
    var itemClickListener: ((VipCouponBean, Int) -> Unit)? = null

    private fun VipCouponViewHolder.onItemClicked(position: Int, view: View) {
        // If no listener is set, the tap does nothing. The coupon is fetched again at tap time
        // from the adapter's current items, using the position captured at bind time.
        itemClickListener?.invoke(getItem(position), position)
    }

    override fun onBindViewHolder(holder: VipCouponViewHolder, position: Int) {
        val coupon = getItem(position)
        holder.apply {
            bindView(coupon)
            itemView.setOnClickListener {
                // The position is captured when the row is bound, so each rebind replaces the
                // listener with one that holds the new position.
                onItemClicked(position, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipCouponViewHolder {
        return VipCouponViewHolder.create(parent)
    }

}
