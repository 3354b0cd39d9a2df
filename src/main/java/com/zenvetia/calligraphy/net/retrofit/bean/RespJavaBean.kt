package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonClass

/**
 * The {rs, rsdesp, resultMessage, msgDetail} answer with a payload of type T.
 */
@JsonClass(generateAdapter = true)
open class RespJavaBean<out T>(rs: Int?, rsdesp: String?, val resultMessage: T?) :
    RespBase<T>(rs, rsdesp, resultMessage)
