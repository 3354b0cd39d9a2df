package com.zenvetia.calligraphy.net.retrofit.bean

import com.google.gson.JsonElement
import com.squareup.moshi.JsonClass

/**
 * The {code, msg, msgDetail, data} answer whose data is read as an org.json JSONObject, as
 * RespJsonObj reads its resultMessage.
 */
@JsonClass(generateAdapter = true)
open class RespDataJsonObj(code: Int?, msgDetail: String?, data: JsonElement?) :
    RespJsonObj(code, msgDetail, data)

class RespDataJsonObjError(
    val errorStr: String = "网络请求异常",
    val myException: Exception? = null
) : RespDataJsonObj(-1, errorStr, null) {

    override fun getError(): String = errorStr

    override fun getException(): Exception? = myException
}
