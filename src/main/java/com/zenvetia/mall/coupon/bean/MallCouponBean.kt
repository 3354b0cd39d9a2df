package com.zenvetia.mall.coupon.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * One of my coupons. couponUsage is its scope (ALL, SKU, COURSE_ALL, COURSE_SKU), the valid times
 * are ISO strings. reqStatus is not sent: the screen sets it to the list the coupon came from
 * (1 valid, 2 not valid).
 */
@JsonClass(generateAdapter = true)
class MallCouponBean : IKeepEntity {
    var couponId: Int? = null
    var couponName: String? = null
    var couponAmount: Double? = null
    var couponUsage: String? = null
    var couponContent: String? = null
    var validStartTime: String? = null
    var validEndTime: String? = null
    var couponStatus: Int? = null
    var reqStatus: Int = 0
}
