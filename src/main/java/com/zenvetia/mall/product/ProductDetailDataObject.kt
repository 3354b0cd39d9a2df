package com.zenvetia.mall.product

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A product's detail page: headImg and descInfoImgs hold comma-separated image URLs, productAttrs
 * a JSON array of {attr_key, attr_value}, otherAttrs the comma-separated service names (described
 * in otherAttrsList), couponList the amounts of the coupons the product takes.
 */
@JsonClass(generateAdapter = true)
class ProductDetailDataObject : IKeepEntity {
    var productSpuId: Int? = null
    var productName: String? = null
    var headImg: String? = null
    var descInfoImgs: String? = null
    var marketPrice: Double? = null
    var minSalePrice: Double? = null
    var maxSalePrice: Double? = null
    var creditDeductionAmount: Double? = null
    var productStock: Int? = null
    var publicStatus: Int? = null
    var labels: List<String>? = null
    var productAttrs: String? = null
    var otherAttrs: String? = null
    var otherAttrsList: List<ProductAttrsDataObject>? = null
    var couponList: List<Double>? = null
}
