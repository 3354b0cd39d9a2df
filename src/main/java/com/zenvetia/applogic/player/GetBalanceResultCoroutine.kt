/*
 * Fetches the current user's wallet from the live-play API by sending the cached user ID, as an
 * integer, in a JSON body. Any exception becomes an error response with a fixed message instead of
 * propagating to the caller.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

suspend fun getBalanceResultCoroutine(): RespDataJavaBean<JSONObject> {
    return try {
        val jsonObject = JSONObject()
        val userId = UserCache.getUserId()
        // toInt() throws on a non-numeric cached ID, so that case ends in the catch below and no
        // request is made.
        jsonObject.put("userId", userId.getValue().toInt())
        return RetrofitManager.getInstance().createService(LivePlayApi::class.java)
            .getWallet(jsonObject)
    } catch (e: Exception) {
        return RespDataJavaBeanError("获取余额失败")
    }
}
