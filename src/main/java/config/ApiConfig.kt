package config

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * The backend's addresses and the app's gateway keys.
 *
 * The backend host setting is the system property [BACKEND_HOST_SETTING], an origin such as
 * "http://127.0.0.1:8080", read on every call. When it is set, every address below starts with it,
 * and [redirect] (installed in each OkHttp client) sends requests for the other hosts the code
 * names there too, with their own name kept in the Host header. Unset, the release hosts are used.
 */
object ApiConfig {

    const val BACKEND_HOST_SETTING = "zenvetia.backend"

    private const val RELEASE_ORIGIN = "https://api.zenvetia.example"

    @get:JvmName("appKey")
    val appKey: String get() = "zenvetia-android"

    @JvmStatic
    fun getAppKey(): String = appKey

    val appSecret: String get() = "9d4b2e7f1a6c3085e2f7b9c1d4a6e8f0"

    /** The distribution channel the app was published through. */
    val channel: String get() = "ANDROID"

    @JvmStatic
    fun getChannelCode(): String = appKey

    @JvmStatic
    fun backendOrigin(): String? =
        System.getProperty(BACKEND_HOST_SETTING)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    private fun origin(): String = backendOrigin() ?: RELEASE_ORIGIN

    @JvmStatic
    fun getEnvType(): EnvType = if (backendOrigin() == null) EnvType.RELEASE else EnvType.TEST

    /** The API root, with a trailing slash, as Retrofit wants it. */
    @JvmStatic
    fun getZenvetiaApi(): String = origin() + "/"

    /** The About web page, ending where its query begins; callers append "appBrandKey=..&version=..". */
    @JvmStatic
    fun getBaseUrl(): String = origin() + "/h5/about?"

    /** The API host without the trailing slash; callers append "/path". */
    @get:JvmName("baseUrl")
    val baseUrl: String get() = origin()

    /** Share page; callers append "courseId=..&shareUserId=..". */
    @JvmStatic
    fun getShareUrl(): String = origin() + "/h5/share?"

    @JvmStatic
    fun getShareBaseUrl(): String = getShareUrl()

    /** Customer service page; callers append the order's item number. */
    @JvmStatic
    fun getServiceUrl(): String = origin() + "/h5/service?itemNo="

    /** The default avatar; callers append "?userId=..". */
    @JvmStatic
    fun avatarBaseUrl(): String = origin() + "/api/user/avatar"

    /**
     * The request, sent to the backend host setting when that is set and names another host.
     */
    @JvmStatic
    fun redirect(request: Request): Request {
        val backend = backendOrigin()?.toHttpUrlOrNull() ?: return request
        val url = request.url
        if (url.host == backend.host && url.port == backend.port) return request
        return request.newBuilder()
            .url(url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build())
            .header("Host", url.host)
            .build()
    }
}
