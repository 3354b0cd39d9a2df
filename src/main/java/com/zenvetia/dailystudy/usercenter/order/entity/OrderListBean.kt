/*
 * Holds one order entry as mutable properties with initial values, so an instance can be created
 * with no arguments and filled in afterwards.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.mall.entity.GoodsItemEntity

@JsonClass(generateAdapter = true)
class OrderListBean : IKeepEntity {

    var completeTime: Long? = null

    var createTime: Long? = null

    var discountRule: String? = null

    var expiredTime: Long? = null

    var expressAmount: Double? = null

    var maxDiscountRate: Double? = null

    var offerAmount: Double? = null

    /**
     * orderNo, receivableAmount and totalAmount are the only non-null properties; they keep "" and
     * 0.0 when the JSON leaves them out.
     */
    var orderNo: String = ""

    var orderStatus: String? = null

    var paidTime: Long? = null

    var productList: List<GoodsItemEntity>? = null

    var receivableAmount: Double = 0.0

    var stockExpiredTime: Long? = null

    var totalAmount: Double = 0.0

    var totalOfferAmount: Double? = null

}
