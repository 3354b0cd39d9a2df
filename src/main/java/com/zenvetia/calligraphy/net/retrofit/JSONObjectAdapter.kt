package com.zenvetia.calligraphy.net.retrofit

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.json.JSONObject

/**
 * Moshi reads and writes org.json JSONObject through these methods (added with Moshi.Builder.add).
 */
object JSONObjectAdapter {

    /**
     * The org.json constructor throws JSONException when the text is not an object.
     */
    @FromJson
    fun fromJson(reader: JsonReader): JSONObject =
        JSONObject(reader.nextSource().use { it.readUtf8() })

    /**
     * Writes the object's JSON text as it is. A null object throws IllegalStateException.
     */
    @ToJson
    fun toJson(writer: JsonWriter, value: JSONObject?) {
        writer.valueSink().use {
            it.writeUtf8(value?.toString() ?: error("Required value was null."))
        }
    }
}
