package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * The membership's coupons and what they are worth together.
 */
@JsonClass(generateAdapter = true)
class VipCouponWrapBean(
    var couponList: List<VipCouponBean>? = null,
    var totalCouponAmount: Double? = null
) : IKeepEntity
