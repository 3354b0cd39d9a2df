/*
 * Converts the WeChat Pay order bean to and from JSON with Moshi. Each of its eight fields is a
 * nullable string, read and written by the same string adapter. fromJson fills a fresh bean key by
 * key, and toJson writes all eight keys back.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes VipPayBean. A missing key keeps the default; an unknown key is skipped.
 */
class VipPayBeanJsonAdapter(moshi: Moshi) : JsonAdapter<VipPayBean>() {

    /**
     * Eight names with indexes 0 to 7 match fromJson's branches one to one. Adding a field means
     * appending here and adding a branch with the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderNo", "appId", "partnerId", "prepayId", "packageValue", "nonceStr", "timeStamp", "sign")

    /**
     * This one adapter reads and writes all eight string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderNo")

    override fun fromJson(reader: JsonReader): VipPayBean {
        val value = VipPayBean()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value.orderNo = stringAdapter.fromJson(reader)
                1 -> value.appId = stringAdapter.fromJson(reader)
                2 -> value.partnerId = stringAdapter.fromJson(reader)
                3 -> value.prepayId = stringAdapter.fromJson(reader)
                4 -> value.packageValue = stringAdapter.fromJson(reader)
                5 -> value.nonceStr = stringAdapter.fromJson(reader)
                // nextString also accepts a JSON number, so "timeStamp":123 reads as the string
                // "123".
                6 -> value.timeStamp = stringAdapter.fromJson(reader)
                7 -> value.sign = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: VipPayBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the fixed order above, whatever order they were read in.
        writer.beginObject()
        writer.name("orderNo")
        stringAdapter.toJson(writer, value.orderNo)
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("partnerId")
        stringAdapter.toJson(writer, value.partnerId)
        writer.name("prepayId")
        stringAdapter.toJson(writer, value.prepayId)
        writer.name("packageValue")
        stringAdapter.toJson(writer, value.packageValue)
        writer.name("nonceStr")
        stringAdapter.toJson(writer, value.nonceStr)
        writer.name("timeStamp")
        stringAdapter.toJson(writer, value.timeStamp)
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VipPayBean)"
}
