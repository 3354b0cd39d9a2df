/*
 * Creates MyOrderHolder rows and binds each MyOrderBean by position. Row taps and cancel-button
 * taps both go to the adapter's callback.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.module.dailylogic.databinding.ItemMyOrderListBinding

class MyOrderListAdapter: BaseNoHeadRecyclerAdapter<MyOrderBean, MyOrderHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOrderHolder {
        return MyOrderHolder(ItemMyOrderListBinding.inflate(parent.getLayoutInflate(), parent, false))
    }

    override fun onBindViewHolder(holder: MyOrderHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        holder.itemView.setOnClickListener {
            // With no callback set, taps do nothing.
            getCallback()?.onItemClick(holder.itemView, position)
        }

        holder.getBinding().cancelPay.setOnClickListener {
            // The cancel button reports through onItemLongClick, which OrderItemListener answers
            // with the cancel dialog. The position is the one captured when the row was bound.
            getCallback()?.onItemLongClick(holder.getBinding().cancelPay, position)
        }
    }

}
