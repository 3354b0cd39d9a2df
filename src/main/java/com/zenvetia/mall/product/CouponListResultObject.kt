/*
 * Moshi-parsed response wrapper whose list holds the coupons and is null when missing.
 */
package com.zenvetia.mall.product

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class CouponListResultObject(
    var list: ArrayList<CouponDataObject>? = null
) : IKeepEntity
