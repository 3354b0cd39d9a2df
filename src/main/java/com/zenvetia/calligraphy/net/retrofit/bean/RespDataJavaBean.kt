package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonClass

/**
 * The {code, msg, msgDetail, data} answer with a payload of type T.
 */
@JsonClass(generateAdapter = true)
open class RespDataJavaBean<out T>(code: Int?, msgDetail: String?, value: T?) :
    RespBase<T>(code, msgDetail, value)

/**
 * A call that failed before an answer came: code -1, the error text and the exception if any.
 */
open class RespDataJavaBeanError<out T>(
    val errorStr: String = "网络请求异常",
    val myException: Exception? = null
) : RespDataJavaBean<T>(-1, errorStr, null) {

    override fun getError(): String = errorStr

    override fun getException(): Exception? = myException
}
