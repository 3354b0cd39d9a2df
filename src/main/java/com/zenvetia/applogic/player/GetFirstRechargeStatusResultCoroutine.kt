/*
 * Asks the live-play API for the current user's pay info and returns it as the first-recharge
 * status, sending the cached user ID as an integer in a JSON body. Any failure yields an error
 * response with a fixed message.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

suspend fun getFirstRechargeStatusResultCoroutine(): RespDataJavaBean<JSONObject> {
    return try {
        val jsonObject = JSONObject()
        val userId = UserCache.getUserId()
        // A non-numeric cached ID makes toInt() throw, which lands in the catch before any request
        // is sent.
        jsonObject.put("userId", userId.getValue().toInt())
        return RetrofitManager.getInstance().createService(LivePlayApi::class.java)
            .getUserPayInfo(jsonObject)
    } catch (e: Exception) {
        return RespDataJavaBeanError("获取首充状态失败")
    }
}
