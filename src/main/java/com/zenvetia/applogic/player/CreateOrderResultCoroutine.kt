/*
 * Creates an order for the cached user through LivePlayApi.createOrder and returns a bean typed
 * with FirstTopUpPayBean. The body carries the user id, both sub-brand ids and a product list
 * holding exactly one product.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.applogic.wallet.bean.FirstTopUpPayBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONArray
import org.json.JSONObject

class CreateOrderResultCoroutine(
    private val subBrandId: Int,
    private val distributeSubBrandId: Int,
    private val productId: Int,
    private val productNum: Int,
) {
    suspend operator fun invoke(): RespDataJavaBean<FirstTopUpPayBean> {
        return try {
            val params = JSONObject()
            params.put("userId", UserCache.getUserId().value.toInt())
            params.put("subBrandId", subBrandId)
            params.put("distributeSubBrandId", distributeSubBrandId)
            // The API takes a list, but this class always sends one entry: productId 7 with
            // productNum 2 gives productReqVoList [{"productId":7,"productNum":2}].
            val productReqVoList = JSONArray()
            val productMap = JSONObject().apply {
                put("productId", productId)
                put("productNum", productNum)
            }
            productReqVoList.put(productMap)
            params.put("productReqVoList", productReqVoList)
            val service = RetrofitManager.instance.createService(LivePlayApi::class.java)
            service.createOrder(params)
        } catch (e: Exception) {
            // Any Exception returns an error bean with a fixed top-up failure message.
            RespDataJavaBeanError("充值失败")
        }
    }
}
