/*
 * Renders a flattened order list in which each order spans several rows: a head row with the order
 * number and status, one body row per product, and a tail row with amounts and action buttons. The
 * type stored in each MultiOrderBean picks both the layout and the branch of convert, so whoever
 * builds the list must put a GoodsItemEntity in type 2 rows and an OrderTail in type 3 rows.
 * Button taps pass the order number to callbacks that a screen registers through the setters; each
 * click reads the callback field at the moment it happens.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.resources.LayoutIds
import app.resources.ViewIds
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DialogUtils
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean
import com.zenvetia.mall.entity.GoodsItemEntity
import multitype.LayoutTypeDelegate
import price.PriceFormatter

class AllOrderAdapter(context: Context) : QuickWithPositionAdapter<MultiOrderBean<out CommonStatus>>(context, object :
    LayoutTypeDelegate<MultiOrderBean<out CommonStatus>> {
    /**
     * Types 1 to 3 map to the head, body and tail layouts; any other type falls back to the head
     * layout, though convert binds nothing for it.
     */
    override fun getLayoutId(viewType: Int): Int = when (viewType) {
        1 -> LayoutIds.item_all_order_head
        2 -> LayoutIds.item_all_order_body
        3 -> LayoutIds.item_all_order_tail
        else -> LayoutIds.item_all_order_head
    }

    /**
     * The view type is taken directly from the item, so a type 2 row holding anything other than a
     * GoodsItemEntity fails at the cast in convert, and the same holds for type 3 rows and
     * OrderTail.
     */
    override fun getItemType(position: Int, t: MultiOrderBean<out CommonStatus>): Int {
        return t.type
    }
}) {

    // Each callback is optional; while one is null, a tap on the matching button runs only
    // AndroidUtils.handleClick and reports nothing.
    private var payCallback: ((orderNo: String?) -> Unit)? = null
    private var cancelCallback: ((orderNo: String?) -> Unit)? = null
    private var receiveCallback: ((orderNo: String?) -> Unit)? = null
    private var addCallback: ((orderNo: String?) -> Unit)? = null

    fun setPayCallback(listener: ((orderNo: String?) -> Unit)?) {
        payCallback = listener
    }

    fun setCancelCallback(listener: ((orderNo: String?) -> Unit)?) {
        cancelCallback = listener
    }

    fun setReceiveCallback(listener: ((orderNo: String?) -> Unit)?) {
        receiveCallback = listener
    }

    fun setAddCallback(listener: ((orderNo: String?) -> Unit)?) {
        addCallback = listener
    }

    override fun convert(
        helper: BaseAdapterHelper,
        item: MultiOrderBean<out CommonStatus>,
        position: Int
    ) {
        val data = item.data
        val viewType = getItemViewType(position)
        when (viewType) {
            1 -> {
                helper.getTextView(ViewIds.tv_order_no).text = "订单编号：${data.orderNo}"
                // Two pairs of backend statuses share a label: WAIT_DELIVER and PAID both show the
                // awaiting-shipment text, and WAIT_RECEIVING and DELIVERED both show the
                // awaiting-receipt text.
                when (data.status) {
                    "UNPAID" -> {
                        helper.getTextView(ViewIds.tv_order_status).text = "待付款"
                    }
                    "WAIT_DELIVER" -> {
                        helper.getTextView(ViewIds.tv_order_status).text = "待商家发货"
                    }
                    "PAID" -> {
                        helper.getTextView(ViewIds.tv_order_status).text = "待商家发货"
                    }
                    "WAIT_RECEIVING" -> {
                        helper.getTextView(ViewIds.tv_order_status).text = "待买家收货"
                    }
                    "DELIVERED" -> {
                        helper.getTextView(ViewIds.tv_order_status).text = "待买家收货"
                    }
                    "COMPLETE" -> {
                        helper.getTextView(ViewIds.tv_order_status).text = "交易完成"
                    }
                    "CLOSED" -> {
                        helper.getTextView(ViewIds.tv_order_status).text = "订单已关闭"
                    }
                }
            }
            2 -> {
                data as GoodsItemEntity
                helper.getView<SimpleDraweeView>(ViewIds.iv_order_pic).setImageURI(data.thumbnail)
                helper.getTextView(ViewIds.tv_shop_name).text = data.productName
                helper.getTextView(ViewIds.tv_shop_price).text = PriceFormatter.formatOrderPrice(data.itemPrice)
                helper.getTextView(ViewIds.tv_shop_mun).text = "×${data.productNum}"
                // A null or blank SKU name hides the label with INVISIBLE rather than GONE, so the
                // label still takes up its space in the row.
                if (data.skuName.isNullOrBlank()) {
                    helper.getTextView(ViewIds.tv_order_no).visibility = View.INVISIBLE
                } else {
                    helper.getTextView(ViewIds.tv_order_no).visibility = View.VISIBLE
                    helper.getTextView(ViewIds.tv_order_no).text = data.skuName
                }
                // isFirst marks the first product of an order, and that product's divider is
                // hidden, so only the later products in the same order show one.
                if (data.isFirst) {
                    helper.getView<View>(ViewIds.view_line).visibility = View.INVISIBLE
                } else {
                    helper.getView<View>(ViewIds.view_line).visibility = View.VISIBLE
                }
            }
            3 -> {
                data as MultiOrderBean.OrderTail
                // The total and the discount get their currency prefix here and are formatted by
                // DialogUtils.formatAmount, while the payable amount is formatted entirely by
                // PriceFormatter.
                helper.getTextView(ViewIds.tv_order_all).text =
                    "总价¥" + DialogUtils.formatAmount(data.totalAmount)
                helper.getTextView(ViewIds.tv_order_price).text = PriceFormatter.formatOrderPrice(data.receivableAmount)
                helper.getTextView(ViewIds.tv_order_sava).text =
                    "优惠¥" + DialogUtils.formatAmount(data.totalOfferAmount)
                val pay: TextView = helper.getTextView(ViewIds.tv_action_pay)
                val cancel: TextView = helper.getTextView(ViewIds.tv_action_cancel)
                val add: TextView = helper.getTextView(ViewIds.tv_action_add)
                // Each status decides which of the three buttons are visible and attaches
                // listeners only to the visible ones. In the shipped states the pay button doubles
                // as the confirm-receipt button, so its text and its listener are both reset
                // there.
                when (data.status) {
                    "UNPAID" -> {
                        cancel.text = "取消订单"
                        pay.text = "付款"
                        pay.visibility = View.VISIBLE
                        cancel.visibility = View.VISIBLE
                        add.visibility = View.INVISIBLE
                        pay.setOnClickListener { onPayClick(this, data, it) }
                        cancel.setOnClickListener { onCancelClick(this, data, it) }
                    }
                    "WAIT_DELIVER" -> {
                        // Orders waiting to be shipped offer no action, so all three buttons are
                        // removed with GONE.
                        add.visibility = View.GONE
                        pay.visibility = View.GONE
                        cancel.visibility = View.GONE
                    }
                    "PAID" -> {
                        add.visibility = View.GONE
                        pay.visibility = View.GONE
                        cancel.visibility = View.GONE
                    }
                    "WAIT_RECEIVING" -> {
                        pay.text = "确认收货"
                        // Cancel and add use INVISIBLE here rather than GONE, so they keep their
                        // space next to the confirm button.
                        cancel.visibility = View.INVISIBLE
                        pay.visibility = View.VISIBLE
                        add.visibility = View.INVISIBLE
                        pay.setOnClickListener { onReceiveClick(this, data, it) }
                    }
                    "DELIVERED" -> {
                        pay.text = "确认收货"
                        cancel.visibility = View.INVISIBLE
                        pay.visibility = View.VISIBLE
                        add.visibility = View.INVISIBLE
                        pay.setOnClickListener { onReceiveClick(this, data, it) }
                    }
                    "COMPLETE" -> {
                        // Finished and closed orders offer only the add action, which passes the
                        // order number to addCallback.
                        add.visibility = View.VISIBLE
                        pay.visibility = View.GONE
                        cancel.visibility = View.GONE
                        add.setOnClickListener { onAddClick(this, data, it) }
                    }
                    "CLOSED" -> {
                        add.visibility = View.VISIBLE
                        pay.visibility = View.GONE
                        cancel.visibility = View.GONE
                        add.setOnClickListener { onAddClick(this, data, it) }
                    }
                }
                // This check runs after the status switch, so on site builds it overrides the add
                // button that COMPLETE and CLOSED just made visible.
                if (AppConfig.isSiteApp) {
                    add.visibility = View.GONE
                }
            }
        }
    }

    // The adapter comes in explicitly from the click lambda. handleClick runs on the view before
    // the callback receives the order number, and the other three handlers keep the same order.
    private fun onPayClick(adapter: AllOrderAdapter, data: CommonStatus, view: View) {
        AndroidUtils.handleClick(view)
        adapter.payCallback?.invoke(data.orderNo)
    }

    private fun onCancelClick(adapter: AllOrderAdapter, data: CommonStatus, view: View) {
        AndroidUtils.handleClick(view)
        adapter.cancelCallback?.invoke(data.orderNo)
    }

    private fun onAddClick(adapter: AllOrderAdapter, data: CommonStatus, view: View) {
        AndroidUtils.handleClick(view)
        adapter.addCallback?.invoke(data.orderNo)
    }

    private fun onReceiveClick(adapter: AllOrderAdapter, data: CommonStatus, view: View) {
        AndroidUtils.handleClick(view)
        adapter.receiveCallback?.invoke(data.orderNo)
    }
}
