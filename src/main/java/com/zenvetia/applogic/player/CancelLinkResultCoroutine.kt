/*
 * Sends LivePlayApi.rejectMicUser a body holding only liveId and micId, with no cached user data,
 * and returns the server's response bean.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

class CancelLinkResultCoroutine(private val liveId: Int, private val micId: Int) {
    suspend operator fun invoke(): RespDataJavaBean<Any> {
        return try {
            val params = JSONObject()
            params.put("liveId", liveId)
            params.put("micId", micId)
            val service = RetrofitManager.instance.createService(LivePlayApi::class.java)
            service.rejectMicUser(params)
        } catch (e: Exception) {
            // Any Exception becomes an empty RespDataJavaBeanError, so the caller still gets a
            // bean.
            RespDataJavaBeanError()
        }
    }
}
