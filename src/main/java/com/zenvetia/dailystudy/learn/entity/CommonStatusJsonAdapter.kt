/*
 * Converts CommonStatus to and from a JSON object with Moshi. Reading collects each recognised key
 * into a nullable local. It then copies those values onto a newly built CommonStatus, so absent
 * keys keep the class defaults. Writing emits all ten fields in one fixed order. Unknown keys are
 * skipped.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class CommonStatusJsonAdapter(moshi: Moshi) : JsonAdapter<CommonStatus>() {
    /**
     * selectName returns each name's position in this list, and that index picks the when branch
     * (0 is canUseCredit … 9 is type). Reordering the list breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canUseCredit",
            "creditDeductionAmount", "haveCoupon", "offerAmount", "orderNo", "productAmount",
            "receivableAmount", "status", "totalAmount", "type")
    /**
     * A boxed Boolean is used because canUseCredit is nullable. haveCoupon uses the primitive
     * type.
     */
    private val canUseCreditAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "canUseCredit")
    /**
     * This single adapter serves all five Double fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "creditDeductionAmount")
    private val haveCouponAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "haveCoupon")
    private val orderNoAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "orderNo")
    private val statusAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "status")
    private val typeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "type")

    override fun fromJson(reader: JsonReader): CommonStatus {
        var canUseCredit: Boolean? = null
        var creditDeductionAmount: Double? = null
        var haveCoupon: Boolean? = null
        var offerAmount: Double? = null
        var orderNo: String? = null
        var productAmount: Double? = null
        var receivableAmount: Double? = null
        var status: String? = null
        var totalAmount: Double? = null
        var type: Int? = null
        // These flags tell "key absent" apart from "key given as null" for the two nullable
        // fields. With {"status":null}, status becomes null instead of staying "".
        var canUseCreditSet = false
        var statusSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    canUseCredit = canUseCreditAdapter.fromJson(reader)
                    canUseCreditSet = true
                }
                // A non-nullable field given an explicit JSON null throws a JsonDataException
                // naming the field.
                1 -> creditDeductionAmount = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("creditDeductionAmount", "creditDeductionAmount", reader)
                2 -> haveCoupon = haveCouponAdapter.fromJson(reader)
                        ?: throw unexpectedNull("haveCoupon", "haveCoupon", reader)
                3 -> offerAmount = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("offerAmount", "offerAmount", reader)
                4 -> orderNo = orderNoAdapter.fromJson(reader)
                        ?: throw unexpectedNull("orderNo", "orderNo", reader)
                5 -> productAmount = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("productAmount", "productAmount", reader)
                6 -> receivableAmount = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("receivableAmount", "receivableAmount", reader)
                7 -> {
                    status = statusAdapter.fromJson(reader)
                    statusSet = true
                }
                8 -> totalAmount = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("totalAmount", "totalAmount", reader)
                9 -> type = typeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // Each field is assigned after construction, so a missing key keeps its default. For
        // example, {"type":2,"extra":1} yields type 2 and orderNo "", and extra is skipped.
        val result = CommonStatus()
        if (canUseCreditSet) {
            result.canUseCredit = canUseCredit
        }
        result.creditDeductionAmount = creditDeductionAmount ?: result.creditDeductionAmount
        result.haveCoupon = haveCoupon ?: result.haveCoupon
        result.offerAmount = offerAmount ?: result.offerAmount
        result.orderNo = orderNo ?: result.orderNo
        result.productAmount = productAmount ?: result.productAmount
        result.receivableAmount = receivableAmount ?: result.receivableAmount
        if (statusSet) {
            result.status = status
        }
        result.totalAmount = totalAmount ?: result.totalAmount
        result.type = type ?: result.type
        return result
    }

    override fun toJson(writer: JsonWriter, value: CommonStatus?) {
        // Null input is rejected here. Callers that need null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("canUseCredit")
        canUseCreditAdapter.toJson(writer, value.canUseCredit)

        writer.name("creditDeductionAmount")
        doubleAdapter.toJson(writer, value.creditDeductionAmount)

        writer.name("haveCoupon")
        haveCouponAdapter.toJson(writer, value.haveCoupon)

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
     * Labels the adapter as generated for CommonStatus in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "CommonStatus" + ")"
}
