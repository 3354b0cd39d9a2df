/*
 * Declares the Retrofit service for user calls: binding a user and updating user info, both as
 * suspending POST requests with fixed headers and JSON bodies. Bind returns a Gson-backed
 * response; update returns a boolean result.
 */
package com.zenvetia.dailystudy.usercenter.launching

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataGsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 用户信息相关的远程接口。
 */
interface UserInfoApi {

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/user/bind")
    suspend fun bindUser(@Body body: JsonObject): RespDataGsonObj

    /**
     * The request path is filled from the action argument. With encoded = true, its slashes stay
     * as path separators. The default action is chosen on each call by AppConfig.isSiteApp(), so
     * callers normally pass only the body.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_header:app_brandid")
    @POST("/userApi/{replace}")
    suspend fun updateUserInfo(
        @Body body: JsonObject,
        @Path(value = "replace", encoded = true)
        action: String = if (AppConfig.isSiteApp()) {
            "uc/bfUser/login/updateUserInfo"
        } else {
            "api/bfUser/update"
        }
    ): RespDataJavaBean<Boolean>
}
