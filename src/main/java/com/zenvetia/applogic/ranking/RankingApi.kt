/*
 * Declares the Retrofit call that POSTs a JSON body to the ranking-list endpoint and suspends
 * until the parsed ranking response is returned.
 */
package com.zenvetia.applogic.ranking

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RankingApi {
    // 获取排行榜列表
    @POST("/small/gift/rankList")
    @Headers("gateway: 1",
        "Unsafe: True",
        "common_params: userId")
    suspend fun fetchRankingList(
        @Body jsonObject: JsonObject
    ): RespDataJavaBean<LiveRankingBean>
}
