/*
 * Declares the Retrofit suspend endpoints for the account flows: sending and checking an SMS code,
 * verifying a token, logging off, changing the phone and visitor login. Each path's {replace}
 * segment defaults to "uc" when AppConfig.isSiteApp() is true and to "api" otherwise, so callers
 * normally leave it out. Every call sends the same two headers and wraps its payload in
 * RespDataJavaBean.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountApi {

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/userApi/{replace}/bfUser/login/sendVverifyCode")
    suspend fun sendSMS(
        @Body param: JSONObject,
        @Path("replace") replace: String = if (AppConfig.isSiteApp()) "uc" else "api",
    ): RespDataJavaBean<JSONObject>

    /**
     * Returns a Boolean payload rather than a JSON object, as userLogOff and changePhone also do.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/userApi/{replace}/bfUser/login/verifyToken")
    suspend fun checkToken(
        @Body param: JSONObject,
        @Path("replace") replace: String = if (AppConfig.isSiteApp()) "uc" else "api",
    ): RespDataJavaBean<Boolean>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/userApi/{replace}/bfUser/login/checkVerifyCode")
    suspend fun checkSMS(
        @Body param: JSONObject,
        @Path("replace") replace: String = if (AppConfig.isSiteApp()) "uc" else "api",
    ): RespDataJavaBean<JSONObject>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/userApi/{replace}/bfUser/login/userLogOff")
    suspend fun userLogOff(
        @Body param: JSONObject,
        @Path("replace") replace: String = if (AppConfig.isSiteApp()) "uc" else "api",
    ): RespDataJavaBean<Boolean>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/userApi/{replace}/bfUser/login/changePhone")
    suspend fun changePhone(
        @Body param: JSONObject,
        @Path("replace") replace: String = if (AppConfig.isSiteApp()) "uc" else "api",
    ): RespDataJavaBean<Boolean>
    /**
     * This is the only GET here and the only call without a JSON body; it sends nothing but the
     * headers and the path.
     */
    @GET("/userApi/{replace}/bfUser/login/visitorLogin")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun visitorLogin(@Path("replace") replace: String = if (AppConfig.isSiteApp()) "uc" else "api",): RespDataJavaBean<JSONObject>
}
