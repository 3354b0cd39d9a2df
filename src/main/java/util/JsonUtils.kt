package util

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * JSON text to objects and back, with Gson. Reading a class gives null for null, empty or
 * malformed text; reading through a TypeToken gives what Gson gives.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, classOfT: Class<T>): T? = try {
        gson.fromJson(json, classOfT)
    } catch (e: JsonParseException) {
        null
    }

    @JvmStatic
    fun <T> fromJson(json: JSONObject?, classOfT: Class<T>): T? = json?.let { fromJson(it.toString(), classOfT) }

    @JvmStatic
    fun <T> fromJson(json: String?, typeToken: TypeToken<T>): T = gson.fromJson(json, typeToken.type)

    @JvmStatic
    fun <T> fromJsonList(json: String?, typeToken: TypeToken<T>): T? = gson.fromJson(json, typeToken.type)

    @JvmStatic
    fun <T> parseJson(json: String?, classOfT: Class<T>): T? = fromJson(json, classOfT)
}
