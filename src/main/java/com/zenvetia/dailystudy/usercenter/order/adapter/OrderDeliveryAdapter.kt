/*
 * Shows one row per shipment, with the courier name and tracking number joined by a space. Each
 * row has a copy button that puts only the tracking number on the clipboard and confirms with a
 * toast.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.view.View
import app.resources.LayoutIds
import app.resources.ViewIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import clipboard.ClipboardUtils

class OrderDeliveryAdapter(context: Context) :
    QuickWithPositionAdapter<OrderStatusBean.ExpressBean>(context, LayoutIds.item_delivery_info) {
    override fun convert(
        helper: BaseAdapterHelper,
        item: OrderStatusBean.ExpressBean,
        position: Int
    ) {
        helper.getTextView(ViewIds.tv_express_info)
            .text = item.expressCompany.plus(" ").plus(item.expressNo)
        helper.getTextView(ViewIds.tv_info_copy).setOnClickListener {
            onCopyClick(item,it)
        }
    }

    private fun onCopyClick(item: OrderStatusBean.ExpressBean, view: View) {
        // Only expressNo is copied, not the company name shown beside it. The toast uses the
        // application context, so it does not rely on the row's view.
        ClipboardUtils.copyText(item.expressNo)
        ToastUtils2.showToast(AppContextHolder.getApplication(), "复制成功")
    }

}
