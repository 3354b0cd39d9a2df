package app.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request as the app's own interceptors left it, before it is signed.
 */
class MiddleNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d("Network", "${request.method} ${request.url} before signing, headers: ${request.headers.names()}")
        return chain.proceed(request)
    }
}
