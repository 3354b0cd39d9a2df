package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A membership product on sale; isSelect 1 marks the one selected at first.
 */
@JsonClass(generateAdapter = true)
class VipProd(
    var productSkuId: Int = 0,
    var vipName: String? = null,
    var salePrice: Double? = null,
    var marketPrice: Double? = null,
    var copyWriting: String? = null,
    var isSelect: Int? = null
) : IKeepEntity
