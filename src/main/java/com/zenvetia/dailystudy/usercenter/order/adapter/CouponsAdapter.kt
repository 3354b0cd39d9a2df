/*
 * Lists coupons with a checkbox each and keeps at most one of them checked. isCanUse picks the
 * usable or unusable layout, and convert binds the amount, name, SKU scope marker and expiry. A
 * checkbox tap edits the coupon objects themselves and then rebinds the whole list.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import app.resources.LayoutIds
import app.resources.ViewIds
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.order.entity.OrderDetailBean
import multitype.LayoutTypeDelegate

class CouponsAdapter(context: Context) :
    QuickWithPositionAdapter<OrderDetailBean.CouponBean>(context,
        object : LayoutTypeDelegate<OrderDetailBean.CouponBean> {
            /**
             * Only an isCanUse of 1 gets the usable layout; every other value, including 0, gets
             * the unusable one.
             */
            override fun getLayoutId(viewType: Int): Int = when (viewType) {
                1 -> LayoutIds.item_coupons
                else -> LayoutIds.item_coupons_un
            }

            override fun getItemType(position: Int, t: OrderDetailBean.CouponBean): Int {
                return t.isCanUse
            }
        }) {
    override fun convert(
        helper: BaseAdapterHelper,
        item: OrderDetailBean.CouponBean,
        position: Int
    ) {
        helper.getTextView(ViewIds.tv_money).text = item.couponAmount.toString()
        // Amounts longer than three characters shrink to 24sp, so "1000" gets 24sp and "500" gets
        // 32sp. A null amount throws here because of the non-null assertion.
        if (item.couponAmount?.length!! > 3) {
            helper.getTextView(ViewIds.tv_money).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
        } else {
            helper.getTextView(ViewIds.tv_money).setTextSize(TypedValue.COMPLEX_UNIT_SP, 32F)
        }
        helper.getTextView(ViewIds.tv_coupons_name).text = item.couponName
        helper.findView(ViewIds.tv_sku).visibility = if (item.couponUsage == "SKU") {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        helper.getTextView(ViewIds.tv_time).text = "有效期至 ${item.endTime}"
        helper.getView<CheckBox>(ViewIds.cb_score).isChecked = item.isCheck
        helper.getView<CheckBox>(ViewIds.cb_score).setOnClickListener {
            onCouponClick(item, this, it)
        }
    }

    private fun onCouponClick(item: OrderDetailBean.CouponBean, adapter: CouponsAdapter, view: View) {
        item.isCheck = !item.isCheck
        // After the tapped coupon is toggled, the first other checked coupon is cleared. Selecting
        // a new coupon therefore replaces the old choice, and tapping the checked coupon simply
        // unchecks it.
        adapter.all
            .filter { item.id != (it as OrderDetailBean.CouponBean).id }
            .find { (it as OrderDetailBean.CouponBean).isCheck }
            ?.apply { (this as OrderDetailBean.CouponBean).isCheck = false }
        adapter.notifyDataSetChanged()
    }

}
