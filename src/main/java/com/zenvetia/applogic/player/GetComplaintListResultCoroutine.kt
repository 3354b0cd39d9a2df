/*
 * Requests the complaint list from the live-play API with an empty JSON body, so no user or course
 * ID is sent. Any exception is caught and mapped to an error response.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import com.zenvetia.applogic.player.entity.ComplaintItemEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

suspend fun getComplaintListResultCoroutine(): RespDataJavaBean<List<ComplaintItemEntity>> {
    return try {
        val livePlayApi = RetrofitManager.getInstance().createService(LivePlayApi::class.java)
        livePlayApi.listComplaints(JSONObject())
    } catch (e: Exception) {
         // Unlike the sibling calls, this error result is built with no message argument.
         RespDataJavaBeanError<List<ComplaintItemEntity>>()
    }
}
