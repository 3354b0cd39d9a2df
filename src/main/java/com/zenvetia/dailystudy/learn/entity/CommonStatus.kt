/*
 * Holds the credit, coupon, amount, order-number, status and type fields of an order, with
 * defaults for keys that JSON leaves out. It is open so that order row classes can extend it.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import java.io.Serializable

@JsonClass(generateAdapter = true)
open class CommonStatus : Serializable, IKeepEntity {
    //是否可以使用抵扣
    var canUseCredit :Boolean? =false
    //抵扣金额
    var creditDeductionAmount: Double = 0.0
    //是否有优惠劵
    var haveCoupon = false
    //优惠金额
    var offerAmount = 0.0
    //订单唯一号
    var orderNo: String = ""
    //商品金额
    var productAmount = 0.0
    //应收金额
    var receivableAmount = 0.0
    //订单状态
    var status: String? = ""
    //总金额
    var totalAmount = 0.0
    //订单类型
    var type = 0
}
