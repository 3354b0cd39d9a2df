/*
 * Declares the Retrofit endpoints behind the "mine" and wallet features: course packages, master
 * apply and judge, site income, the first top-up gift package, order creation, withdrawal, live
 * status and the living reminder. Every method is a suspend function, so callers invoke it from a
 * coroutine and get the parsed response back directly. All but one POST a caller-built JsonObject
 * as the body and get back a RespDataJavaBean wrapping a typed bean. The exception is
 * getFirstGiftPackage, a GET that passes brandId and userId as query parameters. Every endpoint
 * sends the same three static headers.
 */
package com.zenvetia.applogic.mine.vm

import com.google.gson.JsonObject
import com.zenvetia.applogic.mine.bean.CoursePackageBean
import com.zenvetia.applogic.mine.bean.LiveStatusBean
import com.zenvetia.applogic.mine.bean.LivingRemindBean
import com.zenvetia.applogic.mine.bean.MyCourseBean
import com.zenvetia.applogic.mine.bean.TeacherInfoBean
import com.zenvetia.applogic.wallet.bean.FirstTopUpBean
import com.zenvetia.applogic.wallet.bean.FirstTopUpPayBean
import com.zenvetia.applogic.wallet.bean.SiteIncomeBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The header set is repeated on each method, so a new endpoint must copy it to match the others.
 */
interface MineApi {
    /**
     * 获取用户的课程包列表
     */
    @POST("/small/site/coursePackage/list")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun listCoursePackages(@Body body: JsonObject): RespDataJavaBean<List<CoursePackageBean>>

    /**
     * 获取用户课程包里的详细课程列表
     */
    @POST("/small/site/coursePackage/courses")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun listMyCourses(@Body body: JsonObject): RespDataJavaBean<List<MyCourseBean>>

    /**
     * The body fields are built by the caller; this interface only fixes the path and the
     * TeacherInfoBean result type.
     */
    @POST("/small/site/master/apply")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun applyMaster(@Body body: JsonObject): RespDataJavaBean<TeacherInfoBean>

    /**
     * Unlike its neighbours, this returns RespDataJsonObj, so callers read the payload as raw JSON
     * rather than a typed bean.
     */
    @POST("/small/site/master/judge")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun judgeMaster(@Body body: JsonObject): RespDataJsonObj

    /**
     * The income payload is parsed into SiteIncomeBean from the wallet package.
     */
    @POST("/small/site/income")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun querySiteIncome(@Body body: JsonObject): RespDataJavaBean<SiteIncomeBean>

    /**
     * 获取首充礼包接口
     */
    @GET("/small/api/gift_package/getFirstGiftPackage")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun getFirstGiftPackage(
        @Query("brandId") brandId: Int,
        @Query("userId") userId: Int
    ): RespDataJavaBean<List<FirstTopUpBean>>

    /**
     * 创建订单
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/api/order/createOrder")
    suspend fun createOrder(@Body body: JsonObject): RespDataJavaBean<FirstTopUpPayBean>


    /**
     * 提交提现申请
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/withdraw/apply")
    suspend fun applyWithdraw(@Body body: JsonObject): RespDataJavaBean<Boolean>

    /**
     * The request body is a free-form JsonObject; the result is parsed as LiveStatusBean.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/api/liveRoom/liveStatus/query")
    suspend fun queryLiveStatus(@Body body: JsonObject): RespDataJavaBean<LiveStatusBean>

    /**
     * The request body is a free-form JsonObject; the result is parsed as LivingRemindBean.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/living/remind")
    suspend fun livingRemind(@Body body: JsonObject): RespDataJavaBean<LivingRemindBean>
}
