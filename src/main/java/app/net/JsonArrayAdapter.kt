/*
 * Lets Moshi read and write Gson JsonArray and org.json JSONArray values by passing the raw JSON
 * text through unchanged in both directions.
 */
package app.net

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.json.JSONArray

object JsonArrayAdapter : JsonAdapter<JsonArray>() {

    /**
     * Reads the whole next value as UTF-8 text and re-parses it; a value that is not an array
     * throws from asJsonArray.
     */
    override fun fromJson(reader: JsonReader): JsonArray =
        JsonParser.parseString(reader.nextSource().use { it.readUtf8() }).asJsonArray

    override fun toJson(writer: JsonWriter, array: JsonArray?) {
        writer.valueSink().use {
            // A null array throws IllegalStateException instead of writing JSON null.
            val value = array?.toString() ?: error("Required value was null.")
            it.writeUtf8(value)
        }
    }
}

object JSONArrayAdapter : JsonAdapter<JSONArray>() {

    /**
     * A value that is not an array makes the JSONArray constructor throw JSONException.
     */
    override fun fromJson(reader: JsonReader): JSONArray =
        JSONArray(reader.nextSource().use { it.readUtf8() })

    override fun toJson(writer: JsonWriter, array: JSONArray?) {
        writer.valueSink().use {
            val value = array?.toString() ?: error("Required value was null.")
            it.writeUtf8(value)
        }
    }
}
