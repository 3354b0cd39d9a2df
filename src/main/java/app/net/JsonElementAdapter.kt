/*
 * Bridges Gson JsonElement into Moshi by reading the next value's raw JSON text in and writing the
 * element's toString out.
 */
package app.net

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object JsonElementAdapter : JsonAdapter<JsonElement>() {

    override fun fromJson(reader: JsonReader): JsonElement =
        JsonParser.parseString(reader.nextSource().use { it.readUtf8() })

    override fun toJson(writer: JsonWriter, element: JsonElement?) {
        writer.valueSink().use {
            // A null element throws IllegalStateException rather than writing null.
            val value = element?.toString() ?: error("Required value was null.")
            it.writeUtf8(value)
        }
    }
}
