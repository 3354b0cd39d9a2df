/*
 * Maps OrderStatusBean.SplitProductListBean to and from a JSON object with Moshi. fromJson routes
 * each name by its index in the options table to a per-type adapter and keeps the decoded value in
 * a local. It then applies those locals to a newly constructed bean, so keys that never appeared
 * keep its defaults. Five properties accept JSON null and are tracked with Set flags; the other
 * eight reject null with a JsonDataException. toJson writes all thirteen names in table order.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.mall.entity.GoodsItemEntity
import com.squareup.moshi.internal.Util

class OrderStatusBean_SplitProductListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderStatusBean.SplitProductListBean>() {
    /**
     * Positions 0 to 12 here are the branch numbers in fromJson; inserting or reordering a name
     * means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expressFee",
            "listAmount", "productInfoList", "canUseCredit", "creditDeductionAmount", "haveCoupon",
            "offerAmount", "orderNo", "productAmount", "receivableAmount", "status", "totalAmount",
            "type")

    /**
     * Boxed Double adapter shared by expressFee and listAmount, so a JSON null decodes to null for
     * both.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, setOf(), "expressFee")

    /**
     * Decodes a JSON array of GoodsItemEntity objects with whatever element adapter this Moshi
     * instance resolves; a JSON null gives a null list.
     */
    private val productInfoListAdapter: JsonAdapter<List<GoodsItemEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GoodsItemEntity::class.java), setOf(), "productInfoList")

    /**
     * Boxed Boolean, so canUseCredit may be null after decoding.
     */
    private val canUseCreditAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaObjectType, setOf(), "canUseCredit")

    /**
     * Primitive double adapter shared by the five non-null amounts creditDeductionAmount,
     * offerAmount, productAmount, receivableAmount and totalAmount.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, setOf(), "creditDeductionAmount")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "haveCoupon")

    /**
     * Same String type as statusAdapter; the two differ only in how fromJson treats a null result.
     */
    private val orderNoAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, setOf(), "orderNo")

    private val statusAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, setOf(), "status")

    /**
     * Primitive int adapter, so a JSON null for type cannot decode.
     */
    private val typeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
            "type")

    override fun fromJson(reader: JsonReader): OrderStatusBean.SplitProductListBean {
        // A flag records that its key was present, even with a null value: {"expressFee": null}
        // sets expressFeeSet and writes null over the bean's default, whereas omitting expressFee
        // leaves the default in place.
        var expressFee: Double? = null
        var expressFeeSet = false
        var listAmount: Double? = null
        var listAmountSet = false
        var productInfoList: List<GoodsItemEntity>? = null
        var productInfoListSet = false
        var canUseCredit: Boolean? = null
        var canUseCreditSet = false
        var creditDeductionAmount: Double? = null
        var haveCoupon: Boolean? = null
        var offerAmount: Double? = null
        var orderNo: String? = null
        var productAmount: Double? = null
        var receivableAmount: Double? = null
        var status: String? = null
        var statusSet = false
        var totalAmount: Double? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    expressFee = nullableDoubleAdapter.fromJson(reader)
                    expressFeeSet = true
                }
                1 -> {
                    listAmount = nullableDoubleAdapter.fromJson(reader)
                    listAmountSet = true
                }
                2 -> {
                    productInfoList = productInfoListAdapter.fromJson(reader)
                    productInfoListSet = true
                }
                3 -> {
                    canUseCredit = canUseCreditAdapter.fromJson(reader)
                    canUseCreditSet = true
                }
                // For non-null properties the local stays null only if the key is absent, because
                // a JSON null fails here. For example, {"type": null} ends in a JsonDataException
                // whose message names type and the reader path.
                4 -> creditDeductionAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("creditDeductionAmount",
                                "creditDeductionAmount", reader)
                5 -> haveCoupon = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("haveCoupon", "haveCoupon", reader)
                6 -> offerAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offerAmount", "offerAmount", reader)
                7 -> orderNo = orderNoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderNo", "orderNo", reader)
                8 -> productAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productAmount", "productAmount", reader)
                9 -> receivableAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("receivableAmount", "receivableAmount",
                                reader)
                10 -> {
                    status = statusAdapter.fromJson(reader)
                    statusSet = true
                }
                11 -> totalAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                12 -> type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects and arrays too, leaving the reader at the
                    // next name or the object's end.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The no-argument constructor supplies defaults; only keys that appeared in the JSON
        // replace them.
        return OrderStatusBean.SplitProductListBean().apply {
            if (expressFeeSet) {
                this.expressFee = expressFee
            }
            if (listAmountSet) {
                this.listAmount = listAmount
            }
            if (productInfoListSet) {
                this.productInfoList = productInfoList
            }
            if (canUseCreditSet) {
                this.canUseCredit = canUseCredit
            }
            // When the key was absent, the null local makes the elvis keep the constructor value.
            // JSON without totalAmount, for example, keeps whatever SplitProductListBean
            // initializes totalAmount to.
            this.creditDeductionAmount = creditDeductionAmount?.toDouble() ?: this.creditDeductionAmount
            this.haveCoupon = haveCoupon ?: this.haveCoupon
            this.offerAmount = offerAmount?.toDouble() ?: this.offerAmount
            this.orderNo = orderNo ?: this.orderNo
            this.productAmount = productAmount?.toDouble() ?: this.productAmount
            this.receivableAmount = receivableAmount?.toDouble() ?: this.receivableAmount
            if (statusSet) {
                this.status = status
            }
            this.totalAmount = totalAmount?.toDouble() ?: this.totalAmount
            this.type = type?.toInt() ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusBean.SplitProductListBean?) {
        // Only non-null values can be written; wrapping with nullSafe() makes this adapter emit
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in options order, defaults included. A null from one of the
        // five nullable properties goes to its adapter, and the writer's serializeNulls setting
        // decides whether that pair appears.
        writer.beginObject()
        writer.name("expressFee")
        nullableDoubleAdapter.toJson(writer, value.expressFee)
        writer.name("listAmount")
        nullableDoubleAdapter.toJson(writer, value.listAmount)
        writer.name("productInfoList")
        productInfoListAdapter.toJson(writer, value.productInfoList)
        writer.name("canUseCredit")
        canUseCreditAdapter.toJson(writer, value.canUseCredit)
        writer.name("creditDeductionAmount")
        doubleAdapter.toJson(writer, value.creditDeductionAmount)
        writer.name("haveCoupon")
        booleanAdapter.toJson(writer, value.haveCoupon)
        writer.name("offerAmount")
        doubleAdapter.toJson(writer, value.offerAmount)
        writer.name("orderNo")
        orderNoAdapter.toJson(writer, value.orderNo)
        writer.name("productAmount")
        doubleAdapter.toJson(writer, value.productAmount)
        writer.name("receivableAmount")
        doubleAdapter.toJson(writer, value.receivableAmount)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("totalAmount")
        doubleAdapter.toJson(writer, value.totalAmount)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * Capacity 58 equals the result length: 21 for the prefix, 36 for
     * OrderStatusBean.SplitProductListBean and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("OrderStatusBean.SplitProductListBean")
                    .append(')')
        }
}
