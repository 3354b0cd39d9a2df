/*
 * Declares the Retrofit suspend endpoints behind the VIP screen: loading the purchase page,
 * placing a VIP order, checking whether an order has been paid, and listing, receiving and
 * fetching member coupons. Every call returns its payload inside RespDataJavaBean, and the caller
 * unwraps it. All six endpoints send the gateway, Unsafe and common_header headers.
 * vipPurchasePage and the three coupon calls also declare common_params: userId, while buyVip and
 * payStatus do not.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponWrapBean
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipInfo
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipOrderReq
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipPayBean
import com.zenvetia.mall.coupon.bean.MallCouponBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Because every method is a suspend function, each call must be made from a coroutine.
 */
interface VipApi {

    /**
     * 查询VIP商品相关信息
     */
    @Headers("gateway: 1", "Unsafe: True", "common_header: app_brandid", "common_params: userId")
    @POST("/miniMallFreeStudy/miniMallFreeStudy/memberInfo/vipPurchasePage")
    suspend fun vipPurchasePage(
        @Body parameterMap: JsonObject
    ): RespDataJavaBean<VipInfo>

    /**
     * 下单
     */
    @Headers("gateway: 1", "Unsafe: True", "common_header: app_brandid")
    @POST("/miniMallFreeStudy/miniMallFreeStudy/memberInfo/buyVip")
    suspend fun buyVip(
        @Body parameterMap: VipOrderReq
    ): RespDataJavaBean<VipPayBean>

    /**
     * 查询支付是否成功
     */
    @Headers("gateway: 1", "Unsafe: True", "common_header: app_brandid")
    @GET("/miniMallFreeStudy/miniMallFreeStudy/memberInfo/pay/status")
    suspend fun payStatus(
        @Query("orderNo") orderNo: String,
    ): RespDataJavaBean<Boolean>

    /**
     * Returns the coupons wrapped in VipCouponWrapBean. Its path has a single miniMallFreeStudy
     * segment, whereas the purchase, order and payment paths repeat that segment.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_header: app_brandid", "common_params: userId")
    @POST("/miniMallFreeStudy/memberInfo/vipCoupons")
    suspend fun vipCoupons(
        @Body json: JsonObject
    ): RespDataJavaBean<VipCouponWrapBean>


    /**
     * 领取会员优惠券
     */
    @Headers("gateway: 1", "Unsafe: True", "common_header: app_brandid", "common_params: userId")
    @POST("/miniMallFreeStudy/memberInfo/receiveVipCoupons")
    suspend fun receiveVipCoupons(
        @Body json: JsonObject
    ): RespDataJavaBean<Int>


    /**
     获取用户的优惠券
     */
    @Headers("gateway: 1", "Unsafe: True", "common_header: app_brandid", "common_params: userId")
    @POST("/miniMallFreeStudy/memberInfo/myCoupons")
    suspend fun myCoupons(
        @Body json: JsonObject
    ): RespDataJavaBean<List<MallCouponBean>>
}
