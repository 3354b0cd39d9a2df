/*
 * Declares the suspend Retrofit endpoints used by the order and deposit screens: listing orders,
 * loading an order's or a deposit's detail, and revoking an order or a deposit. Each call posts a
 * JsonObject that the caller builds as the request body and returns the server's answer wrapped in
 * RespDataJavaBean, so callers must fill in the body fields themselves.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.ui.order.DepositDetailEntity
import com.zenvetia.dailystudy.usercenter.ui.order.MyOrderDetailEntity
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * All five methods carry the same three gateway headers, and nothing here adds them automatically,
 * so a new endpoint that needs the same treatment must repeat them.
 */
interface MyOrderApi {

    /**
     * 获取我的订单列表
     */
    @POST("/joint/app/api/productOrder/list")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun fetchOrderList(@Body jsonObject: JsonObject): RespDataJavaBean<MyOrderWrapBean>


    /**
     * 获取订单详情
     */
    @POST("/joint/app/api/productOrder/detail")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun fetchOrderDetail(@Body jsonObject: JsonObject): RespDataJavaBean<MyOrderDetailEntity>


    /**
     * 撤销订单
     */
    @POST("/joint/app/api/productOrder/revoke")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun revokeOrder(@Body jsonObject: JsonObject): RespDataJavaBean<Boolean>


    /**
     * 撤销定金
     */
    @POST("/joint/app/api/productDeposit/revoke")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun revokeDeposit(@Body jsonObject: JsonObject): RespDataJavaBean<Boolean>


    /**
     * 获取定金详情
     */
    @POST("/joint/app/api/productDeposit/detail")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun fetchDepositDetail(@Body jsonObject: JsonObject): RespDataJavaBean<DepositDetailEntity>


}
