/*
 * Builds the order detail page as a multi-type RecyclerView list, where each MultiOrderBean's type
 * code picks a row layout and convert fills it from that row's data. The orderMode given at
 * construction decides which rows and groups are hidden, and whether product quantities can be
 * edited. Host code registers callbacks through the setters, and row clicks forward to them. Each
 * shop row keeps its own nested adapter, cached by position. A quantity change there refreshes the
 * price row with a payload and then reports the change to the host.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.DialogUtils
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import multitype.LayoutTypeDelegate
import price.PriceFormatter
import resources.R

/**
 * orderMode is fixed for the adapter's lifetime. A recycled view of one type is therefore always
 * bound under the same mode, so rows hidden with GONE never need to be made visible again.
 */
class OrderDetailAdapter(
    context: Context,
    private val orderMode: Int // 页面类型，决定显示哪些条目与操作
) : QuickWithPositionAdapter<MultiOrderBean<out CommonStatus>>(
    context, object : LayoutTypeDelegate<MultiOrderBean<out CommonStatus>> {
        /**
         * Maps type codes to layouts: 1 note, 2 address, 3 price, 4 shop and 7 phone. Any other
         * code falls back to the note layout, even though convert binds no data for it.
         */
        override fun getLayoutId(viewType: Int): Int {
            return when (viewType) {
                1 -> R.layout.item_order_detail_note
                2 -> R.layout.item_order_detail_address
                4 -> R.layout.item_order_detail_shop
                3 -> R.layout.item_order_detail_price
                7 -> R.layout.item_order_detail_phone
                else -> R.layout.item_order_detail_note
            }
        }

        /**
         * The view type is the bean's own type field, so the list order and row kinds come
         * entirely from the data passed in.
         */
        override fun getItemType(position: Int, t: MultiOrderBean<out CommonStatus>): Int {
            return t.type
        }
    }
) {

    // The click callbacks are optional. Each row invokes them with ?.invoke, so a callback that
    // was never set makes the click a no-op.
    private var addressClickListener: (() -> Unit)? = null
    private var quantityChangeListener: ((Int, Int) -> Unit)? = null
    private var couponClickListener: (() -> Unit)? = null
    private var creditClickListener: (() -> Unit)? = null

    // The nested shop adapters call this getter when a change happens, not when they are created.
    // A listener set after a shop row was first bound is still reached.
    fun getQuantityChangeListener(): ((Int, Int) -> Unit)? = quantityChangeListener

    // Nested adapters are keyed by adapter position and reused on later binds. This keeps each
    // shop's item list from being rebuilt from scratch on every scroll.
    private val shopAdapters = ArrayMap<Int, OrderShopItemAdapter>()

    override fun onBindViewHolder(holder: BaseAdapterHelper, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind. The ordinary two-argument bind handles it and
        // ends up in convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val item = getItems()[position]
            holder.getTextView(R.id.tv_buyer_name)
        }
    }

    fun setAddressClickListener(listener: (() -> Unit)?) {
        addressClickListener = listener
    }

    fun setQuantityChangeListener(listener: ((Int, Int) -> Unit)?) {
        this.quantityChangeListener = listener
    }

    fun setCouponClickListener(listener: (() -> Unit)?) {
        this.couponClickListener = listener
    }

    fun setCreditClickListener(listener: (() -> Unit)?) {
        this.creditClickListener = listener
    }

    override fun convert(holder: BaseAdapterHelper, item: MultiOrderBean<out CommonStatus>, position: Int) {
        when (getItemViewType(position)) {
            2 -> {
                // Modes 1, 2 and 3 hide the address row completely; the return skips all binding
                // for it.
                if (orderMode == 1 || orderMode == 2 || orderMode == 3) {
                    holder.itemView.visibility = View.GONE
                    return
                }
                // 地址
                val data = item.data as OrderStatusBean.AddressBean
                // An address with a null id counts as missing, so only the placeholder text is
                // shown. Both branches keep the row clickable so the user can pick an address.
                if (data.id == null) {
                    holder.getTextView(R.id.tv_no_address).visibility = View.VISIBLE
                    holder.getTextView(R.id.tv_buyer_name).visibility = View.GONE
                    holder.getTextView(R.id.tv_address).visibility = View.GONE
                    holder.itemView.setOnClickListener {
                        addressClickListener?.invoke()
                    }
                } else {
                    holder.itemView.setOnClickListener {
                        addressClickListener?.invoke()
                    }
                    holder.getTextView(R.id.tv_no_address).visibility = View.GONE
                    holder.getTextView(R.id.tv_buyer_name).visibility = View.VISIBLE
                    holder.getTextView(R.id.tv_address).visibility = View.VISIBLE
                    holder.getTextView(R.id.tv_buyer_name).text = "${data.userName} ${data.telNumber}"
                    holder.getTextView(R.id.tv_address).text =
                        "${data.provinceName} ${data.cityName} ${data.countyName} ${data.detailInfo}"
                }
            }
            1 -> {
                if (orderMode == 1 || orderMode == 2 || orderMode == 3) {
                    holder.itemView.visibility = View.GONE
                    return
                }

                // 留言
                val data = item.data as MultiOrderBean.OrderTail
                val noteView = holder.getView<EditText>(R.id.et_order_note)
                (noteView.getTag(R.id.et_order_note) as? TextWatcher)?.let { noteView.removeTextChangedListener(it) }
                val noteWatcher = NoteTextWatcher(data)
                noteView.addTextChangedListener(noteWatcher)
                noteView.setTag(R.id.et_order_note, noteWatcher)
            }
            3 -> {
                // 金额信息
                val data = item.data as MultiOrderBean.OrderTail
                holder.getTextView(R.id.tv_shop_price).text =
                    "¥${DialogUtils.formatMoney(data.productAmount)}"
                holder.getTextView(R.id.tv_order_pay).text = PriceFormatter.format(data.receivableAmount)
                // A null expressAmount sets null text, which leaves the freight field empty.
                holder.getTextView(R.id.tv_freight).text = data.expressAmount?.let { "¥${DialogUtils.formatMoney(it)}" }
                // The placeholder label replaces the amount only when coupons exist but the
                // discount is below one cent. For example, offerAmount 0.005 with haveCoupon true
                // shows the label, while 5.0 shows "-¥" followed by the formatted 5.
                holder.getTextView(R.id.tv_coupons).text = if (data.haveCoupon && data.offerAmount < 0.01) {
                    "不使用"
                } else {
                    "-¥${DialogUtils.formatMoney(data.offerAmount)}"
                }
                holder.getTextView(R.id.tv_9).text = "¥${DialogUtils.formatMoney(data.creditDeductionAmount)}"
                holder.getTextView(R.id.tv_total_save).text = data.totalOfferAmount?.let { PriceFormatter.format(it) }
                // Only an explicit false hides the credit group; a null canUseCredit still shows
                // it.
                if (data.canUseCredit == false) {
                    holder.getView<Group>(R.id.gp_score).visibility = View.GONE
                } else {
                    holder.getView<Group>(R.id.gp_score).visibility = View.VISIBLE
                    holder.getView<View>(R.id.tv_8).setOnClickListener {
                        creditClickListener?.invoke()
                    }
                    holder.getView<View>(R.id.tv_9).setOnClickListener {
                        creditClickListener?.invoke()
                    }
                    // The small arrow icons get a larger hit area of 20 before their listeners are
                    // attached, so they are easier to tap.
                    DialogUtils.expandTouchArea(holder.getView<View>(R.id.iv_2), 20)
                    holder.getView<View>(R.id.iv_2).setOnClickListener {
                        creditClickListener?.invoke()
                    }
                }
                holder.getView<View>(R.id.tv_3).setOnClickListener {
                    couponClickListener?.invoke()
                }
                holder.getView<View>(R.id.tv_coupons).setOnClickListener {
                    couponClickListener?.invoke()
                }
                DialogUtils.expandTouchArea(holder.getView<View>(R.id.iv_coupons), 20)
                holder.getView<View>(R.id.iv_coupons).setOnClickListener {
                    couponClickListener?.invoke()
                }
                // Modes 2 and 3 also hide the coupon section, while modes 1 to 3 all hide the
                // delivery section.
                if (orderMode == 2 || orderMode == 3) { holder.getView<View>(R.id.coupon_group).visibility = View.GONE }
                if (orderMode == 1 || orderMode == 2 || orderMode == 3) { holder.getView<View>(R.id.delivery_group).visibility = View.GONE }
            }
            4 -> {
                if (orderMode == 1 || orderMode == 2 || orderMode == 3) {
                    holder.getView<View>(R.id.shop_delivery_group).visibility = View.GONE
                }
                val data = item.data as OrderStatusBean.SplitProductListBean
                holder.getTextView(R.id.tv_shop_price).text =
                    "¥${data.listAmount?.let { DialogUtils.formatMoney(it) }}"
                holder.getTextView(R.id.tv_freight).text = data.expressFee?.let { "¥${DialogUtils.formatMoney(it)}" }
                val list = holder.getView<RecyclerView>(R.id.rv_list)
                // Quantities are editable only outside modes 1, 2, 3 and 5. For example, mode 0 or
                // 4 gives true.
                val isNumChanged = orderMode != 1 && orderMode != 2 && orderMode != 3 && orderMode != 5
                var shopOrderAdapter = shopAdapters[position]
                if (shopOrderAdapter == null) {
                    shopOrderAdapter = OrderShopItemAdapter(
                        context,
                        { position, num, _ ->
                            notifyItemChanged(3, "updatePrice")
                            getQuantityChangeListener()?.invoke(position, num)
                        },
                        isNumChanged,
                        orderMode == 3 || orderMode == 1
                    )
                    shopAdapters[position] = shopOrderAdapter
                }
                list.adapter = shopOrderAdapter
                // This is the same adapter just stored or fetched. New product data is pushed into
                // it on every bind.
                shopAdapters[position]!!.setData(data.productInfoList)
            }
            7 -> {
                if (orderMode == 1 || orderMode == 2 ||
                    orderMode == 3) {
                    holder.itemView.visibility = View.GONE
                    return
                }
                // 联系电话
                val data = item.data as OrderStatusBean.AddressBean
                val phoneView = holder.getView<EditText>(R.id.et_order_phone)
                (phoneView.getTag(R.id.et_order_phone) as? TextWatcher)?.let { phoneView.removeTextChangedListener(it) }
                // The stored text is set before the new watcher is attached, so this programmatic
                // change does not trigger it.
                phoneView.setText(data.telNumber)
                val phoneWatcher = PhoneTextWatcher(data)
                phoneView.addTextChangedListener(phoneWatcher)
                phoneView.setTag(R.id.et_order_phone, phoneWatcher)
            }
        }
    }

}
