/*
 * Binds an order's detail screen as one list of typed rows: each MultiOrderBean's type picks the
 * row layout and, in convert, the data class its payload is cast to. The constructor's mode
 * decides whether product rows use head images and whether the price row hides its delivery group.
 * Each product-list row gets a nested OrderShopStatusAdapter cached by position, while all
 * express-list rows share one lazily built OrderDeliveryAdapter. Taps on the customer-service row
 * are forwarded to the callback given to setClickListener, and the order-info row's copy button
 * puts the order number on the clipboard.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.util.ArrayMap
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import clipboard.ClipboardUtils
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.DialogUtils
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import multitype.LayoutTypeDelegate
import price.getPriceFormat
import app.resources.LayoutIds
import app.resources.ViewIds

class OrderStatusAdapter(context: Context, private val mode: Int) :
    QuickWithPositionAdapter<MultiOrderBean<out CommonStatus>>(context,
        object : LayoutTypeDelegate<MultiOrderBean<out CommonStatus>> {
            /**
             * convert casts getData() by this type, so an item's type and its data class must
             * match or binding throws ClassCastException.
             */
            override fun getItemType(position: Int, t: MultiOrderBean<out CommonStatus>): Int {
                return t.type
            }

            // view types: 2 address, 3 price, 4 product list, 5 express list,
            // 6 order info, 7 phone, 8 customer service
            override fun getLayoutId(viewType: Int): Int {
                // Type 1 and unknown types get the note layout but no binding in convert. Types 4
                // and 5 share a layout because both bind rv_list.
                return when (viewType) {
                    1 -> LayoutIds.item_order_detail_note
                    2 -> LayoutIds.item_order_status_address
                    3 -> LayoutIds.item_order_status_price
                    4, 5 -> LayoutIds.item_order_status_shop
                    6 -> LayoutIds.item_order_status_info
                    7 -> LayoutIds.item_order_status_phone
                    8 -> LayoutIds.item_order_customer
                    else -> LayoutIds.item_order_detail_note
                }
            }
        }) {

    // Invoked with no arguments when a type-8 row is tapped; while it is null, such taps do
    // nothing.
    private var clickListener: (() -> Unit)? = null
    fun setClickListener(clickListener: (() -> Unit)?) {
        this.clickListener = clickListener
    }

    // Nested adapters for type-4 rows, keyed by adapter position, so binding the same position
    // again reuses its adapter; entries are only added here, never removed.
    private val shopAdapters: ArrayMap<Int, OrderShopStatusAdapter> = ArrayMap()
    // One delivery adapter shared by every type-5 row, created on the first type-5 bind.
    private val deliveryAdapter: OrderDeliveryAdapter by lazy { OrderDeliveryAdapter(context) }
    override fun convert(
        helper: BaseAdapterHelper,
        item: MultiOrderBean<out CommonStatus>,
        position: Int
    ) {
        // Each branch looks views up by id, so the layout that getLayoutId chose for the type must
        // contain those ids.
        when (getItemViewType(position)) {
            2 -> {
                val addressBean: OrderStatusBean.AddressBean =
                    item.data as OrderStatusBean.AddressBean

                helper.getTextView(ViewIds.tv_buyer_name)
                    .setText("${addressBean.userName} ${addressBean.telNumber}")
                // Province, city, county and detail are joined with no separator into one address
                // line.
                helper.getTextView(ViewIds.tv_address).setText(
                    "${addressBean.provinceName}${addressBean.cityName}${addressBean.countyName}" +
                            "${addressBean.detailInfo}"
                )
            }
            7 -> {
                val addressBean: OrderStatusBean.AddressBean =
                    item.data as OrderStatusBean.AddressBean
                // Type 7 reuses AddressBean but shows only the phone number after a fixed label.
                helper.getTextView(ViewIds.tv_buyer_name).setText("收货手机号  ${addressBean.telNumber}")
            }
            4 -> {
                val splitProductListBean: OrderStatusBean.SplitProductListBean =
                    item.data as OrderStatusBean.SplitProductListBean
                val recyclerView = helper.getView(ViewIds.rv_list) as RecyclerView

                // Modes 1 and 3 build product adapters with useHeadImg true; every other mode
                // builds them with false.
                val isSelected: Boolean =
                    mode == 3 || mode == 1
                // An adapter is created only on the first bind of a position and keeps the
                // useHeadImg value chosen then.
                var adapter: OrderShopStatusAdapter? = shopAdapters[position]
                if (adapter == null) {
                    adapter = OrderShopStatusAdapter(context, useHeadImg = isSelected)
                    shopAdapters[position] = adapter
                }
                // Set on every bind because a recycled RecyclerView may still hold the adapter of
                // another position.
                recyclerView.adapter = adapter
                // The cached adapter's data is replaced with this row's productInfoList on every
                // bind.
                shopAdapters[position]!!.setData(splitProductListBean.productInfoList)
            }
            3 -> {
                val orderTail: MultiOrderBean.OrderTail = item.data as MultiOrderBean.OrderTail
                // Product amount, freight, coupon and credit deduction go through formatPrice with
                // a ¥ prefix; the paid and total-saved amounts use getPriceFormat instead.
                helper.getTextView(ViewIds.tv_shop_price)
                    .setText("¥${DialogUtils.formatPrice(orderTail.productAmount)}")
                helper.getTextView(ViewIds.tv_order_pay)
                    .setText(orderTail.receivableAmount.getPriceFormat())
                // A null expressAmount hands null to setText instead of a formatted price.
                helper.getTextView(ViewIds.tv_freight)
                    .setText(orderTail.expressAmount?.let { "¥${DialogUtils.formatPrice(it)}" })
                // The offer amount gets a leading minus sign because it is subtracted from the
                // total.
                helper.getTextView(ViewIds.tv_coupons).setText(
                    "-¥${
                        DialogUtils.formatPrice(
                            orderTail.offerAmount
                        )
                    }"
                )
                helper.getTextView(ViewIds.tv_total_save)
                    .setText(orderTail.totalOfferAmount.getPriceFormat())
                // A null deduction leaves the score group as the layout or the last bind left it;
                // 0.0 hides it, and any other value, for example 5.0, fills tv_9 and shows the
                // group.
                orderTail.creditDeductionAmount?.let {
                    if (it == 0.0) {
                        (helper.getView(ViewIds.gp_score) as Group).visibility = View.GONE
                    } else {
                        helper.getTextView(ViewIds.tv_9)
                            .setText("¥${DialogUtils.formatPrice(orderTail.creditDeductionAmount)}")
                        (helper.getView(ViewIds.gp_score) as Group).visibility = View.VISIBLE
                    }
                }
                // Modes 1, 2 and 3 hide the delivery group; for any other mode its visibility is
                // not changed here.
                if (mode == 1 || mode == 2 || mode == 3) {
                    helper.getView<View>(ViewIds.delivery_group).visibility = View.GONE
                }
            }
            5 -> {
                val expressList: OrderStatusBean.ExpressList =
                    item.data as OrderStatusBean.ExpressList
                (helper.getView(ViewIds.rv_list) as RecyclerView).adapter = deliveryAdapter
                // Because the adapter is shared, it holds the express list of whichever type-5 row
                // was bound last.
                deliveryAdapter.setData(expressList.expressList)
            }
            6 -> {
                val orderHead: MultiOrderBean.OrderHead = item.data as MultiOrderBean.OrderHead
                helper.getTextView(ViewIds.tv_shop_no).setText(orderHead.orderNo)
                // A null createTime is formatted as 0L.
                helper.getTextView(ViewIds.tv_createTime)
                    .setText(TimeUtils.formatDateTime(orderHead.createTime ?: 0L))
                // A null or 0 paidTime hides the pay-time label and value. Both branches set
                // visibility because row views are recycled.
                if ((orderHead.paidTime ?: 0L) == 0L) {
                    helper.getTextView(ViewIds.tv_pay_time).visibility = View.GONE
                    helper.getTextView(ViewIds.tv_3).visibility = View.GONE
                } else {
                    helper.getTextView(ViewIds.tv_pay_time).visibility = View.VISIBLE
                    helper.getTextView(ViewIds.tv_3).visibility = View.VISIBLE
                    helper.getTextView(ViewIds.tv_pay_time)
                        .setText(TimeUtils.formatDateTime(orderHead.paidTime ?: 0L))
                }
                // The listener is set again on each bind so it captures this row's orderHead
                // rather than one from an earlier bind.
                helper.getView<View>(ViewIds.tv_info_copy).setOnClickListener { v -> copyOrderNo(orderHead, v) }
            }
            8 -> {
                // The whole row is clickable, and a tap forwards to clickListener.
                helper.getViewHolder().itemView.setOnClickListener { v -> dispatchClick(v) }
            }
        }
    }

    // Copies orderNo to the clipboard, then shows a success toast using the application context.
    private fun copyOrderNo(orderHead: MultiOrderBean.OrderHead, v: View?) {
        ClipboardUtils.copyText(orderHead.orderNo)
        ToastUtils2.showToast(AppContextHolder.getApplication(), "复制成功")
    }

    private fun dispatchClick(v: View?) {
        clickListener?.invoke()
    }

}
