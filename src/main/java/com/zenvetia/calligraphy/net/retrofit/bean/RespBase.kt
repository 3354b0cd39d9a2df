package com.zenvetia.calligraphy.net.retrofit.bean

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A backend answer: a result code ([rs], also [code]), a message ([rsdesp], also [msg]), the
 * server's detail message and a payload of type T. Code 20000 (gateway services) or 200
 * (/userApi and push) means success. Callers read each
 * part both as a property and through its getter, so both forms stand.
 */
abstract class RespBase<out T>(val rs: Int?, val rsdesp: String?, internal val responseData: Any?) : IKeepEntity {

    val code: Int? get() = rs

    val msg: String? get() = rsdesp

    @get:JvmName("msgDetail")
    var msgDetail: String? = null

    fun getMsgDetail(): String? = msgDetail

    @Suppress("UNCHECKED_CAST")
    open fun getValue(): T? = responseData as T?

    @get:JvmName("value")
    val value: T? get() = getValue()

    @get:JvmName("data")
    val data: T? get() = getValue()

    fun getData(): T? = getValue()

    @get:JvmName("success")
    val isSuccess: Boolean get() = rs == SUCCESS_CODE || rs == USER_API_SUCCESS_CODE

    fun isSuccess(): Boolean = isSuccess

    @get:JvmName("successDataNotNull")
    val isSuccessDataNotNull: Boolean get() = isSuccess && getValue() != null

    fun isSuccessDataNotNull(): Boolean = isSuccessDataNotNull

    /** Success with a payload that holds something: a non-empty list, map or text. */
    fun isSuccessDataNotEmpty(): Boolean = isSuccess && when (val v = getValue()) {
        null -> false
        is Collection<*> -> v.isNotEmpty()
        is Map<*, *> -> v.isNotEmpty()
        is CharSequence -> v.isNotEmpty()
        else -> true
    }

    /** The message to show: the detail message, else the message, else "". */
    open fun getError(): String = msgDetail ?: rsdesp ?: ""

    @get:JvmName("error")
    val error: String get() = getError()

    open fun getException(): Exception? = null

    companion object {
        const val SUCCESS_CODE = 20000
        const val USER_API_SUCCESS_CODE = 200
    }
}
