/*
 * Declares the Retrofit calls for the small-site feature: recommendations, pinning a site, master
 * and followed-station lists, master detail, batch and single follow, and liking a master. Every
 * method is a suspend POST that takes a Gson JsonObject as the raw request body. The caller
 * therefore builds each payload by hand, with no typed request class. The same three gateway
 * headers go on each call, and the reply comes back inside one of the shared response wrappers.
 * Callers read either a typed bean or a raw JSON object from that wrapper.
 */
package com.zenvetia.applogic.home

import com.google.gson.JsonObject
import com.zenvetia.applogic.home.bean.StationInfoBean
import com.zenvetia.applogic.home.bean.StationInfoDetailBean
import com.zenvetia.applogic.home.bean.StationRecommendBean
import com.zenvetia.calligraphy.net.retrofit.bean.PageWrapper
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface StationApiService {
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/recommend")
    suspend fun getRecommend(@Body body: JsonObject): RespDataJavaBean<List<StationRecommendBean>>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/sticky")
    suspend fun stickySite(@Body body: JsonObject): RespDataJsonObj

    /**
     * Unlike the recommend and star lists, this one comes back inside PageWrapper, so paging is
     * read from the wrapper.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/master/list")
    suspend fun getMasterList(@Body body: JsonObject): RespDataJavaBean<PageWrapper<List<StationInfoBean>>>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/star/list")
    suspend fun getStarList(@Body body: JsonObject): RespDataJavaBean<List<StationRecommendBean>>

    /**
     * The only call that also carries the common_header entry; keep it when editing this endpoint.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId", "common_header:app_brandid")
    @POST("/small/site/master/detail")
    suspend fun getMasterDetail(@Body body: JsonObject): RespDataJavaBean<StationInfoDetailBean>

    /**
     * The follow calls return a Boolean inside the wrapper, while the sticky and thumb calls
     * return a raw JSON object.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/batch/attention")
    suspend fun batchAttention(@Body body: JsonObject): RespDataJavaBean<Boolean>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/attention/list")
    suspend fun getAttentionList(@Body body: JsonObject): RespDataJavaBean<PageWrapper<List<StationInfoBean>>>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/master/thumb")
    suspend fun thumbMaster(@Body body: JsonObject): RespDataJsonObj

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/master/attention")
    suspend fun attentionMaster(@Body body: JsonObject): RespDataJavaBean<Boolean>
}
