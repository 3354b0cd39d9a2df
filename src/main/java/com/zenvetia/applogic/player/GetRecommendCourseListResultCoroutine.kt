/*
 * Fetches past courses for a site and course by sending both IDs in a JSON body built with apply.
 * Unlike the other calls, the try here is a statement with an explicit return in each branch. Any
 * exception yields an error response.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import com.zenvetia.applogic.player.entity.RecommendCourseEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

suspend fun getRecommendCourseListResultCoroutine(siteId: Int, courseId: String): RespDataJavaBean<List<RecommendCourseEntity>> {
    try {
        val jsonObject = JSONObject().apply {
            // siteId goes in as an integer and courseId as a string, matching the parameter types
            // without conversion.
            put("siteId", siteId)
            put("courseId", courseId)
        }
        return RetrofitManager.getInstance().createService(LivePlayApi::class.java).listPastCourses(jsonObject)
    } catch (e: Exception) {
        return RespDataJavaBeanError("获取商品列表失败")
    }
}
