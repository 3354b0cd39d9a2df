package app.request

import http.HttpRequest

/**
 * Hands out a new request for each call.
 */
object ApiClient {
    @JvmStatic
    fun newRequest() = HttpRequest()
}
