package app.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request as it goes out and the status it gets back.
 */
class LastNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Log.d("Network", "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
