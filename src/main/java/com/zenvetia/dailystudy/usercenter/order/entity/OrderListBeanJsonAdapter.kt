/*
 * Reads and writes OrderListBean as a JSON object with fifteen named properties. fromJson collects
 * every recognised value into locals and skips unknown keys. It then builds the bean with its
 * no-argument constructor and copies over only what the JSON supplied, so a missing key keeps the
 * initial value declared in OrderListBean. orderNo, receivableAmount and totalAmount reject JSON
 * null with an exception, while the other twelve accept null. toJson writes all fifteen names in
 * the same order as the options list.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.mall.entity.GoodsItemEntity
import com.squareup.moshi.internal.Util

class OrderListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OrderListBean>() {
    /**
     * selectName returns the position of the matched name in this list, or -1, so the numbered
     * cases in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("completeTime",
            "createTime", "discountRule", "expiredTime", "expressAmount", "maxDiscountRate",
            "offerAmount", "orderNo", "orderStatus", "paidTime", "productList", "receivableAmount",
            "stockExpiredTime", "totalAmount", "totalOfferAmount")

    /**
     * One Long adapter serves completeTime, createTime, expiredTime, paidTime and
     * stockExpiredTime, and the boxed type keeps a JSON null as null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "completeTime")

    /**
     * Used for discountRule and orderStatus; orderNo has its own adapter below.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "discountRule")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "expressAmount")

    /**
     * The orderNo case checks this adapter's result for null and throws, so a JSON null never
     * replaces the "" default.
     */
    private val orderNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "orderNo")

    /**
     * Builds the List<GoodsItemEntity> type with Types.newParameterizedType, so Moshi finds an
     * adapter for the element type and not only for a raw list.
     */
    private val productListAdapter: JsonAdapter<List<GoodsItemEntity>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, GoodsItemEntity::class.java),
            emptySet(), "productList")

    /**
     * In Kotlin, Double::class.java is the primitive double type; it is used for receivableAmount
     * and totalAmount, which must not be null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "receivableAmount")

    /**
     * Each nullable property has a flag that records whether its key appeared, because a null
     * value alone cannot tell a missing key from an explicit null. The three non-null properties
     * need no flag, since their locals stay null only when the key is missing. A repeated key
     * overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): OrderListBean {
        var completeTimeSet = false
        var completeTime: Long? = null
        var createTimeSet = false
        var createTime: Long? = null
        var discountRuleSet = false
        var discountRule: String? = null
        var expiredTimeSet = false
        var expiredTime: Long? = null
        var expressAmountSet = false
        var expressAmount: Double? = null
        var maxDiscountRateSet = false
        var maxDiscountRate: Double? = null
        var offerAmountSet = false
        var offerAmount: Double? = null
        var orderNo: String? = null
        var orderStatusSet = false
        var orderStatus: String? = null
        var paidTimeSet = false
        var paidTime: Long? = null
        var productListSet = false
        var productList: List<GoodsItemEntity>? = null
        var receivableAmount: Double? = null
        var stockExpiredTimeSet = false
        var stockExpiredTime: Long? = null
        var totalAmount: Double? = null
        var totalOfferAmountSet = false
        var totalOfferAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, so the reader is left at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    completeTime = this.longAdapter.fromJson(reader)
                    completeTimeSet = true
                }
                1 -> {
                    createTime = this.longAdapter.fromJson(reader)
                    createTimeSet = true
                }
                2 -> {
                    discountRule = this.stringAdapter.fromJson(reader)
                    discountRuleSet = true
                }
                3 -> {
                    expiredTime = this.longAdapter.fromJson(reader)
                    expiredTimeSet = true
                }
                4 -> {
                    expressAmount = this.nullableDoubleAdapter.fromJson(reader)
                    expressAmountSet = true
                }
                5 -> {
                    maxDiscountRate = this.nullableDoubleAdapter.fromJson(reader)
                    maxDiscountRateSet = true
                }
                6 -> {
                    offerAmount = this.nullableDoubleAdapter.fromJson(reader)
                    offerAmountSet = true
                }
                7 -> {
                    orderNo = this.orderNoAdapter.fromJson(reader)
                    // Util.unexpectedNull builds an exception that names the property and the
                    // reader's path, and parsing stops there instead of storing null.
                    if (orderNo == null) {
                        throw Util.unexpectedNull("orderNo", "orderNo", reader)
                    }
                }
                8 -> {
                    orderStatus = this.stringAdapter.fromJson(reader)
                    orderStatusSet = true
                }
                9 -> {
                    paidTime = this.longAdapter.fromJson(reader)
                    paidTimeSet = true
                }
                10 -> {
                    productList = this.productListAdapter.fromJson(reader)
                    productListSet = true
                }
                11 -> {
                    receivableAmount = this.doubleAdapter.fromJson(reader)
                    if (receivableAmount == null) {
                        throw Util.unexpectedNull("receivableAmount", "receivableAmount", reader)
                    }
                }
                12 -> {
                    stockExpiredTime = this.longAdapter.fromJson(reader)
                    stockExpiredTimeSet = true
                }
                13 -> {
                    totalAmount = this.doubleAdapter.fromJson(reader)
                    if (totalAmount == null) {
                        throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                    }
                }
                14 -> {
                    totalOfferAmount = this.nullableDoubleAdapter.fromJson(reader)
                    totalOfferAmountSet = true
                }
            }
        }
        reader.endObject()
        // The bean is created only after endObject, so a malformed object throws before any
        // instance exists. For {"orderNo":"A1","totalAmount":9.5,"x":1} the result has orderNo
        // "A1", totalAmount 9.5, receivableAmount 0.0 and every nullable property null.
        val localInstance = OrderListBean()
        if (completeTimeSet) {
            localInstance.completeTime = completeTime
        }
        if (createTimeSet) {
            localInstance.createTime = createTime
        }
        if (discountRuleSet) {
            localInstance.discountRule = discountRule
        }
        if (expiredTimeSet) {
            localInstance.expiredTime = expiredTime
        }
        if (expressAmountSet) {
            localInstance.expressAmount = expressAmount
        }
        if (maxDiscountRateSet) {
            localInstance.maxDiscountRate = maxDiscountRate
        }
        if (offerAmountSet) {
            localInstance.offerAmount = offerAmount
        }
        // Falling back to the current value keeps the "" initial value when orderNo was missing;
        // receivableAmount and totalAmount below keep 0.0 the same way.
        localInstance.orderNo = orderNo ?: localInstance.orderNo
        if (orderStatusSet) {
            localInstance.orderStatus = orderStatus
        }
        if (paidTimeSet) {
            localInstance.paidTime = paidTime
        }
        if (productListSet) {
            localInstance.productList = productList
        }
        localInstance.receivableAmount = receivableAmount ?: localInstance.receivableAmount
        if (stockExpiredTimeSet) {
            localInstance.stockExpiredTime = stockExpiredTime
        }
        localInstance.totalAmount = totalAmount ?: localInstance.totalAmount
        if (totalOfferAmountSet) {
            localInstance.totalOfferAmount = totalOfferAmount
        }
        return localInstance
    }

    /**
     * A null bean throws; wrapping the adapter in nullSafe() allows one. Every property name is
     * written even when its value is null, and the writer's serializeNulls setting decides whether
     * that null is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: OrderListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completeTime")
        this.longAdapter.toJson(writer, value_.completeTime)
        writer.name("createTime")
        this.longAdapter.toJson(writer, value_.createTime)
        writer.name("discountRule")
        this.stringAdapter.toJson(writer, value_.discountRule)
        writer.name("expiredTime")
        this.longAdapter.toJson(writer, value_.expiredTime)
        writer.name("expressAmount")
        this.nullableDoubleAdapter.toJson(writer, value_.expressAmount)
        writer.name("maxDiscountRate")
        this.nullableDoubleAdapter.toJson(writer, value_.maxDiscountRate)
        writer.name("offerAmount")
        this.nullableDoubleAdapter.toJson(writer, value_.offerAmount)
        writer.name("orderNo")
        this.orderNoAdapter.toJson(writer, value_.orderNo)
        writer.name("orderStatus")
        this.stringAdapter.toJson(writer, value_.orderStatus)
        writer.name("paidTime")
        this.longAdapter.toJson(writer, value_.paidTime)
        writer.name("productList")
        this.productListAdapter.toJson(writer, value_.productList)
        writer.name("receivableAmount")
        this.doubleAdapter.toJson(writer, value_.receivableAmount)
        writer.name("stockExpiredTime")
        this.longAdapter.toJson(writer, value_.stockExpiredTime)
        writer.name("totalAmount")
        this.doubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("totalOfferAmount")
        this.nullableDoubleAdapter.toJson(writer, value_.totalOfferAmount)
        writer.endObject()
    }

    /**
     * The 35 is only the StringBuilder's initial capacity; the result is
     * "GeneratedJsonAdapter(OrderListBean)".
     */
    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("OrderListBean").append(
                ')').toString()
    }
}
