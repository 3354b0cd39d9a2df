/*
 * Reads and writes WxPayParams as a JSON object of seven string keys, all through one non-null
 * String adapter. fromJson keeps each parsed value in a nullable local. It then builds a default
 * WxPayParams and copies over only the locals that were set, so absent keys keep their
 * empty-string defaults. toJson always writes all seven keys in the alphabetical order of the
 * options list, not the class's declaration order.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class WxPayParamsJsonAdapter(moshi: Moshi) : JsonAdapter<WxPayParams>() {

    /**
     * The position of each name in this list is its branch number in the when inside fromJson, so
     * reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appId", "nonceStr", "packageValue", "partnerId",
        "prepayId", "sign", "timeStamp"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    override fun fromJson(reader: JsonReader): WxPayParams {
        // A null local means "key not seen", which differs from the empty defaults on WxPayParams
        // that the apply block falls back to.
        var appId: String? = null
        var nonceStr: String? = null
        var packageValue: String? = null
        var partnerId: String? = null
        var prepayId: String? = null
        var sign: String? = null
        var timeStamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws what Util.unexpectedNull returns, naming the
                // field. A missing key is accepted and keeps the empty default.
                0 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "appId", "appId", reader
                )
                1 -> nonceStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nonceStr", "nonceStr", reader
                )
                2 -> packageValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "packageValue", "packageValue", reader
                )
                3 -> partnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "partnerId", "partnerId", reader
                )
                4 -> prepayId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "prepayId", "prepayId", reader
                )
                5 -> sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sign", "sign", reader
                )
                6 -> timeStamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timeStamp", "timeStamp", reader
                )
                -1 -> {
                    // Unknown keys are dropped. selectName leaves the name unconsumed on a miss,
                    // so both the name and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, the input {"sign":"s","extra":1} gives sign = "s" and "" for every other
        // field, with "extra" ignored.
        return WxPayParams().apply {
            this.appId = appId ?: this.appId
            this.nonceStr = nonceStr ?: this.nonceStr
            this.packageValue = packageValue ?: this.packageValue
            this.partnerId = partnerId ?: this.partnerId
            this.prepayId = prepayId ?: this.prepayId
            this.sign = sign ?: this.sign
            this.timeStamp = timeStamp ?: this.timeStamp
        }
    }

    override fun toJson(writer: JsonWriter, value: WxPayParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("nonceStr")
        stringAdapter.toJson(writer, value.nonceStr)
        writer.name("packageValue")
        stringAdapter.toJson(writer, value.packageValue)
        writer.name("partnerId")
        stringAdapter.toJson(writer, value.partnerId)
        writer.name("prepayId")
        stringAdapter.toJson(writer, value.prepayId)
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.name("timeStamp")
        stringAdapter.toJson(writer, value.timeStamp)
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact length of the result: 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("WxPayParams")
        append(')')
    }
}
