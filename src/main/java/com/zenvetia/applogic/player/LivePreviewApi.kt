package com.zenvetia.applogic.player

import com.zenvetia.applogic.player.entity.PreviewQueryEntity
import com.zenvetia.applogic.station.entity.LivePreviewEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Preview endpoints. Each takes a caller-built JSON body and carries the same headers as
 * LivePlayApi.
 */
interface LivePreviewApi {

    @POST("/small/site/preview/query")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun queryPreview(@Body json: JSONObject): RespDataJavaBean<PreviewQueryEntity>

    @POST("/small/site/preview/list")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun listPreviews(@Body json: JSONObject): RespDataJavaBean<List<LivePreviewEntity>>

    /**
     * The save result comes back as raw JSON, so the caller reads its fields by name.
     */
    @POST("/small/site/preview/save")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun savePreview(@Body json: JSONObject): RespDataJavaBean<JSONObject>
}
