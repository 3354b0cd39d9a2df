/*
 * Adds a shared set of parameters to GET and POST requests as they pass through OkHttp. A request
 * opts in with a "common_params" header that lists group keys separated by commas. intercept
 * removes that header and then picks a path: GET requests get a rebuilt URL from
 * appendQueryParams, and POST requests get a rebuilt body from addFormParams or addJsonParams,
 * chosen by content type. Each group key expands into one or more fields read from UserCache,
 * AppInfoCache, ApiConfig, AppConfig, AppContext or BrandParams, and unknown keys are ignored. The
 * query and JSON paths skip fields the request already has, while the form path appends every
 * field.
 */
package app.header

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import app.storage.AppInfoCache
import app.storage.UserCache
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContext
import com.zenvetia.calligraphy.utils.BrandParams
import config.ApiConfig
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class CommonParamsInterceptor : Interceptor {

    companion object {
        /**
         * Content type given to every rebuilt JSON body; toMediaTypeOrNull gives null if the
         * string fails to parse, and the body then carries no type.
         */
        private val jsonMediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
    }


    //GET请求添加参数
    private fun appendQueryParams(url: String, params: Array<String>): String {
        // Names are read once from the incoming URL, so the contains checks never see fields
        // appended earlier in this loop; a group key listed twice appends its fields twice.
        val uri = Uri.parse(url)
        val existingParams = uri.queryParameterNames
        val builder = uri.buildUpon()
        for (param in params) {
            when (param) {
                "userId" -> {
                    if (!existingParams.contains("userId")) {
                        builder.appendQueryParameter("userId", UserCache.userId.value.toString())
                    }
                }
                "version_info" -> {
                    if (!existingParams.contains("osVersion")) {
                        // The "version_info" group expands to three fields: osVersion as
                        // "Android-" plus the SDK level (for example "Android-33"), appVersion,
                        // and a fixed channelCode.
                        builder.appendQueryParameter(
                            "osVersion",
                            "Android-${Build.VERSION.SDK_INT}"
                        )
                    }
                    if (!existingParams.contains("appVersion")) {
                        builder.appendQueryParameter("appVersion", AppContext.instanceOrNull.versionName)
                    }
                    if (!existingParams.contains("channelCode")) {
                        builder.appendQueryParameter("channelCode", "CS_APP_ANDROID")
                    }
                }
                "channelAppId" -> {
                    if (!existingParams.contains("channelAppId")) {
                        builder.appendQueryParameter("channelAppId", ApiConfig.appKey)
                    }
                }
                "appId" -> {
                    if (!existingParams.contains("appId")) {
                        builder.appendQueryParameter("appId",AppConfig.wxAppKeyRelease)
                    }
                }
                "city_latlan" -> {
                    val latLonStr = AppInfoCache.getLatitudeLongitude().value
                    // The stored value holds longitude before latitude, separated by ";":
                    // "120.1;30.2" gives lon "120.1" and lat "30.2". With fewer than two parts,
                    // both stay empty strings but are still appended.
                    val latLan = latLonStr.split(";")
                    var lon = ""
                    var lat = ""
                    if (latLan.size > 1) {
                        lon = latLan[0]
                        lat = latLan[1]
                    }
                    if (!existingParams.contains("province")) {
                        builder.appendQueryParameter("province", UserCache.provinceName.value)
                    }
                    if (!existingParams.contains("city")) {
                        builder.appendQueryParameter("city", UserCache.cityName.value)
                    }
                    if (!existingParams.contains("latitude")) {
                        builder.appendQueryParameter("latitude", lat)
                    }
                    if (!existingParams.contains("longitude")) {
                        builder.appendQueryParameter("longitude", lon)
                    }
                }
                "brandId" -> {
                    if (!existingParams.contains("brandId")) {
                        builder.appendQueryParameter("brandId",  BrandParams.getBrandId())
                    }
                }

                "painting" -> {
                    // BrandParams receives both the builder and the original parameter names, and
                    // decides there what to add.
                    BrandParams.addPaintingParams(builder, existingParams)
                }
            }
        }
        // buildUpon keeps the original query, so the new pairs come after the existing ones.
        return builder.build().toString()
    }


    //POST请求添加FormBody
    fun addFormParams(body: FormBody?, params: Array<String>): RequestBody {
        // Copies the existing form fields first, in order, then appends the group fields with no
        // presence check, so a name already in the body ends up sent twice; with a null body the
        // result holds only the common fields.
        val builder = FormBody.Builder()
        body?.let {
            // name(i) and value(i) give decoded text, and builder.add encodes it again, so copied
            // fields are not double-encoded.
            for (i in 0 until it.size) {
                builder.add(it.name(i), it.value(i))
            }
        }
        val application =AppContext.instanceOrNull.application
        for (param in params) {
            when (param) {
                "userId" -> {
                    builder.add("userId", UserCache.userId.value.toString())
                }
                "channelAppId" -> {
                    builder.add("channelAppId", ApiConfig.appKey)
                }
                "version_info" -> {
                    builder.add("osVersion", "Android-${Build.VERSION.SDK_INT}")
                    builder.add("appVersion", AppContext.instanceOrNull.versionName)
                    builder.add("channelCode", "CS_APP_ANDROID")
                }
                "appId" -> {
                    builder.add("appId", AppConfig.wxAppKeyRelease)
                }
                "city_latlan" -> {
                    val latLonStr = AppInfoCache.getLatitudeLongitude().value
                    val latLan = latLonStr.split(";")
                    var lon = ""
                    var lat = ""
                    if (latLan.size > 1) {
                        lon = latLan[0]
                        lat = latLan[1]
                    }
                    builder.add("province", UserCache.provinceName.value)
                    builder.add("city", UserCache.cityName.value)
                    builder.add("latitude", lat)
                    builder.add("longitude", lon)
                }
                "painting" -> {
                    // Unlike the query path, BrandParams gets only the builder here, with no list
                    // of existing names.
                    BrandParams.addPaintingForm(builder)
                }

                "brandId" -> {
                    builder.add("brandId", BrandParams.getBrandId())
                }
            }
        }
        return builder.build()
    }


    //POST请求添加Json
    fun addJsonParams(body: RequestBody?, params: Array<String>): RequestBody {
        // Parses the existing body into a JsonObject, or starts an empty one, adds each group
        // field only when its key is missing so caller values win, then serializes it back with
        // jsonMediaType.
        var jsonBody:JsonObject
        // A null body and a read failure both come back as null, and both are handled like an
        // empty body.
        var bodyStr = RequestBodyReader.readBody( body)
        if(bodyStr == null || bodyStr.isEmpty()) {
            jsonBody = JsonObject()
        }else{
            val parser = JsonParser()
            // The body must be a top-level JSON object; an array or a primitive makes this cast
            // throw.
            jsonBody = parser.parse(bodyStr) as JsonObject
        }

        val application = AppContext.instanceOrNull.application
        for (param in params) {
            when (param) {
                "userId" -> {
                    if (!jsonBody.has("userId")) {
                        // Added through addProperty in the value's own type, not through the
                        // toString used by the query and form paths.
                        jsonBody.addProperty("userId", UserCache.userId.value)
                    }

                }
                "channelAppId" -> {
                    if (!jsonBody.has("channelAppId")) {
                        jsonBody.addProperty("channelAppId", ApiConfig.appKey)
                    }
                }
                "version_info" -> {
                    if (!jsonBody.has("osVersion")) {
                        jsonBody.addProperty("osVersion", "Android-${Build.VERSION.SDK_INT}")
                    }
                    if (!jsonBody.has("appVersion")) {
                        jsonBody.addProperty("appVersion", AppContext.instanceOrNull.versionName)
                    }
                    if (!jsonBody.has("channelCode")) {
                        jsonBody.addProperty("channelCode", "CS_APP_ANDROID")
                    }
                }
                "appId" -> {
                    if (!jsonBody.has("appId")) {
                        jsonBody.addProperty("appId", AppConfig.wxAppKeyRelease)
                    }
                }
                "city_latlan" -> {
                    val latLonStr = AppInfoCache.getLatitudeLongitude().value
                    val latLan = latLonStr.split(";")
                    var lon = ""
                    var lat = ""
                    if (latLan.size > 1) {
                        lon = latLan[0]
                        lat = latLan[1]
                    }
                    if (!jsonBody.has("province")) {
                        jsonBody.addProperty("province", UserCache.provinceName.value)
                    }
                    if (!jsonBody.has("city")) {
                        jsonBody.addProperty("city", UserCache.cityName.value)
                    }
                    if (!jsonBody.has("latitude")) {
                        jsonBody.addProperty("latitude", lat)
                    }
                    if (!jsonBody.has("longitude")) {
                        jsonBody.addProperty("longitude", lon)
                    }
                }
                "brandId" -> {
                    if (!jsonBody.has("brandId")) {
                        jsonBody.addProperty("brandId", BrandParams.getBrandId())
                    }
                }
                "painting" -> {
                    BrandParams.addPaintingJson(jsonBody)
                }
            }
        }
        // JsonObject keeps insertion order, so the original keys stay first and the added ones
        // follow.
        return jsonBody.toString().toRequestBody(jsonMediaType)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Other methods pass through unchanged, and their "common_params" header is left in place.
        if (request.method != "POST" && request.method != "GET") {
            return chain.proceed(request)
        }
        val headers = request.headers
        // Headers.get returns the last value if the header appears more than once.
        val params = headers["common_params"]
        if (params == null || params.isEmpty()) {
            return chain.proceed(request)
        }
        // The marker header is removed so it is not sent to the server.
        val newHeaders = headers.newBuilder().removeAll("common_params").build()
        val builder = request.newBuilder().headers(newHeaders)
        // Parts are not trimmed: "userId, brandId" splits into "userId" and " brandId", and the
        // second part matches no group.
        val paramsArr = TextUtils.split(params, ",")
        if (paramsArr == null || paramsArr.isEmpty()) {
            builder.method(request.method, request.body)
            return chain.proceed(builder.build())
        }
        var requestBody = request.body
        if (request.method == "POST") {
            val contentType = requestBody?.contentType()?.toString()
            // A POST without a body or content type, including one whose type prints as "null",
            // gets a fresh form body holding only the common fields; any bytes it had are dropped.
            if (contentType.isNullOrEmpty() || contentType == "null") {
                requestBody = addFormParams(null, paramsArr)
            }else{
                // startsWith ignores case, so "application/json; charset=utf-8" matches; other
                // types, such as multipart, keep their body unchanged.
                if(contentType.startsWith("application/json",true)){
                    requestBody = addJsonParams(requestBody, paramsArr)
                }else if (contentType.startsWith("application/x-www-form-urlencoded",true)) {
                    // The form branch expects the body to be an actual FormBody instance.
                    requestBody = addFormParams(requestBody as FormBody, paramsArr)
                }
            }
        }else if(request.method == "GET"){
            val requestUrl = request.url.toString()
            // For GET only the URL changes; the body argument stays whatever the request had.
            builder.url(appendQueryParams(requestUrl,paramsArr))
        }


        // contentLength() returns -1 when the length is unknown, so the reset header can read
        // "-1"; a null body gives "0".
        builder.method(request.method, requestBody)
        //重新设置ContentLength
        builder.removeHeader("Content-Length")
            .addHeader("Content-Length",requestBody?.contentLength()?.toString() ?: "0")
        return chain.proceed(builder.build())
    }
}
