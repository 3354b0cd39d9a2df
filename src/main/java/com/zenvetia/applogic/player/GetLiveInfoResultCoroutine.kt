/*
 * Fetches stream info for one course by sending the course ID as given and the cached user ID as
 * an integer in a single JSON body. The response comes back unchanged. Any exception, including a
 * failed ID conversion, yields an error response.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.applogic.player.entity.LiveInfoEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

suspend fun getLiveInfoResultCoroutine(courseId: String): RespDataJavaBean<LiveInfoEntity> {
    return  try {
        val jsonObject = JSONObject()
        // The course ID is not checked here, so an empty string is sent as is.
        jsonObject.put("courseId", courseId)
        val userId = UserCache.getUserId()
        jsonObject.put("userId", userId.getValue().toInt())
        val livePlayApi = RetrofitManager.getInstance().createService(LivePlayApi::class.java)
        val result = livePlayApi.getStreamInfo(jsonObject)
        result
    } catch (e: Exception) {
         RespDataJavaBeanError("获取直播信息失败")
    }
}
