package http

import app.net.UrlBuilder
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.request.RequestCall
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * One OkHttp request, built by chaining: the URL, headers and params, then how the params go
 * (query of a GET, urlencoded form or JSON body), then the call. The request helpers (HttpManager,
 * ApiClient, HttpClient, HttpApi, JsonRequest, the request factories) hand it out, and their
 * callers name each step in their own words, so each step stands under those names. Callbacks run
 * on the main thread.
 */
class HttpRequest {

    private enum class Mode { GET, FORM, JSON }

    private var url = ""
    private var mode = Mode.GET
    private val headers = LinkedHashMap<String, String>()
    private val params = LinkedHashMap<String, Any?>()

    /** A full URL, or a path of the API. */
    fun url(url: String) = apply {
        this.url = if (url.startsWith("http://") || url.startsWith("https://")) url else UrlBuilder.buildUrl(url)
    }

    fun url(baseUrl: String, path: String) = apply { url = baseUrl.trimEnd('/') + "/" + path.trimStart('/') }

    fun forUrl(baseUrl: String, path: String) = url(baseUrl, path)

    fun header(name: String, value: String) = apply { headers[name] = value }

    fun param(key: String, value: Any?) = apply { params[key] = value }

    fun put(key: String, value: Any?) = param(key, value)

    fun putString(key: String, value: String?) = param(key, value)

    fun putInt(key: String, value: Int) = param(key, value)

    fun addParam(key: String, value: Any?) = param(key, value)

    /** Params as a urlencoded form; null values are left out. */
    fun post() = apply { mode = Mode.FORM }

    /** Params as one JSON object. */
    fun postJson() = apply { mode = Mode.JSON }

    fun build() = this

    fun toCall() = this

    fun create() = this

    fun execute() = this

    fun <T> enqueue(callback: Callback<T>) = RequestCall(toRequest(), 0).execute(callback)

    fun <T> execute(callback: Callback<T>) = enqueue(callback)

    fun toRequest(): Request {
        val builder = Request.Builder()
        headers.forEach { (name, value) -> builder.header(name, value) }
        when (mode) {
            Mode.GET -> {
                val query = url.toHttpUrl().newBuilder()
                params.forEach { (key, value) -> if (value != null) query.addQueryParameter(key, value.toString()) }
                builder.url(query.build())
            }
            Mode.FORM -> {
                val form = FormBody.Builder()
                params.forEach { (key, value) -> if (value != null) form.add(key, value.toString()) }
                builder.url(url).post(form.build())
            }
            Mode.JSON -> {
                val json = JSONObject()
                params.forEach { (key, value) -> json.put(key, value ?: JSONObject.NULL) }
                builder.url(url).post(json.toString().toRequestBody("application/json;charset=UTF-8".toMediaType()))
            }
        }
        return builder.build()
    }
}
