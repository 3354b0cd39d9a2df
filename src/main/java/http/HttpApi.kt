package http

/**
 * Requests to the user API, whose endpoints take a JSON body.
 */
object HttpApi {
    @JvmStatic
    fun getInstance() = HttpRequest().postJson()
}
