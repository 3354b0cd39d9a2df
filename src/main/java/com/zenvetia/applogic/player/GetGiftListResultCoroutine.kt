/*
 * Loads the gift list for the current user. It builds a JSON body holding the cached user ID as an
 * integer, sends it through the live-play service, and returns the typed list response. Any
 * exception is converted to an error response.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.applogic.player.entity.GiftItemEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

suspend fun getGiftListResultCoroutine(): RespDataJavaBean<List<GiftItemEntity>> {
    return try {
        val jsonObject = JSONObject()
        val userId = UserCache.getUserId()
        jsonObject.put("userId", userId.getValue().toInt())
        val livePlayApi = RetrofitManager.getInstance().createService(LivePlayApi::class.java)
        // This call is the last expression of the try block, so its response becomes the
        // function's return value.
        livePlayApi.listGifts(jsonObject)
    } catch (e: Exception) {
         RespDataJavaBeanError("获取礼物列表失败")
    }
}
