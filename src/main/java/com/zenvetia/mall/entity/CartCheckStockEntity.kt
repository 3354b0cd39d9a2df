package com.zenvetia.mall.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * The stock check of the goods about to be bought: one StockBean per sku asked for, and whether
 * any of them is off the shelf.
 */
@JsonClass(generateAdapter = true)
class CartCheckStockEntity : IKeepEntity {
    var list: List<StockBean>? = null
    var isHaveNotPublicProduct: Boolean? = null

    @JsonClass(generateAdapter = true)
    class StockBean : IKeepEntity {
        var productSkuId: Int? = null
        var isStock: Boolean? = null
        var stockNum: Int? = null
    }
}
