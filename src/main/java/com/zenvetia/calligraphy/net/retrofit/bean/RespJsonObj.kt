/*
 * Response holder whose payload is a Gson JsonElement. getValue re-parses that element into an
 * org.json JSONObject and returns null when the payload is absent, empty or not an object.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import android.util.Log
import com.google.gson.JsonElement
import com.squareup.moshi.JsonClass
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
open class RespJsonObj(expectCode: Int?, expectedMessage: String?, responseData: JsonElement?) :
    RespBase<JSONObject>(expectCode, expectedMessage, responseData) {

    var resultMessage: JsonElement? = responseData

    override fun getValue(): JSONObject? {
        try {
            // asJsonObject throws IllegalStateException for arrays, primitives and JSON null. Both
            // that exception and JSONException are logged, and control falls through to the null
            // return.
            val element = resultMessage?.asJsonObject?.toString()
            if (!element.isNullOrEmpty()) {
                return JSONObject(element)
            }
        } catch (e: java.lang.IllegalStateException) {
            e.printStackTrace()
            Log.e("RespBase", "resultmessage is not jsonobject")
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e("RespBase", "resultmessage is not jsonobject")
        }

        return null
    }

}
