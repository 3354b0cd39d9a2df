package com.zenvetia.calligraphy.net.retrofit.bean

import com.google.gson.JsonElement
import com.squareup.moshi.JsonClass

/**
 * The {rs, rsdesp, resultMessage, msgDetail} answer whose payload is read as text: a JSON string
 * as its value, anything else as its JSON text.
 */
@JsonClass(generateAdapter = true)
class RespString(rs: Int?, rsdesp: String?, val resultMessage: JsonElement?) :
    RespBase<String>(rs, rsdesp, resultMessage) {

    override fun getValue(): String? = resultMessage?.let {
        if (it.isJsonPrimitive) it.asString else if (it.isJsonNull) null else it.toString()
    }
}
