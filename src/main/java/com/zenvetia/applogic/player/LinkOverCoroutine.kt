/*
 * Hangs up a mic link in a live room by posting the live id and mic id to the live-play API on the
 * IO dispatcher. Any failure is caught and turned into a RespDataJavaBeanError.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 挂断连麦
 */
suspend fun linkOverCoroutine(liveId: Int, micId: Int) {
    val result: RespDataJavaBean<Any?> = withContext(Dispatchers.IO) {
        try {
            val params = JSONObject()
            params.put("liveId", liveId)
            params.put("micId", micId)
            RetrofitManager.instance.create(LivePlayApi::class.java).disconnectMic(params)
        } catch (e: Exception) {
            RespDataJavaBeanError()
        }
    }
}
