package com.zenvetia.mall.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.dailystudy.learn.entity.CommonStatus

/**
 * One line of goods: a cart entry (id is the cart line, status CHECKED/UNCHECK), an order item, or
 * what the order confirmation page is asked to settle (productId carries the sku id there).
 * status and creditDeductionAmount come from CommonStatus; isFirst marks an order's first row.
 */
@JsonClass(generateAdapter = true)
class GoodsItemEntity(
    var productId: Int = 0,
    var productNum: Int = 0
) : CommonStatus() {
    var id: Int? = null
    var productSkuId: Int? = null
    var productSpuId: Int? = null
    var productName: String? = null
    var title: String? = null
    var skuName: String? = null
    var thumbnail: String? = null
    var headImg: String? = null
    var salePrice: Double? = null
    var itemPrice: Double? = null
    var stockNum: Int? = null
    var publicStatus: Int? = null
    var isFirst: Boolean = false
}
