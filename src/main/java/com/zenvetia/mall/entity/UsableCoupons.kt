package com.zenvetia.mall.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A coupon the user holds (the "my coupons" list). couponType: VOUCHER (couponValue off) or
 * DISCOUNT (couponValue as a discount, e.g. 8 for 8折); couponStatus ACTIVE while usable;
 * validBegin/validEnd as "yyyy.MM.dd HH:mm:ss".
 */
@JsonClass(generateAdapter = true)
class UsableCoupons : IKeepEntity {
    var couponType: String? = null
    var couponValue: String? = null
    var validBegin: String? = null
    var validEnd: String? = null
    var couponStatus: String? = null
    var activityName: String? = null
}
