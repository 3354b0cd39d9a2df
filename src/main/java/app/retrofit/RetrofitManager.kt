/*
 * Holds one shared Retrofit instance built for the default API base URL and lets callers rebuild
 * it for another base URL.
 */
package app.retrofit

import config.ApiConfig
import app.net.RetrofitProvider
import retrofit2.Retrofit

/**
 * 描述： retrofit动态配置baseUrl
 */
object RetrofitManager : RetrofitProvider {

    private var retrofit: Retrofit =
        RetrofitProvider.newRetrofitBuilder().baseUrl(ApiConfig.getZenvetiaApi()).build()

    override fun getRetrofit(): Retrofit {
        return retrofit
    }

    /**
     * Swaps in a new instance instead of changing the old one, and a null argument rebuilds with
     * the default API URL.
     */
    fun setBaseUrl(baseUrl: String?) {
        retrofit = RetrofitProvider.newRetrofitBuilder()
            .baseUrl(baseUrl ?: ApiConfig.getZenvetiaApi()).build()
    }

    @get:JvmName("instance")
    val instance: RetrofitManager get() = this

    @JvmStatic
    fun getInstance(): RetrofitManager = this

    /**
     * Java-callable entry that forwards to createService.
     */
    fun <T> create(serviceClass: Class<T>): T = createService(serviceClass)

    inline fun <reified T> createService(): T = createService(T::class.java)
}
