/*
 * Turns an IM account object into ImUserInfo and back. fromJson starts from an ImUserInfo with
 * both fields null and sets each one whose key appears; toJson writes both keys in a fixed order.
 */
package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes ImUserInfo. A missing key keeps the default; an unknown key is skipped.
 */
class ImUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ImUserInfo>() {

    /**
     * Positions 0 and 1 match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imUserId", "imUserSig")

    /**
     * One String adapter serves both imUserId and imUserSig.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imUserId")

    override fun fromJson(reader: JsonReader): ImUserInfo {
        val value = ImUserInfo()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null stores null, the same as a missing key.
                0 -> value.imUserId = stringAdapter.fromJson(reader)
                1 -> value.imUserSig = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed name and value, so the loop continues at the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: ImUserInfo?) {
        // A null account throws; nullable accounts need nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imUserId")
        stringAdapter.toJson(writer, value.imUserId)
        writer.name("imUserSig")
        stringAdapter.toJson(writer, value.imUserSig)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImUserInfo)"
}
