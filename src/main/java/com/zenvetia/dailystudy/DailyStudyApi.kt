/*
 * Declares the Retrofit suspend endpoints of the daily-study module. Each call returns its
 * response wrapped in RespDataJavaBean, except postExternalUser, which returns RespDataJsonObj.
 * Each call sends fixed header lines from its @Headers annotation. Paths that start with "/"
 * resolve against the host root. Paths without a leading slash resolve relative to the base URL's
 * path.
 */
package com.zenvetia.dailystudy

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.user.DailyUserInfo
import com.zenvetia.calligraphy.user.ImUserInfo
import com.zenvetia.calligraphy.user.UserVipWrap
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DailyStudyApi {
    /**
     * The {replace} segment is filled from the replace argument.
     */
    @GET("/userApi/{replace}/getByUserId")
    @Headers(
            value = [
                "gateway: 1",
                "Unsafe: True",
                "common_header:app_brandid"
            ]
    )
    /**
     * encoded = true keeps the slashes in the default value from being escaped. For example, when
     * AppConfig.isSiteApp() is true, the request goes to /userApi/uc/bfUser/login/getByUserId.
     */
    suspend fun getDailyUserId(@retrofit2.http.Path(value = "replace", encoded = true)
                                 replace:String = if (AppConfig.isSiteApp()) "uc/bfUser/login" else "api/bfUser"): RespDataJavaBean<DailyUserInfo>

    @POST("small/api/imUser/findIMUser")
    @Headers(
            value = [
                "gateway: 1",
                "Unsafe: True",
                "common_header:app_brandid"
            ]
    )
    suspend fun findImUser(@Body body: JsonObject): RespDataJavaBean<ImUserInfo?>

    @POST("/stApi/sartreApp/config/getBase")
    @Headers(
            value = [
                "gateway:1",
                "Unsafe: True"
            ]
    )
    suspend fun getBaseConfig(@Body body: JsonObject): RespDataJavaBean<JsonObject>

    /**
     * A full URL in the annotation replaces the configured base URL, so only this call goes to a
     * different host.
     */
    @GET("https://m-bd.host.example/pro2/api/config/getSystemTime")
    @Headers(
        value = [

            "Unsafe: True"
        ]
    )
    suspend fun getSystemTime(): RespDataJavaBean<Long?>

    @GET("/joint/app/api/classicalCourse/getAllSku")
    @Headers(
        value = [
            "gateway:1",
            "Unsafe: True",
        ]
    )
    suspend fun getAllSku(): RespDataJavaBean<JsonArray>


    /**
     * This call has no body, but it still declares a JSON Content-Type header.
     */
    @POST("/joint/itemOrder/getTypeByUserId")
    @Headers(
        value = [
            "gateway:1",
            "Unsafe: True",
            "Content-Type:application/json; charset=UTF-8" ,
            "common_params: userId"
        ]
    )
    suspend fun getTypeByUserId(): RespDataJavaBean<List<Int>>

    @GET("/joint/api/productItem/queryExBrandId")
    @Headers(
        value = [
            "gateway:1",
            "Unsafe: True",
        ]
    )
    suspend fun queryExBrandId(@Query("brandId") brandId:Int): RespDataJavaBean<Int?>

    /**
     * Posts to the same path as getBaseConfig and has the same signature.
     */
    @POST("/stApi/sartreApp/config/getBase")
    @Headers(
        value = [
            "gateway:1",
            "Unsafe: True"
        ]
    )
    suspend fun getBaseConfigAlt(@Body body: JsonObject): RespDataJavaBean<JsonObject>


    @POST("/miniMallFreeStudy/miniMallFreeStudy/memberInfo/vipByUsers")
    @Headers(
        value = [
            "gateway: 1",
            "Unsafe: True",
            "common_header:app_brandid",
        ]
    )
    suspend fun getVipByUsers(@Body body: JsonObject): RespDataJavaBean<UserVipWrap>

    //请求adv地址接口
    @POST("/joint/adv/android/enabled")
    @Headers(
        value = [
            "gateway:1",
            "Unsafe: True"
        ]
    )
    suspend fun getAdvEnabled(@Body body: JsonObject): RespDataJavaBean<JSONObject?>



    @Headers(
        "gateway:1",
        "Unsafe: True",
    )
    @POST("/miniMall/api/external/user")
    suspend fun postExternalUser(@Body body: JsonObject): RespDataJsonObj

}
