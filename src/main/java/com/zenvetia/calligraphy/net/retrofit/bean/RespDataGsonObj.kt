package com.zenvetia.calligraphy.net.retrofit.bean

import com.google.gson.JsonObject
import com.squareup.moshi.JsonClass

/**
 * The {code, msg, msgDetail, data} answer whose data stays a Gson JsonObject.
 */
@JsonClass(generateAdapter = true)
open class RespDataGsonObj(code: Int?, msgDetail: String?, data: JsonObject?) :
    RespBase<JsonObject>(code, msgDetail, data)

class RespDataGsonObjError(
    val errorStr: String = "网络请求异常",
    val myException: Exception? = null
) : RespDataGsonObj(-1, errorStr, null) {

    override fun getError(): String = errorStr

    override fun getException(): Exception? = myException
}
