/*
 * Maps AdTeacherQrBean to and from JSON by hand. fromJson starts from a default bean and sets
 * fields as their keys appear, while toJson always names both keys. One shared string adapter
 * handles both fields.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes AdTeacherQrBean. A missing key keeps the default; an unknown key is skipped.
 */
class AdTeacherQrBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AdTeacherQrBean>() {

    /**
     * Option order fixes the indexes used in fromJson: 0 is groupUserWx and 1 is groupUserQrCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupUserWx", "groupUserQrCode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "groupUserWx")

    override fun fromJson(reader: JsonReader): AdTeacherQrBean {
        val value = AdTeacherQrBean()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null sets the field to null, and a repeated key keeps the last
                // value.
                0 -> value.groupUserWx = stringAdapter.fromJson(reader)
                1 -> value.groupUserQrCode = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: AdTeacherQrBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupUserWx")
        // Null fields are still named; whether they are written as null or dropped depends on the
        // writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.groupUserWx)
        writer.name("groupUserQrCode")
        stringAdapter.toJson(writer, value.groupUserQrCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdTeacherQrBean)"
}
