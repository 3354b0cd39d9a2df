/*
 * Sends a gift in a live room by posting the gift details passed in together with the current
 * user's id, avatar and nickname from UserCache. It returns the API's response, or an error bean
 * carrying a failure message.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

/**
 * 送礼
 */
suspend fun sendGiftResultCoroutine(
    courseId: String,
    liveId: Int,
    siteId: Int,
    giftId: Int,
    comboTimes: Int
): RespDataJavaBean<JSONObject?> {
    // No dispatcher switch is made here, so the request runs in the calling coroutine's context.
    return try {
        val params = JSONObject()
        params.put("courseId", courseId)
        params.put("liveId", liveId)
        params.put("siteId", siteId)
        params.put("giftId", giftId)
        params.put("comboTimes", comboTimes)
        // Reading the cached user values happens inside the try, so an exception there also yields
        // the error bean.
        params.put("userId", UserCache.getUserId().value.toInt())
        params.put("headImgUrl", UserCache.getAvatar().value)
        params.put("nickName", UserCache.getNickName().value)
        RetrofitManager.instance.create(LivePlayApi::class.java).sendGift(params)
    } catch (e: Exception) {
        RespDataJavaBeanError("赠送礼物失败")
    }
}
