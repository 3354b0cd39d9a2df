/*
 * Records that a live-room viewer shared a course by posting the cached user id, the course and
 * the share page to the live-play API on the IO dispatcher.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 直播间观众分享
 */
suspend fun shareCoroutine(courseId: String, sharePage: String) {
    return withContext(Dispatchers.IO) {
        try {
            val params = JSONObject()
            params.put("userId", UserCache.getUserId().value.toInt())
            params.put("courseId", courseId)
            params.put("sharePage", sharePage)
            RetrofitManager.instance.create(LivePlayApi::class.java).shareLive(params)
        } catch (e: Exception) {
            // A failure becomes an error bean with a fixed message rather than an exception
            // reaching the caller.
            RespDataJavaBeanError<Any>("share record failed")
        }
    }
}
