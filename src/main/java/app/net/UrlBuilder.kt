package app.net

import config.ApiConfig

/**
 * Turns a path of the API ("mobile_um/...action") into its full URL on the API host.
 */
object UrlBuilder {
    @JvmStatic
    fun buildUrl(path: String): String = ApiConfig.getZenvetiaApi() + path.trimStart('/')
}
