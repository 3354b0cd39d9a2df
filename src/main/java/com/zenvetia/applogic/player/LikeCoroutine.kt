/*
 * Sends a like for a course to the live-play API on the IO dispatcher, so the request does not run
 * on the caller's thread.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 点赞
 */
suspend fun likeCoroutine(courseId: String) {
    val result: RespDataJavaBean<Any?> = withContext(Dispatchers.IO) {
        try {
            val params = JSONObject()
            params.put("courseId", courseId)
            RetrofitManager.instance.create(LivePlayApi::class.java).addThumb(params)
        } catch (e: Exception) {
            // An exception from building the parameters or from the call becomes an error bean of
            // the declared result type, so it never reaches the caller.
            RespDataJavaBeanError()
        }
    }
}
