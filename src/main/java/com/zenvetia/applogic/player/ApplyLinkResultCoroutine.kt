/*
 * Sends an applyMic request for one live id and the cached user, including whether the user's VIP
 * is active, and returns the server's Int-typed response bean.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

class ApplyLinkResultCoroutine(private val liveId: Int) {
    suspend operator fun invoke(): RespDataJavaBean<Int> {
        return try {
            val params = JSONObject()
            params.put("liveId", liveId)
            params.put("userId", UserCache.getUserId().value.toInt())
            // userVipFlag is sent as 1 when UserCache.isVipActive(-1) is true, otherwise as 0.
            params.put("userVipFlag", if (UserCache.isVipActive(-1)) 1 else 0)
            val service = RetrofitManager.instance.createService(LivePlayApi::class.java)
            service.applyMic(params)
        } catch (e: Exception) {
            // Failures become a RespDataJavaBeanError, so callers receive a bean rather than an
            // Exception.
            RespDataJavaBeanError()
        }
    }
}
