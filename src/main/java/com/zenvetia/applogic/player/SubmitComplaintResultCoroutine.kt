/*
 * Files a report about a live room by posting the caller's problem id, content, type and live id
 * with the user's id, nickname and phone from UserCache. It returns the API's Boolean-typed
 * response.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

/**
 * 举报
 */
suspend fun submitComplaintResultCoroutine(
    problemId: Int,
    content: String,
    complaintType: String,
    liveId: Int
): RespDataJavaBean<Boolean?> {
    return try {
        val params = JSONObject()
        params.put("userId", UserCache.getUserId().value.toInt())
        params.put("nickName", UserCache.getNickName().value)
        params.put("mobile", UserCache.getPhone().value)
        params.put("problemId", problemId)
        params.put("content", content)
        params.put("complaintType", complaintType)
        params.put("liveId", liveId)
        RetrofitManager.instance.create(LivePlayApi::class.java).saveProblem(params)
    } catch (e: Exception) {
        // Any exception, including one from reading the cached user values, returns a
        // default-constructed error bean.
        RespDataJavaBeanError()
    }
}
