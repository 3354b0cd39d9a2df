package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * The order of a membership product, with the coupon to use if any.
 */
@JsonClass(generateAdapter = true)
class VipOrderReq(
    var productSkuId: Int? = null,
    var couponId: Int? = null
) : IKeepEntity
