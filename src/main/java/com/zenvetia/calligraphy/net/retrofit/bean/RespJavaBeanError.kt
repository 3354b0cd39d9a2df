/*
 * Represents a failed response: it passes code -1 and the error text to RespJavaBean, yields no
 * value, and prints the stored exception's stack trace every time getError is called.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RespJavaBeanError<out T> constructor(
    val errorStr: String,
    val myException: Exception? = null
) :
    RespJavaBean<T>(-1, errorStr, null) {
    override fun getValue(): T? {
        return null
    }

    override fun getError(): String {
        myException?.printStackTrace()
        return errorStr
    }

    override fun getException(): Exception? {
        return myException
    }
}
