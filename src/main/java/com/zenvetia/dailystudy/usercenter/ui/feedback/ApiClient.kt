package com.zenvetia.dailystudy.usercenter.ui.feedback

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The feedback service.
 */
interface ApiClient {

    /**
     * Saves the user's feedback {content}; code 20000 means it was saved.
     */
    @POST("/small/feedback/save")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun submitFeedback(@Body body: JsonObject): RespDataJavaBean<Boolean>
}
