package http

/**
 * Hands out a new request for each call.
 */
object HttpManager {
    @JvmStatic
    fun newRequest() = HttpRequest()
}
