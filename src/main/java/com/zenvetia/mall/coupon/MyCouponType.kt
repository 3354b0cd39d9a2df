/*
 * Lists the coupon tabs, each with the title text shown on its tab, and can be parcelled into
 * bundles.
 */
package com.zenvetia.mall.coupon

import android.os.Parcelable

import com.zenvetia.calligraphy.base.IKeepEntity

import kotlinx.parcelize.Parcelize

@Parcelize
enum class MyCouponType(val showText: String) : IKeepEntity, Parcelable {
    COUPON("优惠券"),
    CLASSCOUPON("进阶课优惠"),
}
