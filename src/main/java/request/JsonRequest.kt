package request

import http.HttpRequest

/**
 * A request whose params go as a JSON body.
 */
object JsonRequest {
    @JvmStatic
    fun get() = HttpRequest().postJson()
}
