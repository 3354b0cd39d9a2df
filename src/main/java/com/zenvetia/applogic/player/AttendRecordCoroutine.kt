/*
 * Reports attendance for the cached user to LivePlayApi.checkAttendance, sending user id,
 * nickname, course and live ids, live status, the client clock and an os field; the function
 * returns nothing to its caller.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

class AttendRecordCoroutine(private val courseId: String, private val liveId: Int, private val liveStatus: Int) {
    suspend operator fun invoke() {
        // Any Exception while building the body or calling the service is caught here, so the
        // caller sees no failure.
        try {
            val params = JSONObject()
            params.put("userId", UserCache.getUserId().value.toInt())
            params.put("nickName", UserCache.getNickName().value)
            params.put("courseId", courseId)
            params.put("liveId", liveId)
            params.put("liveStatus", liveStatus)
            // clientTime is the device's wall clock in epoch milliseconds, so it follows the local
            // clock settings.
            params.put("clientTime", System.currentTimeMillis())
            params.put("os", 1)
            val service = RetrofitManager.instance.createService(LivePlayApi::class.java)
            val result = service.checkAttendance(params)
        } catch (e: Exception) {
            RespDataJavaBeanError<Any>("attend record failed")
        }
    }
}
