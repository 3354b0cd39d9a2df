/*
 * Moshi adapter that maps RespJsonObj to and from a JSON object with the keys rs, rsdesp,
 * resultMessage and msgDetail. The resultMessage value is handled by whatever adapter the Moshi
 * instance supplies for Gson's JsonElement, so RespJsonObj keeps the raw payload until getValue
 * converts it. Unknown keys are skipped, and each listed key may be missing or null.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.google.gson.JsonElement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RespJsonObjJsonAdapter(moshi: Moshi) : JsonAdapter<RespJsonObj>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("rs", "rsdesp", "resultMessage", "msgDetail")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rs")

    private val rsdespAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "rsdesp")

    /**
     * The lookup runs when this adapter is constructed, so the JsonElement adapter registered with
     * Moshi at that time decides how the payload is parsed and written.
     */
    private val resultMessageAdapter: JsonAdapter<JsonElement?> =
            moshi.adapter(JsonElement::class.java, emptySet(), "resultMessage")

    override fun fromJson(reader: JsonReader): RespJsonObj {
        reader.beginObject()
        var rs: Int? = null
        var rsdesp: String? = null
        var resultMessage: JsonElement? = null
        var msgDetail: String? = null

        // Only a msgDetail key that is actually present, even one with a null value, overwrites
        // the property after construction.
        var msgDetailSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rs = nullableIntAdapter.fromJson(reader)
                1 -> rsdesp = rsdespAdapter.fromJson(reader)
                2 -> resultMessage = resultMessageAdapter.fromJson(reader)
                3 -> {
                    // msgDetail shares the nullable String adapter made for rsdesp.
                    msgDetail = rsdespAdapter.fromJson(reader)
                    msgDetailSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The JsonElement goes to the constructor, which also stores it in the mutable
        // resultMessage property that toJson later writes back out.
        return RespJsonObj(rs, rsdesp, resultMessage).apply {
            if (msgDetailSet) this.msgDetail = msgDetail
        }
    }

    /**
     * Null input throws instead of producing JSON null. Wrap the adapter with nullSafe() to allow
     * nulls.
     */
    override fun toJson(writer: JsonWriter, value: RespJsonObj?) {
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

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RespJsonObj").append(')')
    }
}
