/*
 * Maps OrderStatusBean.ExpressList to and from a JSON object with Moshi. fromJson reads each name
 * once and matches it by index against the options table. It decodes the value with a per-type
 * adapter built in the constructor and keeps it in a local. At the end it copies those locals onto
 * a newly constructed ExpressList, so keys missing from the JSON keep that object's defaults.
 * Properties read through a boxed or object adapter can take JSON null; the others reject it with
 * a JsonDataException, and toJson writes all eleven names back.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderStatusBean_ExpressListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderStatusBean.ExpressList>() {
    /**
     * Index order here must match the branch numbers in fromJson: selectName returns 0 for
     * "expressList" through 10 for "type", and -1 for any other name, so adding or reordering a
     * name means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expressList",
            "canUseCredit", "creditDeductionAmount", "haveCoupon", "offerAmount", "orderNo",
            "productAmount", "receivableAmount", "status", "totalAmount", "type")

    /**
     * Decodes a JSON array into a list of ExpressBean using whatever element adapter this Moshi
     * instance resolves; a JSON null becomes a null list.
     */
    private val expressListAdapter: JsonAdapter<List<OrderStatusBean.ExpressBean>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, OrderStatusBean.ExpressBean::class.java), setOf(), "expressList")

    /**
     * Boxed Boolean, so a JSON null for canUseCredit decodes to null instead of failing.
     */
    private val canUseCreditAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "canUseCredit")

    /**
     * Primitive double adapter shared by the five amount properties creditDeductionAmount,
     * offerAmount, productAmount, receivableAmount and totalAmount; none of them accepts JSON
     * null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, setOf(), "creditDeductionAmount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "haveCoupon")

    /**
     * orderNo and status use the same String type, but fromJson rejects a null orderNo while it
     * stores a null status.
     */
    private val orderNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "orderNo")

    private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "status")

    private val typeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "type")

    override fun fromJson(reader: JsonReader): OrderStatusBean.ExpressList {
        // Each nullable property pairs with a Set flag so an explicit JSON null can be told apart
        // from a missing key: with {"status": null}, statusSet becomes true and null replaces the
        // default, while {} leaves the default status untouched.
        var expressList: List<OrderStatusBean.ExpressBean>? = null
        var expressListSet = false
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
                    expressList = expressListAdapter.fromJson(reader)
                    expressListSet = true
                }
                1 -> {
                    canUseCredit = canUseCreditAdapter.fromJson(reader)
                    canUseCreditSet = true
                }
                // A JSON null here fails, either inside the primitive adapter or through the
                // throw, so the local stays null only when the key is absent;
                // {"creditDeductionAmount": null} ends in a JsonDataException naming
                // creditDeductionAmount and the reader path.
                2 -> creditDeductionAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("creditDeductionAmount",
                                "creditDeductionAmount", reader)
                3 -> haveCoupon = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("haveCoupon", "haveCoupon", reader)
                4 -> offerAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offerAmount", "offerAmount", reader)
                5 -> orderNo = orderNoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderNo", "orderNo", reader)
                6 -> productAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productAmount", "productAmount", reader)
                7 -> receivableAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("receivableAmount", "receivableAmount",
                                reader)
                8 -> {
                    status = statusAdapter.fromJson(reader)
                    statusSet = true
                }
                9 -> totalAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                10 -> type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects and arrays whole, so the reader is left on
                    // the next name or the object's end.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starts from the no-argument constructor, whose initializers supply the value for every
        // key that did not appear.
        return OrderStatusBean.ExpressList().apply {
            if (expressListSet) {
                this.expressList = expressList
            }
            if (canUseCreditSet) {
                this.canUseCredit = canUseCredit
            }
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

    override fun toJson(writer: JsonWriter, value: OrderStatusBean.ExpressList?) {
        // Only non-null values can be written; wrapping this adapter with nullSafe() makes it emit
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All properties are written in this fixed order, defaults included. A null from a boxed
        // property goes to its adapter, and the writer's serializeNulls setting decides whether
        // that pair appears.
        writer.beginObject()
        writer.name("expressList")
        expressListAdapter.toJson(writer, value.expressList)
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
     * Capacity 49 is the exact result length: 21 characters of prefix, 27 for
     * OrderStatusBean.ExpressList and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("OrderStatusBean.ExpressList").append(')')
        }
}
