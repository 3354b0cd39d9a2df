/*
 * Converts JSON objects to and from OrderDetailBean.CouponBean through Moshi, reading keys against
 * a fixed eleven-name table and writing the same names back in that order. Ten of the eleven
 * properties reject an explicit JSON null with a JsonDataException, and any property whose key is
 * absent keeps the CouponBean default. couponUsage alone accepts null and uses a Set flag to tell
 * an absent key from a null one. The string and int adapters are each shared by several
 * properties, so replacing one changes how all of those properties are read and written.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zenvetia.dailystudy.usercenter.order.entity.OrderDetailBean.CouponBean

class OrderDetailBean_CouponBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CouponBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("couponAmount",
            "couponId", "couponName", "couponUsage", "couponValidEndTime",
            "couponValidStartTime", "endTime", "id", "isCanUse",
            "isCheck", "startTime")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "couponAmount")

    private val intAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.java, emptySet(), "couponId")

    /**
     * Kept apart from stringAdapter because it serves the one string property whose null result
     * fromJson stores instead of rejecting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "couponUsage")

    /**
     * Used only for isCheck; fromJson turns a null from it into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.java, emptySet(), "isCheck")

    override fun toString(): String {
        // Capacity 48 is the exact label length: 21 characters of prefix, 26 for the type name and
        // 1 for the parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("OrderDetailBean.CouponBean")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CouponBean {
        reader.beginObject()
        // Apart from couponUsage these locals have no Set flag, because their branches never store
        // null, so a null after the loop can only mean the key was absent.
        var couponAmount: String? = null
        var couponId: Int? = null
        var couponName: String? = null
        var couponUsageSet = false
        var couponUsage: String? = null
        var couponValidEndTime: String? = null
        var couponValidStartTime: String? = null
        var endTime: String? = null
        var id: String? = null
        var isCanUse: Int? = null
        var isCheck: Boolean? = null
        var startTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null aborts parsing with a JsonDataException that names
                    // couponAmount and the JSON path; the same pattern guards every property below
                    // except couponUsage.
                    couponAmount = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("couponAmount", "couponAmount", reader)
                }
                1 -> {
                    couponId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("couponId", "couponId", reader)
                }
                2 -> {
                    couponName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("couponName", "couponName", reader)
                }
                3 -> {
                    // couponUsage may be null, and the flag records that the key appeared so that
                    // a null sent in the input can overwrite the default.
                    couponUsage = nullableStringAdapter.fromJson(reader)
                    couponUsageSet = true
                }
                4 -> {
                    couponValidEndTime = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("couponValidEndTime", "couponValidEndTime", reader)
                }
                5 -> {
                    couponValidStartTime = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("couponValidStartTime", "couponValidStartTime", reader)
                }
                6 -> {
                    endTime = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                }
                7 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                8 -> {
                    isCanUse = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isCanUse", "isCanUse", reader)
                }
                9 -> {
                    isCheck = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isCheck", "isCheck", reader)
                }
                10 -> {
                    startTime = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                }
            }
        }
        reader.endObject()
        // Built with the no-argument constructor, then overwritten one property at a time.
        val result = CouponBean()
        // The elvis fallback writes the bean's own default back when the key was absent, so input
        // without couponAmount leaves the constructor value, while a present value replaces it.
        result.couponAmount = couponAmount ?: result.couponAmount
        result.couponId = couponId ?: result.couponId
        result.couponName = couponName ?: result.couponName
        if (couponUsageSet) {
            result.couponUsage = couponUsage
        }
        result.couponValidEndTime = couponValidEndTime ?: result.couponValidEndTime
        result.couponValidStartTime = couponValidStartTime ?: result.couponValidStartTime
        result.endTime = endTime ?: result.endTime
        result.id = id ?: result.id
        result.isCanUse = isCanUse ?: result.isCanUse
        result.isCheck = isCheck ?: result.isCheck
        result.startTime = startTime ?: result.startTime
        return result
    }

    /**
     * Emits all eleven properties, couponUsage included even when it is null, in the same order as
     * the options table.
     */
    override fun toJson(writer: JsonWriter, value: CouponBean?) {
        // Null coupons must be written through nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponAmount")
        stringAdapter.toJson(writer, value.couponAmount)
        writer.name("couponId")
        intAdapter.toJson(writer, value.couponId)
        writer.name("couponName")
        stringAdapter.toJson(writer, value.couponName)
        writer.name("couponUsage")
        nullableStringAdapter.toJson(writer, value.couponUsage)
        writer.name("couponValidEndTime")
        stringAdapter.toJson(writer, value.couponValidEndTime)
        writer.name("couponValidStartTime")
        stringAdapter.toJson(writer, value.couponValidStartTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value.endTime)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isCanUse")
        intAdapter.toJson(writer, value.isCanUse)
        writer.name("isCheck")
        booleanAdapter.toJson(writer, value.isCheck)
        writer.name("startTime")
        stringAdapter.toJson(writer, value.startTime)
        writer.endObject()
    }
}
