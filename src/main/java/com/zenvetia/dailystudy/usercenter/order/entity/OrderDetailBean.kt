/*
 * Holds the detail of one order as Moshi reads it from JSON: shipping address, chosen coupon,
 * price breakdown, split product lists and credit settings. Most fields are nullable and start as
 * null, so readers must handle missing values; receivableAmount starts at 0.0.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
class OrderDetailBean : IKeepEntity{
    @JsonClass(generateAdapter = true)
    class CouponBean : IKeepEntity {
        public var couponId: Int = 0
        public var isCheck: Boolean = false
        public var id: String = ""
        public var couponName = ""
        public var couponAmount = ""
        public var couponValidStartTime = ""
        public var couponValidEndTime = ""
        public var couponUsage: String? = ""
        /**
         * isCanUse is an Int flag that defaults to 1, unlike the Boolean isCheck.
         */
        public var isCanUse: Int = 1
        public var startTime = ""
        public var endTime = ""
    }

    var address: OrderStatusBean.AddressBean? = null
    var addressCheckRule: String? = null
    var couponUser: CouponBean? = null
    var expressAmount: Double? = null
    var maxDiscountRate: Double? = null
    var offerAmount: Double? = null
    var productAmount: Double? = null
    var receivableAmount: Double = 0.0
    var splitProductList: MutableList<OrderStatusBean.SplitProductListBean>? = null
    var totalAmount: Double? = null
    var totalOfferAmount: Double? = null
    /**
     * These three credit fields are nullable but start at false, 0 and 0.0 rather than null.
     */
    var canUseCredit: Boolean? = false
    var creditNum: Int? = 0
    var creditDeductionAmount: Double? = 0.0


}
