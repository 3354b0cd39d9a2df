/*
 * Fills in request headers before an OkHttp call proceeds. Most identity headers are checked on
 * the incoming request and get a default only when absent or empty, while appId and version are
 * added on every request. A "common_header" marker on the request chooses which cached brand id
 * supplies brandId. Any brandId still empty after that falls back to the joint mall brand id.
 * Values come from ApiConfig, KeyConfig, UserCache, AppInfoCache and the app version name.
 */
package app.header

import com.zenvetia.calligraphy.base.AppContext
import com.zenvetia.calligraphy.base.KeyConfig
import app.storage.AppInfoCache
import app.storage.UserCache
import config.ApiConfig
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val headers = request.headers
        val builder = request.newBuilder()
        val headerBuilder = headers.newBuilder()
        var temp: String

        // Checks read the original headers and treat an empty value as missing. Because add
        // appends rather than replaces, a request sent with "userId: " ends up carrying two userId
        // values.
        temp = headers.get("appChannelCode").orEmpty()
        if (temp.isEmpty()) {
            headerBuilder.add("appChannelCode", ApiConfig.getAppKey())
        }

        temp = headers.get("userId").orEmpty()
        if (temp.isEmpty()) {
            headerBuilder.add(
                "userId",
                UserCache.userId.value.toString()
            )
        }

        temp = headers.get("extUserId").orEmpty()
        if (temp.isEmpty()) {
            headerBuilder.add(
                "extUserId", UserCache.extUserId.value.toString()
            )
        }

        // These two are added without checking, so a request that already has them sends both
        // values.
        headerBuilder.add("appId", KeyConfig.WX_APPKEY_RELEASE)
        headerBuilder.add(
            "version", "app_" + AppContext.instance.versionName
        )

        temp = headers.get("appBrandKey").orEmpty()
        if (temp.isEmpty()) {
            headerBuilder.add("appBrandKey", KeyConfig.APP_BRAND_KEY)
        }

        temp = headers.get("socialBrandId").orEmpty()
        if (temp.isEmpty()) {
            headerBuilder.add(
                "socialBrandId",
                AppInfoCache.jointMallBrandId.value.toString()
            )
        }

        addCommonHeaders(headerBuilder)
        // This reads headerBuilder rather than the original headers, so a brandId just added by
        // addCommonHeaders is seen and not added again.
        temp = headerBuilder.get("brandId").orEmpty()
        if (temp.isEmpty()) {
            headerBuilder.add(
                "brandId", AppInfoCache.jointMallBrandId.value.toString()
            )
        }

        return chain.proceed(builder.headers(headerBuilder.build()).build())
    }


    // "common_header" lists which brandId source to fill in; the marker header itself is removed afterwards
    private fun addCommonHeaders(builder: Headers.Builder) {
        // Keys are matched exactly and case-sensitively, and unknown keys are ignored. For
        // "mail_brandId,app_brandid", apiMallBrandId is tried first, and the blank check in each
        // branch lets the first match win.
        val commonHeader = builder.get("common_header")
        val splitHeaders = commonHeader?.split(",").orEmpty()
        // The list is empty only when the marker is absent, since splitting any present string
        // yields at least one element.
        if (splitHeaders.isEmpty()) {
            return
        }

        for (headerKey in splitHeaders) {
            when (headerKey) {
                "mail_brandId" -> {
                    if (builder.get("brandId").isNullOrBlank()) {
                        builder.add(
                            "brandId",
                            AppInfoCache.apiMallBrandId.value.toString()
                        )
                    }
                }
                "app_brandid" -> {
                    if (builder.get("brandId").isNullOrBlank()) {
                        builder.add(
                            "brandId",
                            AppInfoCache.jointMallBrandId.value.toString()
                        )
                    }
                }
            }
        }
        // Removing the marker keeps it from being sent to the server.
        builder.removeAll("common_header")
    }

    companion object
}
