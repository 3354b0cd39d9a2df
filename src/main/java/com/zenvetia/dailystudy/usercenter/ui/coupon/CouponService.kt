package com.zenvetia.dailystudy.usercenter.ui.coupon

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBean
import com.zenvetia.mall.entity.UsableCoupons
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The coupons the user holds (CouponViewModel), on the joint platform beside the older order list.
 */
interface CouponService {
    @POST("/joint/app/api/coupon/list")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun getCouponList(@Body body: JsonObject): RespDataInnerJavaBean<List<UsableCoupons>>
}
