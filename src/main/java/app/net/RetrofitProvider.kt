/*
 * Builds one configured OkHttpClient and one Moshi instance when the companion is first used, and
 * shares them across every Retrofit that implementers create. newRetrofitBuilder hands out a
 * builder wired to both. Implementers return their Retrofit from getRetrofit, and createService
 * builds API interfaces from it.
 */
package app.net

import app.header.CommonParamsInterceptor
import app.header.HeaderInterceptor
import app.header.SignatureInterceptor
import app.interceptor.LastNetworkInterceptor
import app.interceptor.MiddleNetworkInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.squareup.moshi.Moshi
import com.zenvetia.calligraphy.net.retrofit.JSONObjectAdapter
import config.ApiConfig
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.json.JSONArray
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

interface RetrofitProvider {

    fun getRetrofit(): Retrofit


    companion object {

        private val moshi: Moshi
        private val clientBuilder = OkHttpClient.Builder()
        val okHttpClient: OkHttpClient

        init {
            clientBuilder.apply {
                // Requests go to the backend host setting, when it is set (see ApiConfig).
                addInterceptor { chain -> chain.proceed(ApiConfig.redirect(chain.request())) }
                connectTimeout(20, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                // With retries off, a failed connection reaches the caller as an error instead of
                // being attempted again.
                retryOnConnectionFailure(false)
                // Network interceptors run in this order on each request that reaches the network,
                // after the redirect above; responses served from the cache skip them.
                addNetworkInterceptor(HeaderInterceptor())
                addNetworkInterceptor(CommonParamsInterceptor())
                addNetworkInterceptor(StethoInterceptor())
                addNetworkInterceptor(MiddleNetworkInterceptor())
                addNetworkInterceptor(SignatureInterceptor())
                addNetworkInterceptor(LastNetworkInterceptor())
                // The cache sits in the JVM temp directory and is capped at 80,000,000 bytes.
                val cacheDirectory = File(System.getProperty("java.io.tmpdir"), "http_cache")
                //缓存
                cache(Cache(cacheDirectory, 80 * 1000 * 1000L))
            }
            okHttpClient = clientBuilder.build()
            // JSONObjectAdapter is added without a type, unlike the explicitly typed adapters
            // before it.
            moshi = Moshi.Builder()
                .add(JsonArray::class.java, JsonArrayAdapter)
                .add(JsonObject::class.java, JsonObjectAdapter)
                .add(JsonElement::class.java, JsonElementAdapter)
                .add(JSONArray::class.java, JSONArrayAdapter)
                .add(JSONObjectAdapter)
                .build()
        }

        @Suppress("FunctionName")
        fun newRetrofitBuilder(): Retrofit.Builder {
            // Returns a new builder on each call that shares the client and converter; callers
            // must set a base URL before build.
            return Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(okHttpClient)
        }

    }

    fun <T> createService(serviceClass: Class<T>): T =
        getRetrofit().create(serviceClass)
}
