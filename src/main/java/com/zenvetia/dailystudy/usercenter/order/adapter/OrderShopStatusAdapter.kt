/*
 * Shows the products of an existing order as read-only rows. Each row has an image, name, unit
 * price, a count prefixed with ×, and an optional SKU label, with no quantity controls.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import app.resources.LayoutIds
import app.resources.ViewIds
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.firstSegment
import com.zenvetia.mall.entity.GoodsItemEntity
import price.PriceFormatter

class OrderShopStatusAdapter(context: Context, private val useHeadImg: Boolean) :
    QuickWithPositionAdapter<GoodsItemEntity>(context, LayoutIds.item_order_shop_status_item) {
    override fun convert(
        helper: BaseAdapterHelper,
        productListBean: GoodsItemEntity,
        position: Int
    ) {
        // useHeadImg switches the image between the first segment of headImg and the thumbnail,
        // the same choice the editable product list makes.
        if (useHeadImg) {
            helper.getView<SimpleDraweeView>(ViewIds.iv_order_pic).setImageURI(productListBean.headImg.firstSegment())
        } else {
            helper.getView<SimpleDraweeView>(ViewIds.iv_order_pic).setImageURI(productListBean.thumbnail)
        }
        helper.getTextView(ViewIds.tv_shop_name).text = productListBean.productName
        helper.getTextView(ViewIds.tv_shop_price).text = PriceFormatter.formatPrice(productListBean.itemPrice)
        helper.getTextView(ViewIds.tv_shop_count).text = "×${productListBean.productNum}"
        // A null or blank SKU name hides its label with INVISIBLE, so the label still keeps its
        // space in the row.
        if (productListBean.skuName.isNullOrBlank()) {
            helper.getTextView(ViewIds.tv_order_no).visibility = View.INVISIBLE
        } else {
            helper.getTextView(ViewIds.tv_order_no).visibility = View.VISIBLE
            helper.getTextView(ViewIds.tv_order_no).text = productListBean.skuName
        }
        // The divider is hidden for position 0 only, so every row after the first shows it.
        if (position == 0) {
            helper.getView<View>(ViewIds.view_line).visibility = View.INVISIBLE
        } else {
            helper.getView<View>(ViewIds.view_line).visibility = View.VISIBLE
        }
    }
}
