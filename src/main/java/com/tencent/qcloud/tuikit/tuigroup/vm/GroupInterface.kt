package com.tencent.qcloud.tuikit.tuigroup.vm

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The group screens' station lookup (GroupViewModel): the station of an IM group.
 */
interface GroupInterface {
    @POST("/small/site/imGroup/site")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun getSiteIdByGroupId(@Body body: JsonObject): RespDataJsonObj
}
