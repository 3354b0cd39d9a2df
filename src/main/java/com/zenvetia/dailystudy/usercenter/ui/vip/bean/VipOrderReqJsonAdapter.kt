/*
 * Converts VipOrderReq to and from JSON with Moshi, through a single nullable Int adapter shared
 * by productSkuId and couponId.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes VipOrderReq. A missing key keeps the default; an unknown key is skipped.
 */
class VipOrderReqJsonAdapter(moshi: Moshi) : JsonAdapter<VipOrderReq>() {

    private val options: JsonReader.Options = JsonReader.Options.of("productSkuId", "couponId")

    /**
     * The boxed Int type lets null read and write through. A value that is not an int makes the
     * read fail with an exception.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "productSkuId")

    override fun fromJson(reader: JsonReader): VipOrderReq {
        val value = VipOrderReq()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both keys use the same adapter, and an explicit null clears the field.
                0 -> value.productSkuId = intAdapter.fromJson(reader)
                1 -> value.couponId = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: VipOrderReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productSkuId")
        intAdapter.toJson(writer, value.productSkuId)
        writer.name("couponId")
        // couponId is written even when null. For an order made from only a sku, that gives
        // {"productSkuId":7,"couponId":null}, or just {"productSkuId":7} when the writer drops
        // nulls.
        intAdapter.toJson(writer, value.couponId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VipOrderReq)"
}
