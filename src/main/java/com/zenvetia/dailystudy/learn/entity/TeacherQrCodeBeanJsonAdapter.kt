/*
 * Converts TeacherQrCodeBean to and from a JSON object with the keys wxChatCode and wxChatId. Both
 * keys go through one nullable String adapter. A missing key or an explicit null leaves that field
 * null, and toJson writes null fields as JSON null.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TeacherQrCodeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TeacherQrCodeBean>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("wxChatCode", "wxChatId")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "wxChatCode")

    override fun fromJson(reader: JsonReader): TeacherQrCodeBean {
        var wxChatCode: String? = null
        var wxChatId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 or 1 for the two option names and -1 for any other key, and it
            // leaves that name unread on -1, which is why skipName runs before skipValue. When a
            // key repeats, its last value wins.
            when (reader.selectName(options)) {
                0 -> wxChatCode = stringAdapter.fromJson(reader)
                1 -> wxChatId = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeacherQrCodeBean(
            wxChatCode = wxChatCode,
            wxChatId = wxChatId,
        )
    }

    override fun toJson(writer: JsonWriter, value: TeacherQrCodeBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wxChatCode")
        stringAdapter.toJson(writer, value.wxChatCode)
        writer.name("wxChatId")
        stringAdapter.toJson(writer, value.wxChatId)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TeacherQrCodeBean")
        append(')')
    }
}
