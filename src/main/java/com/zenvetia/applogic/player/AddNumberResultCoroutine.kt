/*
 * Posts a play record for one course and the cached user to LivePlayApi.addPlayRecord and returns
 * the server's response bean.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

class AddNumberResultCoroutine(private val courseId: String) {
    suspend operator fun invoke(): RespDataJavaBean<Any> {
        return try {
            val params = JSONObject()
            params.put("courseId", courseId)
            params.put("userId", UserCache.getUserId().value.toInt())
            val service = RetrofitManager.instance.createService(LivePlayApi::class.java)
            service.addPlayRecord(params)
        } catch (e: Exception) {
            // Any Exception from reading the cached user id, building the JSON body or making the
            // call becomes an empty error bean instead of propagating.
            RespDataJavaBeanError()
        }
    }
}
