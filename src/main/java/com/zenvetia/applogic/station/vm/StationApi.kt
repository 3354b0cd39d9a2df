/*
 * Declares Retrofit suspend endpoints for a site home screen. A paged live-product list is fetched
 * by GET with query parameters. Site details and the course list are fetched by POST with a JSON
 * body. Each call returns its payload wrapped in RespDataJavaBean.
 */
package com.zenvetia.applogic.station.vm

import com.google.gson.JsonObject
import com.zenvetia.applogic.station.entity.SiteHomeBean
import com.zenvetia.applogic.station.entity.StationCourseBean
import com.zenvetia.applogic.station.entity.StationGoodsBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface StationApi {
    /**
     * Paging is driven entirely by the pageNum and pageSize query values supplied by the caller.
     */
    @Headers("gateway:1", "Unsafe: True")
    @GET("/small/api/product/getLiveProductList")
    suspend fun getLiveProducts(
        @Query("siteId") siteId: Int, @Query(
            "pageNum"
        ) pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): RespDataJavaBean<StationGoodsBean>

    /**
     * The POST calls take a JsonObject body built by the caller; StationHomeViewModel fills it
     * with siteId, and adds userId for the course list.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/query")
    suspend fun getSiteHome(@Body body: JsonObject?): RespDataJavaBean<SiteHomeBean>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/master/homepage/courseList")
    suspend fun getCourseList(@Body body: JsonObject?): RespDataJavaBean<List<StationCourseBean>>
}
