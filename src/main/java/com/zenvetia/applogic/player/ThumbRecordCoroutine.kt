/*
 * Records a viewer's like on a course by posting the cached user id and course id to the live-play
 * API, in the calling coroutine's context without switching dispatchers.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

/**
 * 直播间观众赞过该直播间的记录
 */
suspend fun thumbRecordCoroutine(courseId: String) {
    try {
        val params = JSONObject()
        params.put("userId", UserCache.getUserId().value.toInt())
        params.put("courseId", courseId)
        RetrofitManager.instance.create(LivePlayApi::class.java).thumbLive(params)
    } catch (e: Exception) {
        RespDataJavaBeanError<Any>("thumb record failed")
    }
}
