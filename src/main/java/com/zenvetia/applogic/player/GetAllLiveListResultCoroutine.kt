/*
 * Fetches the live list for one course from LivePlayApi.getAllLiveList and returns a bean whose
 * payload is a list of strings.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

class GetAllLiveListResultCoroutine(private val courseId: String) {
    suspend operator fun invoke(): RespDataJavaBean<List<String>> {
        return try {
            val params = JSONObject()
            params.put("courseId", courseId)
            val service = RetrofitManager.instance.createService(LivePlayApi::class.java)
            service.getAllLiveList(params)
        } catch (e: Exception) {
            // On any Exception the caller gets an error bean with a fixed live-list failure
            // message instead.
            RespDataJavaBeanError("获取直播列表失败")
        }
    }
}
