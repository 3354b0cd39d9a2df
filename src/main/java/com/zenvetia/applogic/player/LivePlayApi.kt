/*
 * Declares the Retrofit service for the live player screen. It has suspend endpoints for play
 * records, likes, gifts, wallet and orders, mic linking, and course and complaint lists. Each one
 * returns the server's response wrapper typed with its payload. Most calls post a JSONObject body,
 * but the two product lists are GETs with query parameters. Every method carries the same two
 * gateway headers, which are declared per method rather than once for the interface.
 */
package com.zenvetia.applogic.player

import com.zenvetia.applogic.player.entity.ComplaintItemEntity
import com.zenvetia.applogic.player.entity.GiftItemEntity
import com.zenvetia.applogic.player.entity.LinkedProductEntity
import com.zenvetia.applogic.player.entity.LiveInfoEntity
import com.zenvetia.applogic.player.entity.RechargeItemEntity
import com.zenvetia.applogic.player.entity.RecommendCourseEntity
import com.zenvetia.applogic.wallet.bean.FirstTopUpPayBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface LivePlayApi {

    /**
     * The payload is typed Any, so callers can rely only on the wrapper's own fields, not on a
     * typed result.
     */
    @POST("/small/site/play/add")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun addPlayRecord(
        @Body json: JSONObject
    ): RespDataJavaBean<Any>


    /**
     * Unlike every other body here, this one is typed JSONObject?, so the compiler lets callers
     * pass null.
     */
    @POST("/small/problem/save")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun saveProblem(
        @Body json: JSONObject?
    ): RespDataJavaBean<Boolean>

    /**
     * A separate like endpoint from addThumb below: this one posts to the live thumb path and
     * returns a Boolean payload.
     */
    @POST("/small/site/live/thumb")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun thumbLive(
        @Body json: JSONObject
    ): RespDataJavaBean<Boolean>

    /**
     * siteId and liveId go into the URL as query parameters, so no JSON body is built for this
     * GET.
     */
    @GET("/small/api/product/getUpLinkProductList")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun getUpLinkProducts(
        @Query("siteId") siteId: Int,
        @Query("liveId") liveId: Int
    ): RespDataJavaBean<List<LinkedProductEntity>>

    /**
     * brandId is sent as a query parameter; the result is the list of recharge items for that
     * brand.
     */
    @GET("/small/api/gift_package/getRechargeProductList")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun getRechargeProducts(@Query("brandId") brandId: Int): RespDataJavaBean<List<RechargeItemEntity>>


    /**
     * 获取直播推流信息
     */
    @POST("/small/api/liveRoom/streamInfo")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun getStreamInfo(@Body json: JSONObject): RespDataJavaBean<LiveInfoEntity>


    /**
     * 是否成功签到
     */
    @POST("/small/site/live/attendance")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun checkAttendance(@Body json: JSONObject): RespDataJavaBean<Boolean>


    /**
     * The payload comes back as a raw JSONObject, as it does for getUserPayInfo and sendGift, so
     * callers read its fields by key instead of through an entity class.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/small/my/wallet")
    suspend fun getWallet(@Body json: JSONObject): RespDataJavaBean<JSONObject>





    @Headers("gateway: 1", "Unsafe: True")
    @POST("/small/pay/user")
    suspend fun getUserPayInfo(@Body json: JSONObject): RespDataJavaBean<JSONObject>


    /**
     * The order result is parsed into FirstTopUpPayBean from the wallet package, so a change to
     * that bean changes what this call yields.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/small/api/order/createOrder")
    suspend fun createOrder(@Body json: JSONObject): RespDataJavaBean<FirstTopUpPayBean>



    @Headers("gateway: 1", "Unsafe: True")
    @POST("/small/gift/send")
    suspend fun sendGift(@Body json: JSONObject): RespDataJavaBean<JSONObject>

    /**
     * Posts to the site thumb path and returns an untyped payload, unlike thumbLive, which returns
     * a Boolean.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/small/site/thumb/add")
    suspend fun addThumb(@Body json: JSONObject): RespDataJavaBean<Any>



    /**
     * The Boolean payload reports the server's answer for the share; any failure detail stays in
     * the wrapper.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/small/site/share")
    suspend fun shareLive(@Body json: JSONObject): RespDataJavaBean<Boolean>



    /**
     * The result is a plain list of strings, not entities, so callers must interpret each item
     * themselves.
     */
    @POST("/small/api/liveRoom/getAllLiveList")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun getAllLiveList(@Body json: JSONObject): RespDataJavaBean<List<String>>



    /**
     * 断开连麦
     */
    @POST("/small/api/mic/userDisconnectMic")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun disconnectMic(@Body json: JSONObject): RespDataJavaBean<Any>

    /**
     * 拒绝连麦
     */
    @POST("/small/api/mic/userDisAgreeMic")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun rejectMicUser(@Body json: JSONObject): RespDataJavaBean<Any>


    /**
     * 申请连麦
     */
    @POST("/small/api/mic/apply")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun applyMic(@Body json: JSONObject): RespDataJavaBean<Int>



    /**
     * 推荐课程列表
     */
    @POST("/small/site/past/courseList")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun listPastCourses(@Body json: JSONObject): RespDataJavaBean<List<RecommendCourseEntity>>

    /**
     * 获取投诉答复列表
     */
    @POST("/small/problem/list")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun listComplaints(@Body json: JSONObject): RespDataJavaBean<List<ComplaintItemEntity>>


    /**
     * Gifts are fetched by POST with a JSON body and parsed into GiftItemEntity items.
     */
    @POST("/small/gift/list")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun listGifts(
        @Body json: JSONObject
    ): RespDataJavaBean<List<GiftItemEntity>>
}
