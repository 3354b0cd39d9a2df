/*
 * Converts CustomerInfo to and from a JSON object with two string fields, wxChatCode and wxChatId.
 * fromJson matches key names against a prebuilt options table, skips unknown keys and requires
 * both fields to be present and non-null. toJson writes both fields in a fixed order and rejects a
 * null value.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerInfo>() {
    /**
     * selectName returns the index in this list, so 0 is wxChatCode and 1 is wxChatId, matching
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wxChatCode","wxChatId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "wxChatCode")


    override fun fromJson(reader: JsonReader): CustomerInfo {
        reader.beginObject()
        var wxChatCode:String? = null
        var wxChatId:String? = null
        // If a key repeats, its later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, while a key that never
                // appears is caught only after the object ends.
                0 -> wxChatCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "wxChatCode",
                    "wxChatCode",
                    reader
                )
                1 -> wxChatId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "wxChatId", "wxChatId", reader
                )
                -1 -> {
                    // selectName gives -1 for a name that is not in options; both that name and
                    // its value are consumed so the loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"wxChatCode":"a"} leaves wxChatId null, so building the result throws
        // missingProperty for wxChatId.
        return CustomerInfo(
            wxChatCode = wxChatCode ?: throw Util.missingProperty(
                "wxChatCode",
                "wxChatCode",
                reader
            ),
            wxChatId = wxChatId ?: throw Util.missingProperty(
                "wxChatId", "wxChatId", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerInfo?) {
        if (value == null) {
            // Moshi's nullSafe wrapper writes JSON null itself, so this adapter never receives
            // null through it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wxChatCode")
        stringAdapter.toJson(writer, value.wxChatCode)
        writer.name("wxChatId")
        stringAdapter.toJson(writer, value.wxChatId)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CustomerInfo").append(')')
    }
}
