/*
 * Answers row events from MyOrderListAdapter for one MyOrderListFragment. A tap opens the detail
 * screen that matches the order type. The cancel event asks for confirmation first; only then does
 * the fragment cancel the order or the deposit.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.view.Gravity
import android.view.View
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.ItemEventListener
import com.zenvetia.dailystudy.usercenter.ui.order.DepositDetailActivity
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity

class OrderItemListener(private val adapter: MyOrderListAdapter, private val fragment: MyOrderListFragment): ItemEventListener {

    override fun onItemClick(view: View, position: Int) {
        val item = adapter.getItem(position)
        // Taps on unpaid rows are ignored; those rows act through their pay and cancel buttons.
        if (item.orderStatus == "UNPAID") {
            return
        }
        if (item.orderType == 1) { //正常商品订单
            fragment.startActivity(OrderDetailActivity.createIntent(fragment.requireContext(), item.orderNumber))
        } else if (item.orderType == 2) {//定金订单
            // Deposit details are looked up by classId and liveId, not by order number. Types
            // other than 1 and 2 open nothing.
            fragment.startActivity(DepositDetailActivity.createIntent(fragment.requireContext(), item.classId, item.liveId))
        }
    }

    override fun onItemLongClick(view: View, position: Int): Boolean {
        val item = adapter.getItem(position)
        // The dialog is non-blocking, so cancelOrderOrDeposit runs only later, if the user presses
        // the positive button.
        AlertDialogBuilder(fragment.requireContext())
            .setTitle("提示")
            .setMessage("您是否要取消订单？")
            .setMessageGravity(Gravity.CENTER)
            .setPositiveText("确定取消")
            .setPositiveListener { _: View ->
                fragment.cancelOrderOrDeposit(item)
            }
            .setNegativeText("不取消")
            .create()
            .show()
        // The event counts as handled whether or not the user goes on to confirm.
        return true
    }
}
