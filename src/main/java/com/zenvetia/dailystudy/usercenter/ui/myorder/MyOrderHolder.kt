/*
 * Fills one order row from a MyOrderBean and switches it between two layouts. The unpaid layout
 * has cancel and pay buttons and a payment countdown. The paid layout shows the status name
 * instead. For unpaid orders, expireTime minus currentTime drives a CountDownTicker, which writes
 * back into this row through getBinding. The pay button opens OrderStatusActivity, and mall
 * products get course details attached.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import price.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.order.OrderStatusActivity
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.module.dailylogic.databinding.ItemMyOrderListBinding

class MyOrderHolder(private val binding: ItemMyOrderListBinding): RecyclerView.ViewHolder(binding.root) {

    fun getBinding(): ItemMyOrderListBinding {
        return binding
    }

    fun bind(item: MyOrderBean) = binding.run {

        picture.setImageURI(item.pictureUrl)
        name.text = item.itemName
        price.apply {
            // A missing coupon, or one that converts to 0, shows 无; any other value is shown as a
            // negative yuan amount.
            if (item.couponAmount == null || item.couponAmount.toInt() == 0) {
                setText("无")
            } else {
                setText("-¥${PriceFormatter.format(item.couponAmount.toDouble())}")
            }
        }
        if (item.orderStatus == "UNPAID") {
            cancelPay.visibility = View.VISIBLE
            // When either time is null the countdown label is not set here.
            if (item.expireTime != null && item.currentTime != null) {
                // Read as milliseconds by CountDownTimer, so an expireTime of 1,800,000 and a
                // currentTime of 1,200,000 leave 600,000 ms, a ten-minute countdown.
                val restTime = item.expireTime - item.currentTime
                if (restTime > 0) {
                    CountDownTicker(restTime, this@MyOrderHolder).start()
                } else {
                    // A remaining time of zero or less blanks the label instead of starting a
                    // ticker.
                    countdown.text = ""
                }
            }
            payLabel.text = "待付款："
            statusName.visibility = View.GONE
            payButton.run {
                this.visibility = View.VISIBLE
                setOnClickListener {
                    StatisticsHelper.recordAction("click_paid_btn", "unpaid_listpage")
                    // Mall products open the order status page. Every other type goes to the screen
                    // that pays an order by its number, the order status page of a course order.
                    if (item.orderTypeLabel == "MINI_MALL_PRODUCT") {
                        // Mall products only open the order status page when all course info is present
                        if (!item.itemNo.isNullOrEmpty() && !item.courseId.isNullOrEmpty() && item.courseType != null) {
                            OrderStatusActivity.launch(itemView.context, item.orderNumber, 1, OrderExtBean(item.courseId, item.courseType))
                        }
                    } else {
                        OrderStatusActivity.launch(itemView.context, item.orderNumber, 1)
                    }
                }
            }
        } else {
            // Any status other than UNPAID hides the payment controls and the countdown's cancel
            // button, and shows the status name.
            cancelPay.visibility = View.GONE

            payLabel.text = "实际付款："
            statusName.visibility = View.VISIBLE
            payButton.visibility = View.GONE
        }
        // The paid amount and status name are set for both layouts, although the status name is
        // only visible for orders that are not unpaid.
        paidAmount.text = "¥ ${PriceFormatter.format(item.paidAmount)}"
        statusName.text = item.orderStatusName

    }
}
