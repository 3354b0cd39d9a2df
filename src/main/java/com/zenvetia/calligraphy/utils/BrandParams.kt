/*
 * Keeps one JSON object of extra request parameters: it is loaded from SimpleCache the first time
 * the object is used, and saveParams replaces it and writes it back under the same key. The three
 * add methods merge it into a query string, a JSON body or a form. In each of them the caller's
 * own keys win, so a cached value never overwrites a key that is already there.
 */
package com.zenvetia.calligraphy.utils

import android.net.Uri
import android.text.TextUtils
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.FormBody
import app.storage.SimpleCache

object BrandParams {

    private var paramsCache: JsonObject? = null

    init {
        val cached = SimpleCache.getString("PaintingParamsCache", "")
        try {
            // When the stored text is not a JSON object, the parse or cast throws and the error is
            // printed. paramsCache then stays null, and every add method adds nothing.
            paramsCache = JsonParser.parseString(cached).asJsonObject
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 添加缓存参数到 Uri.Builder
     */
    fun addPaintingParams(builder: Uri.Builder?, existingKeys: Set<String>) {
        paramsCache?.keySet()?.forEach { key ->
            if (!existingKeys.contains(key) && builder != null) {
                // Keys come from paramsCache itself, so the lookup finds a value; elementToString
                // turns it into text.
                val value = elementToString(paramsCache!![key])
                builder.appendQueryParameter(key, value)
            }
        }
    }

    /**
     * 合并缓存参数到原有 JsonObject
     */
    fun addPaintingJson(json: JsonObject) {
        paramsCache?.keySet()?.forEach { key ->
            if (!json.has(key)) {
                json.add(key, paramsCache!!.get(key))
            }
        }
    }

    /**
     * 将缓存参数追加到 FormBody.Builder 中（跳过已存在的 key）
     */
    fun addPaintingForm(builder: FormBody.Builder) {
        // Builds a throwaway body only to read the names already added; the builder keeps its
        // fields and gets the new ones below.
        val body = builder.build()
        val existingKeys = mutableListOf<String>()
        for (i in 0 until body.size) {
            existingKeys.add(body.name(i))
        }
        paramsCache?.keySet()?.forEach { key ->
            if (!existingKeys.contains(key)) {
                val value = elementToString(paramsCache!![key])
                builder.add(key, value)
            }
        }
    }

    /**
     * 将 JsonElement 转成字符串
     */
    fun elementToString(element: JsonElement): String {
        // A JSON string "a" gives a without quotes, while objects and arrays give their JSON text.
        return when (element) {
            is JsonNull -> "null"
            is JsonPrimitive -> element.asString
            else -> element.toString()
        }
    }

    fun getBrandId(): String {
        val value = paramsCache?.get("defaultBrand")?.asString
        // A missing or empty defaultBrand falls back to "1".
        if (TextUtils.isEmpty(value)) {
            return "1"
        }
        return value!!
    }

    fun saveParams(json: JsonObject) {
        paramsCache = json
        SimpleCache.putString("PaintingParamsCache", json.toString())
    }

}
