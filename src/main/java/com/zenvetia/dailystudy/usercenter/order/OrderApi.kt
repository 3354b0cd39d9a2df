/*
 * Declares the Retrofit service for the order flow. Every call is a suspending POST that takes a
 * Gson JsonObject body, so callers build the request fields themselves and must call it from a
 * coroutine. Creating and paying an order share one path prefix and brand header, while the order
 * detail call uses a different prefix and header.
 */
package com.zenvetia.dailystudy.usercenter.order

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.dailystudy.learn.entity.WxPayParams
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface OrderApi {
    /**
     * 创建订单
     */
    @POST("/miniMallFreeStudy/h5/psyEvaluation/createOrder")
    @Headers("gateway:1", "Unsafe: True", "common_header:app_brandid")
    suspend fun createOrder(@Body params: JsonObject): RespDataJsonObj

    /**
     * 订单支付
     */
    @POST("/miniMallFreeStudy/h5/psyEvaluation/orderPay")
    @Headers("gateway:1", "Unsafe: True", "common_header:app_brandid")
    suspend fun payOrder(@Body params: JsonObject): RespDataJavaBean<WxPayParams>

    /**
     * 订单详情
     */
    @POST("/miniMall/order_api/order/getOrderInfoExternal")
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    suspend fun getOrderInfo(@Body params: JsonObject): RespDataJsonObj
}
