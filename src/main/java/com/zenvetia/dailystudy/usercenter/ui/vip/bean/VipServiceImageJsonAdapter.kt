/*
 * Converts VipServiceImage to and from JSON with Moshi. Both fields are nullable, so an explicit
 * null and a missing key both leave them null.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes VipServiceImage. A missing key keeps the default; an unknown key is skipped.
 */
class VipServiceImageJsonAdapter(moshi: Moshi) : JsonAdapter<VipServiceImage>() {

    /**
     * imageType is index 0 and imageUrl index 1, matching fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageType", "imageUrl")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "imageType")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): VipServiceImage {
        val value = VipServiceImage()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // imageType stays null when absent, so it matches neither the banner value 2 nor
                // the service value 1.
                0 -> value.imageType = intAdapter.fromJson(reader)
                1 -> value.imageUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // skipValue skips a whole nested object or array, so an unknown structured key
                    // doesn't derail the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: VipServiceImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageType")
        intAdapter.toJson(writer, value.imageType)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VipServiceImage)"
}
