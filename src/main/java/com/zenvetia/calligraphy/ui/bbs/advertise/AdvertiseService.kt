package com.zenvetia.calligraphy.ui.bbs.advertise

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * AdvertiseViewModel's calls beside CourseApi's advertisement ones: the click report, and signing
 * up for an advertisement's trial course.
 */
interface AdvertiseService {
    @POST("/joint/app/api/advertise/click")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun postClickAdvertise(@Body body: JsonObject): RespDataJavaBean<String>

    @POST("/joint/app/api/advertise/signExperienceCourse")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun postSignExperienceCourse(@Body body: JsonObject): RespDataJavaBean<SignExperienceCourseDataObject>
}
