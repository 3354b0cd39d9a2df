package com.zenvetia.mall.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * The cart: every line (valid or not) and the amounts of the checked ones.
 */
@JsonClass(generateAdapter = true)
class ShoppingCartGoodsEntity : IKeepEntity {
    var productList: List<GoodsItemEntity?>? = null
    var totalAmount: Double? = null
    var discountsAmount: Double? = null
}
