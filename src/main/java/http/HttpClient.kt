package http

/**
 * Form POSTs: post(url) starts one.
 */
class HttpClient private constructor() {

    fun post(url: String) = HttpRequest().url(url).post()

    companion object {
        @JvmStatic
        val instance = HttpClient()
    }
}
