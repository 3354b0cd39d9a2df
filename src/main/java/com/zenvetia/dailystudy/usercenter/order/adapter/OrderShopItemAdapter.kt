/*
 * Lists the products of an order being placed, with optional plus and minus buttons that ask the
 * caller to change a quantity. The adapter never changes productNum itself: each tap sends the
 * product id and the new count to the callback given at construction. The new count only shows
 * once the caller updates the data and the list is rebound. Constructor flags pick the image
 * source and whether the quantity controls are shown.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import app.resources.LayoutIds
import app.resources.ViewIds
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.DialogUtils
import com.zenvetia.calligraphy.utils.firstSegment
import com.zenvetia.calligraphy.utils.setVisible
import com.zenvetia.mall.entity.GoodsItemEntity
import price.PriceFormatter

class OrderShopItemAdapter(
    context: Context,
    block: (productId: Int, productNum: Int, onSuccess: () -> Unit) -> Unit,
    private val showQuantityEditor: Boolean,
    private val useHeadImg: Boolean,
) : QuickWithPositionAdapter<GoodsItemEntity>(context, LayoutIds.item_order_shop_item) {

    /**
     * Holds the constructor's block. Its third argument is an onSuccess action, which the clicks
     * in this adapter always pass as an empty lambda.
     */
    private var quantityChangeCallback: ((productId: Int, productNum: Int, onSuccess: () -> Unit) -> Unit) =
        block

    override fun convert(
        helper: BaseAdapterHelper,
        productListBean: GoodsItemEntity,
        position: Int,
    ) {
        // With useHeadImg set, the image is the first segment of headImg as returned by
        // firstSegment; otherwise the thumbnail URL is used as it is.
        if (useHeadImg) {
            helper.getView<SimpleDraweeView>(ViewIds.iv_order_pic).setImageURI(productListBean.headImg.firstSegment())
        } else {
            helper.getView<SimpleDraweeView>(ViewIds.iv_order_pic).setImageURI(productListBean.thumbnail)
        }
        helper.getTextView(ViewIds.tv_shop_name).text = productListBean.productName
        helper.getTextView(ViewIds.tv_shop_price).text = PriceFormatter.formatPrice(productListBean.itemPrice)
        helper.getTextView(ViewIds.tv_shop_count).text = "${productListBean.productNum}"
        if (productListBean.skuName.isNullOrBlank()) {
            helper.getTextView(ViewIds.tv_order_no).visibility = View.INVISIBLE
        } else {
            helper.getTextView(ViewIds.tv_order_no).visibility = View.VISIBLE
            helper.getTextView(ViewIds.tv_order_no).text = productListBean.skuName
        }
        DialogUtils.expandTouchArea(helper.getView<View>(ViewIds.iv_shop_reduce), 5)
        helper.getView<View>(ViewIds.iv_shop_reduce).setOnClickListener {
            onReduceClick(
                productListBean,
                this@OrderShopItemAdapter,
                it
            )
        }
        DialogUtils.expandTouchArea(helper.getView<View>(ViewIds.iv_shop_add), 5)
        helper.getView<View>(ViewIds.iv_shop_add).setOnClickListener {
            onAddClick(
                productListBean,
                this@OrderShopItemAdapter,
                it
            )
        }

        // Only the row at adapter position 0 hides its divider.
        if (position == 0) {
            helper.getView<View>(ViewIds.view_line).visibility = View.INVISIBLE
        } else {
            helper.getView<View>(ViewIds.view_line).visibility = View.VISIBLE
        }
        // When showQuantityEditor is false, the whole quantity control group is hidden, though its
        // click listeners are still attached.
        helper.getView<View>(ViewIds.prod_nums).setVisible(showQuantityEditor)
    }

    private fun onReduceClick(productListBean: GoodsItemEntity, adapter: OrderShopItemAdapter, view: View) {
        val productId = productListBean.productId
        // No bounds are applied here, so a count of 1 sends 0 to the callback; the adapter does
        // not check the value.
        val productNum = productListBean.productNum - 1
        adapter.quantityChangeCallback(productId, productNum) {
        }
    }

    private fun onAddClick(productListBean: GoodsItemEntity, adapter: OrderShopItemAdapter, view: View) {
        val productId = productListBean.productId
        val productNum = productListBean.productNum + 1
        adapter.quantityChangeCallback(productId, productNum) {
        }
    }
}
