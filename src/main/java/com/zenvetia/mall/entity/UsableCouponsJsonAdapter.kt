/*
 * Reads and writes a held coupon. Every field is a string, so a single String adapter serves all
 * six keys. fromJson fills a fresh UsableCoupons as names match options by index, and toJson
 * writes them back in the same order. No value is parsed or validated, so couponValue, the dates
 * and the enum-like fields stay text for later code to interpret.
 */
package com.zenvetia.mall.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes UsableCoupons. A missing key keeps the default; an unknown key is skipped.
 */
class UsableCouponsJsonAdapter(moshi: Moshi) : JsonAdapter<UsableCoupons>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "couponType", "couponValue", "validBegin", "validEnd", "couponStatus", "activityName"
    )

    /**
     * Moshi's String adapter reads with nextString, which also turns a JSON number into its text,
     * so a couponValue sent as 8 still arrives as "8".
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "couponType")

    override fun fromJson(reader: JsonReader): UsableCoupons {
        val coupon = UsableCoupons()
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> coupon.couponType = stringAdapter.fromJson(reader)
                1 -> coupon.couponValue = stringAdapter.fromJson(reader)
                2 -> coupon.validBegin = stringAdapter.fromJson(reader)
                3 -> coupon.validEnd = stringAdapter.fromJson(reader)
                4 -> coupon.couponStatus = stringAdapter.fromJson(reader)
                5 -> coupon.activityName = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return coupon
    }

    override fun toJson(writer: JsonWriter, value: UsableCoupons?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponType"); stringAdapter.toJson(writer, value.couponType)
        writer.name("couponValue"); stringAdapter.toJson(writer, value.couponValue)
        writer.name("validBegin"); stringAdapter.toJson(writer, value.validBegin)
        writer.name("validEnd"); stringAdapter.toJson(writer, value.validEnd)
        writer.name("couponStatus"); stringAdapter.toJson(writer, value.couponStatus)
        writer.name("activityName"); stringAdapter.toJson(writer, value.activityName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UsableCoupons)"
}
