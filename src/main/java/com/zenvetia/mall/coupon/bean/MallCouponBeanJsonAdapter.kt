/*
 * Converts MallCouponBean to and from JSON with Moshi. It reads the eight server fields into a
 * fresh bean and writes the same eight back. reqStatus has no entry in options, so it stays out of
 * the JSON on both paths: a reqStatus key in the input falls to the skip branch, and the written
 * object never contains it.
 */
package com.zenvetia.mall.coupon.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes MallCouponBean (reqStatus is local and not read). An unknown key is skipped.
 */
class MallCouponBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MallCouponBean>() {

    /**
     * Index order 0 to 7 must match fromJson's branches. couponId and couponStatus share
     * intAdapter, and the five string fields share stringAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "couponId", "couponName", "couponAmount", "couponUsage", "couponContent", "validStartTime",
        "validEndTime", "couponStatus"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "couponId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "couponName")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "couponAmount")

    override fun fromJson(reader: JsonReader): MallCouponBean {
        // A new bean is made each time, so reqStatus is always 0 after reading until the screen
        // sets it.
        val coupon = MallCouponBean()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> coupon.couponId = intAdapter.fromJson(reader)
                1 -> coupon.couponName = stringAdapter.fromJson(reader)
                // couponAmount is a Double, so a whole amount like 10 reads as 10.0.
                2 -> coupon.couponAmount = doubleAdapter.fromJson(reader)
                3 -> coupon.couponUsage = stringAdapter.fromJson(reader)
                4 -> coupon.couponContent = stringAdapter.fromJson(reader)
                5 -> coupon.validStartTime = stringAdapter.fromJson(reader)
                6 -> coupon.validEndTime = stringAdapter.fromJson(reader)
                7 -> coupon.couponStatus = intAdapter.fromJson(reader)
                -1 -> {
                    // Skipped keys include reqStatus: {"couponId":5,"reqStatus":2} reads as
                    // couponId 5 and reqStatus 0.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return coupon
    }

    override fun toJson(writer: JsonWriter, value: MallCouponBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The valid times are written back as the same strings they were read as, with no date
        // parsing here.
        writer.name("couponId"); intAdapter.toJson(writer, value.couponId)
        writer.name("couponName"); stringAdapter.toJson(writer, value.couponName)
        writer.name("couponAmount"); doubleAdapter.toJson(writer, value.couponAmount)
        writer.name("couponUsage"); stringAdapter.toJson(writer, value.couponUsage)
        writer.name("couponContent"); stringAdapter.toJson(writer, value.couponContent)
        writer.name("validStartTime"); stringAdapter.toJson(writer, value.validStartTime)
        writer.name("validEndTime"); stringAdapter.toJson(writer, value.validEndTime)
        writer.name("couponStatus"); intAdapter.toJson(writer, value.couponStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MallCouponBean)"
}
