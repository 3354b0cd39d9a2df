package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonClass

/**
 * The {code, msg, msgDetail, data} answer of the services whose callers keep it apart from
 * RespDataJavaBean.
 */
@JsonClass(generateAdapter = true)
open class RespDataInnerJavaBean<out T>(code: Int?, msgDetail: String?, value: T?) :
    RespDataJavaBean<T>(code, msgDetail, value)

class RespDataInnerJavaBeanError<out T>(
    val errorStr: String = "网络请求异常",
    val myException: Exception? = null
) : RespDataInnerJavaBean<T>(-1, errorStr, null) {

    override fun getError(): String = errorStr

    override fun getException(): Exception? = myException
}
