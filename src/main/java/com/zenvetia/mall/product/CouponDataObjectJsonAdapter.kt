/*
 * Converts CouponDataObject to and from a JSON object for Moshi. fromJson matches each key to an
 * index in options and keeps its value with a "set" flag. It then builds a default object and
 * overwrites only the fields whose keys appeared, so absent keys keep the class defaults and
 * explicit nulls clear nullable fields. toJson writes all nine fields in a fixed order.
 */
package com.zenvetia.mall.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class CouponDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<CouponDataObject>() {
    /**
     * Each name's position is the index that selectName returns, for example 7 for validEndTime
     * and 8 for validStartTime. Reordering these names without changing the when branches would
     * send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("couponAmount", "couponId",
            "couponName", "couponStatus", "couponUsage", "endTime", "startTime", "validEndTime",
            "validStartTime")

    /**
     * The boxed Java types are requested so these nullable fields can hold null from JSON.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "couponAmount")

    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "couponId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "couponName")

    /**
     * Requested for the primitive long, matching the non-null Long properties endTime and
     * startTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "endTime")

    /**
     * The 38 is the exact length of "GeneratedJsonAdapter(CouponDataObject)": 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CouponDataObject").append(')') }

    override fun fromJson(reader: JsonReader): CouponDataObject {
        // Each resultN is paired with a flag so that a key which is present with null can be told
        // apart from a key that is absent.
        var result0: Double? = null
        var couponAmountSet = false
        var result1: Int? = null
        var couponIdSet = false
        var result2: String? = null
        var couponNameSet = false
        var result3: Int? = null
        var couponStatusSet = false
        var result4: String? = null
        var couponUsageSet = false
        var result5: Long? = null
        var result6: Long? = null
        var result7: String? = null
        var validEndTimeSet = false
        var result8: String? = null
        var validStartTimeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = doubleAdapter.fromJson(reader)
                    couponAmountSet = true
                }
                1 -> {
                    result1 = integerAdapter.fromJson(reader)
                    couponIdSet = true
                }
                2 -> {
                    result2 = stringAdapter.fromJson(reader)
                    couponNameSet = true
                }
                3 -> {
                    result3 = integerAdapter.fromJson(reader)
                    couponStatusSet = true
                }
                4 -> {
                    result4 = stringAdapter.fromJson(reader)
                    couponUsageSet = true
                }
                5 -> {
                    result5 = longAdapter.fromJson(reader)
                    // A JSON null for endTime throws, naming both the property and the JSON key.
                    if (result5 == null) throw Util.unexpectedNull("endTime", "endTime", reader)
                }
                6 -> {
                    result6 = longAdapter.fromJson(reader)
                    if (result6 == null) throw Util.unexpectedNull("startTime", "startTime", reader)
                }
                7 -> {
                    result7 = stringAdapter.fromJson(reader)
                    validEndTimeSet = true
                }
                8 -> {
                    result8 = stringAdapter.fromJson(reader)
                    validStartTimeSet = true
                }
            }
        }
        reader.endObject()
        // The object is created first with its defaults, and only fields whose keys appeared are
        // overwritten.
        val result: CouponDataObject = CouponDataObject()
        if (couponAmountSet) result.couponAmount = result0
        if (couponIdSet) result.couponId = result1
        if (couponNameSet) result.couponName = result2
        if (couponStatusSet) result.couponStatus = result3
        if (couponUsageSet) result.couponUsage = result4
        // The setter stores into the backing field, which the getter never reads. The right side
        // calls the getter, which parses validEndTime; that field has not been set yet at this
        // point, so the parse sees the default "".
        result.endTime = result5 ?: result.endTime
        result.startTime = result6 ?: result.startTime
        if (validEndTimeSet) result.validEndTime = result7
        if (validStartTimeSet) result.validStartTime = result8
        return result
    }

    /**
     * A null value throws; callers wrap the adapter in nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: CouponDataObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponAmount")
        doubleAdapter.toJson(writer, value_.couponAmount)
        writer.name("couponId")
        integerAdapter.toJson(writer, value_.couponId)
        writer.name("couponName")
        stringAdapter.toJson(writer, value_.couponName)
        writer.name("couponStatus")
        integerAdapter.toJson(writer, value_.couponStatus)
        writer.name("couponUsage")
        stringAdapter.toJson(writer, value_.couponUsage)
        writer.name("endTime")
        // The value written comes from the getter, so it is parsed from validEndTime rather than
        // taken from any number read earlier.
        longAdapter.toJson(writer, value_.endTime)
        writer.name("startTime")
        longAdapter.toJson(writer, value_.startTime)
        writer.name("validEndTime")
        stringAdapter.toJson(writer, value_.validEndTime)
        writer.name("validStartTime")
        stringAdapter.toJson(writer, value_.validStartTime)
        writer.endObject()
    }
}
