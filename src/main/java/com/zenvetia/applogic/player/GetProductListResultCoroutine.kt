/*
 * Fetches the products linked to a live session by passing the site and live IDs straight to the
 * service as separate arguments, not in a JSON body. Any exception becomes an error response.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import com.zenvetia.applogic.player.entity.LinkedProductEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError

suspend fun getProductListResultCoroutine(siteId: Int, liveId: Int): RespDataJavaBean<List<LinkedProductEntity>> {
    return try {
        RetrofitManager.getInstance().createService(LivePlayApi::class.java).getUpLinkProducts(siteId, liveId)
    } catch (e: Exception) {
        RespDataJavaBeanError("获取商品列表失败")
    }
}
