/*
 * Declares the Retrofit service for the live push flow: scheduling public classes and
 * reservations, site and SKU lookups, stream address and status, product listing and distribution,
 * and link-mic requests. Every method is a suspend function, so it must be called from a
 * coroutine. Retrofit parses each reply into a RespDataJavaBean wrapping the typed payload and
 * throws when the HTTP call fails. The POST calls send a JsonObject the caller has built, while
 * the GET calls pass plain values as query parameters. The fixed headers are sent exactly as
 * written on each request.
 */
package com.zenvetia.applogic.pushlive

import com.google.gson.JsonObject
import com.zenvetia.applogic.base.PageResponseDataObject
import com.zenvetia.applogic.distribution.DistributionGoodDataObject
import com.zenvetia.applogic.distribution.DistributionProductDetailDataObject
import com.zenvetia.applogic.home.DiscoveryItemDataObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PushLiveApi {

    /**
     * Create, list and delete share the same three headers. Here common_params lists only brandId,
     * while the stream-address and mic calls also list userId and appId.
     */
    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    @POST("/small/site/master/publicClass/create")
    suspend fun createPublicClass(@Body body: JsonObject): RespDataJavaBean<LiveScheduleDataObject>

    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    @POST("/small/site/reserve/list")
    suspend fun listReservedSchedules(@Body body: JsonObject): RespDataJavaBean<List<LiveScheduleDataObject>>

    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    @POST("/small/site/reserve/delete")
    suspend fun deleteReserve(@Body body: JsonObject): RespDataJavaBean<Boolean>

    /**
     * Unlike every other method here, this one has no common_params header and writes its gateway
     * header with a space after the colon. The reply payload is a plain Int count.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/live/tencentApi/imGroupUser/findOnlineMemberNum")
    suspend fun getOnlineMemberNum(@Body body: JsonObject): RespDataJavaBean<Int>

    /**
     * Paging comes from pageNum and pageSize, and the page is wrapped in PageResponseDataObject. A
     * null distributeStatus makes Retrofit drop that query parameter, so the request carries no
     * distributeStatus at all.
     */
    @GET("/small/api/distribute_market/getMyDisplayProductList")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    suspend fun listMyDisplayProducts(@Query("siteId") siteId: Int, @Query("distributeStatus") distributeStatus: Int?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): RespDataJavaBean<PageResponseDataObject<DistributionGoodDataObject>>

    /**
     * liveId is a required query value here, so each page request names both a site and one live
     * room.
     */
    @GET("/small/api/product/getLiveProductList")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    suspend fun listLiveProducts(@Query("siteId") siteId: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("liveId") liveId: Int): RespDataJavaBean<PageResponseDataObject<PushLiveGoodDataObject>>

    @POST("/small/site/query")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    suspend fun querySiteInfo(@Body body: JsonObject): RespDataJavaBean<SiteInfoDataObject>

    @POST("/small/api/streamerLiveRoom/stream")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId,userId,appId")
    suspend fun getStreamInfo(@Body body: JsonObject): RespDataJavaBean<PushLiveStreamDataObject>

    /**
     * getStreamStatus and reportStreamStatus post to the same path with the same headers and
     * differ only in the declared reply type.
     */
    @POST("/small/api/streamerLiveRoom/streamStatus")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    suspend fun getStreamStatus(@Body body: JsonObject): RespDataJavaBean<BroadCastResultDataObject>

    /**
     * The Any? result lets the reply payload be absent or of any shape without failing to parse.
     */
    @POST("/small/api/streamerLiveRoom/streamStatus")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    suspend fun reportStreamStatus(@Body body: JsonObject): RespDataJavaBean<Any?>

    @POST("/small/site/discovery/list")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    suspend fun listDiscoveryItems(@Body body: JsonObject): RespDataJavaBean<List<DiscoveryItemDataObject>>

    /**
     * All three query values are non-null Ints, so each request must name the SKU, its SPU and the
     * site.
     */
    @GET("/small/api/distribute_market/getProductDisInfo")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    suspend fun getProductDistributionInfo(@Query("productSkuId") productSkuId: Int, @Query("productSpuId") productSpuId: Int, @Query("siteId") siteId: Int): RespDataJavaBean<DistributionProductDetailDataObject>

    /**
     * Unlike listMyDisplayProducts, which sends its values as GET query parameters, this list
     * takes all its arguments in a JSON body.
     */
    @POST("/small/api/distribute_market/getDisplayProductList")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    suspend fun listDistributeProducts(@Body param: JsonObject): RespDataJavaBean<PageResponseDataObject<DistributionGoodDataObject>>

    @POST("/small/site/sku/list")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    suspend fun listSkus(@Body param: JsonObject): RespDataJavaBean<List<PushLiveSkuDataObject>>

    /**
     * The mic calls below declare different reply types. Disconnect and disagree expect a String,
     * agree expects PushLiveAgreeMicDataObject, and enable and disable accept any payload.
     */
    @POST("/small/api/mic/list")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId,userId,appId")
    suspend fun listLinkMicUsers(@Body param: JsonObject): RespDataJavaBean<List<PushLiveLinkMicUserDataObject>>

    @POST("/small/api/mic/disableMic")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId,userId,appId")
    suspend fun disableMic(@Body body: JsonObject): RespDataJavaBean<Any>

    @POST("/small/api/mic/enableMic")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId,userId,appId")
    suspend fun enableMic(@Body body: JsonObject): RespDataJavaBean<Any>

    @POST("/small/api/mic/disconnectMic")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId,userId,appId")
    suspend fun disconnectMic(@Body body: JsonObject): RespDataJavaBean<String>

    @POST("/small/api/mic/agreeMic")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId,userId,appId")
    suspend fun agreeMic(@Body body: JsonObject): RespDataJavaBean<PushLiveAgreeMicDataObject>

    @POST("/small/api/mic/disAgreeMic")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId,userId,appId")
    suspend fun disagreeMic(@Body body: JsonObject): RespDataJavaBean<String>

    @POST("/small/api/product/upLink")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    suspend fun upLinkProduct(@Body body: JsonObject): RespDataJavaBean<Any>

    @POST("/small/api/distribute_market/siteDistributeProduct")
    @Headers("gateway:1","Unsafe: True", "common_params: brandId")
    suspend fun distributeProductToSite(@Body body: JsonObject): RespDataJavaBean<Any>
}
