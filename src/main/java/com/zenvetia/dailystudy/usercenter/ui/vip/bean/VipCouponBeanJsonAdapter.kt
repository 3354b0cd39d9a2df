/*
 * Converts VipCouponBean to and from JSON with Moshi. fromJson matches each key against options,
 * keeps the last value seen for it and skips unknown keys. It then builds the bean: couponAmount
 * and couponId must be present and non-null, couponUsage may be null or absent, and hasStatus
 * falls back to false when absent. toJson writes all four keys in a fixed order.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VipCouponBeanJsonAdapter(moshi: Moshi) : JsonAdapter<VipCouponBean>() {
    /**
     * selectName returns the index of a key in this list (0 to 3) or -1 for any other key, so the
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("couponAmount", "couponId",
            "couponUsage", "hasStatus")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "couponAmount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "couponId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "couponUsage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasStatus")

    override fun fromJson(reader: JsonReader): VipCouponBean {
        var couponAmount: Float? = null
        var couponId: Int? = null
        var couponUsage: String? = null
        // Starts at false so an absent key gives the same value as the constructor default. An
        // explicit null is still rejected below.
        var hasStatus: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here, instead of being stored
                // as null.
                0 -> couponAmount = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("couponAmount", "couponAmount",
                                reader)

                1 -> couponId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("couponId", "couponId", reader)

                // This is the only field that accepts an explicit null.
                2 -> couponUsage = stringAdapter.fromJson(reader)
                3 -> hasStatus = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasStatus", "hasStatus", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its value must both be consumed, or the next
                    // hasNext/selectName would read out of step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported only after the whole object has been read. For
        // example, {"couponAmount":5,"couponId":7,"x":1} gives VipCouponBean(5.0, 7, null, false),
        // while {"couponId":7} throws missingProperty for couponAmount.
        return VipCouponBean(
                couponAmount = couponAmount ?: throw
                Util.missingProperty("couponAmount",
                        "couponAmount", reader),
                couponId = couponId ?: throw
                Util.missingProperty("couponId", "couponId",
                        reader),
                couponUsage = couponUsage,
                hasStatus = hasStatus)
    }

    override fun toJson(writer: JsonWriter, value_: VipCouponBean?) {
        // This adapter does not accept null values itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponAmount")
        floatAdapter.toJson(writer, value_.couponAmount)
        writer.name("couponId")
        intAdapter.toJson(writer, value_.couponId)
        writer.name("couponUsage")
        stringAdapter.toJson(writer, value_.couponUsage)
        writer.name("hasStatus")
        booleanAdapter.toJson(writer, value_.hasStatus)
        writer.endObject()
    }

    /**
     * The builder starts with room for 35 characters, and the result is always
     * "GeneratedJsonAdapter(VipCouponBean)".
     */
    override fun toString(): String =
            StringBuilder(35).append("GeneratedJsonAdapter(").append("VipCouponBean").append(')').toString()
}
