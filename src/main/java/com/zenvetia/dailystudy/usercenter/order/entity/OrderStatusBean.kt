/*
 * Holds an order's status view: amounts, timestamps, the delivery address, shipping records and
 * split product groups, with nested holder classes for those parts.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.mall.entity.GoodsItemEntity

@JsonClass(generateAdapter = true)
class OrderStatusBean : IKeepEntity {

    /**
     * orderStatus and orderNo are the only non-null properties, and both start as empty strings.
     */
    var orderStatus: String = ""

    var address: AddressBean ?= null

    var addressCheckRule: String? = null

    /**
     * 创建时间
     */
    var createTime: Long? = null

    /**
     * ￥-积分抵扣金额
     */
    var creditDeductionAmount: Double? = null

    var currentTime: Long? = null

    var expiredTime: Long? = null

    var expressAmount: Double? = null

    /**
     * 物流信息
     */
    var expressList: List<ExpressBean>? = null

    var offerAmount: Double? = null

    /**
     * 支付时间
     */
    var paidTime: Long? = null

    /**
     * ￥-产品总价格
     */
    var productAmount: Double? = null

    /**
     * ￥-应收金额
     */
    var receivableAmount: Double? = null

    var splitProductList: List<SplitProductListBean>? = null

    /**
     * ￥-总金额
     */
    var totalAmount: Double? = null

    var totalOfferAmount: Double? = null

    var orderNo: String = ""

    /**
     * Every address field is nullable, so any part of an address may be absent.
     */
    @JsonClass(generateAdapter = true)
    class AddressBean : CommonStatus() {

        var cityName: String? = null

        var countyName: String? = null

        var detailInfo: String? = null

        var id: Int? = null

        var provinceName: String? = null

        var telNumber: String? = null

        var userName: String? = null
    }

    @JsonClass(generateAdapter = true)
    class ExpressBean : IKeepEntity {

        /**
         * Unlike most properties here, these start as "" instead of null, though their nullable
         * type still accepts null.
         */
        var expressNo: String? = ""

        var expressCompany: String? = ""
    }

    /**
     * Has no body, so it carries no data beyond its type.
     */
    @JsonClass(generateAdapter = true)
    class OrderBillBean : IKeepEntity

    /**
     * Holds a list of the ExpressBean entries defined above inside an object of its own.
     */
    @JsonClass(generateAdapter = true)
    class ExpressList : CommonStatus() {

        var expressList: List<ExpressBean>? = null
    }

    /**
     * Groups the products of one split part of the order, each part with its own express fee and
     * list amount.
     */
    @JsonClass(generateAdapter = true)
    class SplitProductListBean : CommonStatus() {

        var expressFee: Double? = null

        /**
         * ￥-分单列表中产品总金额
         */
        var listAmount: Double? = null

        var productInfoList: List<GoodsItemEntity>? = null
    }
}
