package com.tencent.qcloud.tuikit.tuichat.ui.page.vm

import com.google.gson.JsonObject
import com.zenvetia.applogic.mine.bean.LivingRemindBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The station calls the group chat screens make (MineViewModel): which station a group belongs to,
 * the live-now card of that station, and the user's name card in the group.
 */
interface MineInterface {
    @POST("/small/site/imGroup/siteId")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun findSiteIdByImGroupId(@Body body: JsonObject): RespDataInnerJavaBean<Int>

    @POST("/small/site/living/remind")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun livingRemind(@Body body: JsonObject): RespDataInnerJavaBean<LivingRemindBean>

    @POST("/small/site/imGroup/nameCard")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun updateUserNameCard(@Body body: JsonObject): RespDataJsonObj
}
