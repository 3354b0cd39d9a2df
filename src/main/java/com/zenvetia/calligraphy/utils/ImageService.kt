package com.zenvetia.calligraphy.utils

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads a picture by its full address.
 */
interface ImageService {
    @Streaming
    @GET
    suspend fun downloadImage(@Url url: String): ResponseBody?
}
