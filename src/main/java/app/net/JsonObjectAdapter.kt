/*
 * Moshi adapter for Gson JsonObject that re-parses the next raw JSON value and writes the object's
 * text back verbatim.
 */
package app.net

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object JsonObjectAdapter : JsonAdapter<JsonObject>() {

    /**
     * Any value that is not an object makes asJsonObject throw.
     */
    override fun fromJson(reader: JsonReader): JsonObject =
        JsonParser.parseString(reader.nextSource().use { it.readUtf8() }).asJsonObject

    override fun toJson(writer: JsonWriter, obj: JsonObject?) {
        writer.valueSink().use {
            val value = obj?.toString() ?: error("Required value was null.")
            it.writeUtf8(value)
        }
    }
}
