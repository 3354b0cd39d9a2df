/*
 * Moshi adapter that reads and writes RespString as a JSON object with the keys rs, rsdesp,
 * resultMessage and msgDetail. It follows the same pattern as the other response adapters: it
 * collects known keys into locals, skips unknown ones, builds the object from rs, rsdesp and the
 * raw JsonElement payload, and then applies msgDetail if it was sent. Writing emits all four keys
 * in that order.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.google.gson.JsonElement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RespStringJsonAdapter(moshi: Moshi) : JsonAdapter<RespString>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("rs", "rsdesp", "resultMessage", "msgDetail")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rs")

    private val rsdespAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "rsdesp")

    /**
     * The payload is kept as a generic JsonElement, using the adapter Moshi supplies when this
     * adapter is created.
     */
    private val resultMessageAdapter: JsonAdapter<JsonElement?> =
        moshi.adapter(JsonElement::class.java, emptySet(), "resultMessage")

    override fun fromJson(reader: JsonReader): RespString {
        reader.beginObject()
        var rs: Int? = null
        var rsdesp: String? = null
        var resultMessage: JsonElement? = null
        var msgDetail: String? = null
        // The flag separates "msgDetail absent" from "msgDetail: null". Only the second case
        // assigns null after construction.
        var msgDetailSet: Boolean = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rs = nullableIntAdapter.fromJson(reader)
                1 -> rsdesp = rsdespAdapter.fromJson(reader)
                2 -> resultMessage = resultMessageAdapter.fromJson(reader)
                3 -> {
                    // msgDetail is read with the same nullable String adapter as rsdesp.
                    msgDetail = rsdespAdapter.fromJson(reader)
                    msgDetailSet = true
                }

                -1 -> {
                    // Unknown keys must have both name and value skipped to keep the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key not sent reaches the constructor as null. For example, {"rs":0} yields rs 0 with
        // null rsdesp and payload.
        return RespString(rs, rsdesp, resultMessage).apply {
            if (msgDetailSet) this.msgDetail = msgDetail
        }
    }

    override fun toJson(writer: JsonWriter, value: RespString?) {
        // Null is rejected here. The nullSafe() wrapper is the way to serialise a null RespString.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rs")
        nullableIntAdapter.toJson(writer, value.rs)
        writer.name("rsdesp")
        rsdespAdapter.toJson(writer, value.rsdesp)
        writer.name("resultMessage")
        resultMessageAdapter.toJson(writer, value.resultMessage)
        writer.name("msgDetail")
        rsdespAdapter.toJson(writer, value.msgDetail)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RespString").append(')')
    }
}
