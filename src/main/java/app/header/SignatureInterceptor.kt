/*
 * Signs requests for a gateway with HMAC-SHA256 when their "gateway" header equals "1". The key
 * and secret come from a "changeGatewayApi" header of the form "key;secret", or fall back to
 * ApiConfig; that header is removed from every request. Signing adds an x-date header, a SHA-256
 * digest of the body for non-empty POST requests, and a proxy-authorization header. That header
 * carries the key, the names of the signed headers and a Base64 signature. All instances share
 * timeOffset, which shifts the clock used for x-date.
 */
package app.header

import android.text.TextUtils
import config.ApiConfig
import datetime.DateFormatter
import java.io.IOException
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.apache.commons.codec.binary.Base64
import org.apache.commons.codec.digest.DigestUtils
import org.apache.commons.codec.digest.HmacAlgorithms
import org.apache.commons.codec.digest.HmacUtils

/**
 * 此拦截器是网关加签算法
 */
class SignatureInterceptor : Interceptor{
    companion object{
        /**
         * Holds milliseconds added to the device clock; Volatile makes a value set on any thread
         * visible to the threads that sign.
         */
        @Volatile
        private var timeOffset: Long = 0L

        @JvmStatic
        fun setTimeOffset(newOffset:Long) {
            timeOffset = newOffset
        }
    }

    private val space = " "
    private val newline = "\n"
    private val dateHeader = "x-date"
    private val authHeader = "proxy-authorization"
    private val digestHeader = "digest"
    private val colon = ":"
    private val authFormat = "hmac username=\"%s\", algorithm=\"hmac-sha256\", headers=\"%s\", signature=\"%s\""

    //添加头部
    private fun addHeaders( headers: Map<String, String>?, requestBuilder: Request.Builder) {
        if (headers != null && !headers.isEmpty()) {
            for (entry in headers) {
                requestBuilder.addHeader(entry.key, entry.value)
            }
        }

    }
    private fun base64Encode(content: ByteArray): String {
        // encodeBase64(byte[]) produces one unchunked line in the standard alphabet.
        return Base64.encodeBase64(content).toString(Charsets.UTF_8)
    }

    //创建POST的签名串
    private fun buildPostSignature(headers: Map<String, String>?, appKeyPair:Pair<String, String>): String {
        // buildSignatureHeaders always passes at least x-date, so this check is not reached from
        // that path.
        if (headers == null || headers.size == 0) {
            throw IllegalArgumentException("签名header不能为空！")
        }
        val sbSignature = StringBuilder()
        val sbHeader = StringBuilder()
        var index = AtomicInteger(1)

        // 组装签名字符串，顺序必须和header的顺序保持一致
        for ((key, value) in headers) {
            // Each entry becomes "name: value", and the header list gets the same names in the
            // same map iteration order, so the signed string and the declared headers stay
            // aligned.
            sbSignature.append(key).append(colon).append(space).append(value)
            // index runs from 1 to size, so newlines go only between entries and never after the
            // last one.
            if (index.get() < headers.size) {
                sbSignature.append(newline)
            }
            index.getAndIncrement()
            sbHeader.append(key).append(space)
        }
        val appKey = appKeyPair.first
        val appSecret = appKeyPair.second
        val hmacSHA256Signer = HmacUtils(HmacAlgorithms.HMAC_SHA_256, appSecret)

        val signature = hmacSHA256Signer.hmac(sbSignature.toString())

        val strToSign = base64Encode(signature)
        // Trimming drops the space left after the last name, so "x-date digest " becomes "x-date
        // digest".
        val strHeader = sbHeader.toString().trim { it <= ' ' } // 去除最后一个空格
        val strAuth = String.format(authFormat, appKey, strHeader, strToSign)
        return strAuth
    }

    //创建GET的签名串
    private fun buildGetSignature(signature: String?, appKeyPair:Pair<String, String>): String {
        // A GET signs only the date line it is given, so the declared header list is always just
        // "x-date".
        val strHeader = dateHeader //"x-date"
        // "hmac username=\"%s\", algorithm=\"hmac-sha256\", headers=\"%s\", signature=\"%s\""
        val sha256Signer = HmacUtils(HmacAlgorithms.HMAC_SHA_256, appKeyPair.second)
        // HmacUtils.hmac(String) signs the UTF-8 bytes of the string.
        val data = sha256Signer.hmac(signature)
        val strToSign = base64Encode(data)
        val appKey = appKeyPair.first
        val strAuth = String.format(authFormat, appKey, strHeader, strToSign)
        return strAuth
    }

    //digest: 对body计算SHA-256摘要
    private fun sha256Digest(body: String): String {
        val digester = DigestUtils("SHA-256")
        // The 32-byte SHA-256 of the body's UTF-8 bytes becomes 44 Base64 characters after the
        // "SHA-256=" prefix.
        val digest = digester.digest(body)
        return "SHA-256=" + base64Encode(digest)
    }

    //获取当前服务gmtDate
    private fun currentGmtDate(): Date {
        // Offsets under one minute in either direction are ignored: 30000 leaves the clock as is,
        // while 90000 moves it 90 s ahead.
        val currentMillis = if (abs(timeOffset) >= 60 * 1000L) {
            System.currentTimeMillis() + timeOffset
        } else {
            System.currentTimeMillis()
        }
        return Date(currentMillis)
    }

    //取body内容
    private fun requestBodyToString(request: Request?): String {
        if (request == null || request.body == null) {
            return "request or request.body() null"
        } else try {
            val request = request.newBuilder().build()
            val buffer = Buffer()
            request.body!!.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "requestBodyToString throws IOException"
        } catch (e: Exception) {
            return "requestBodyToString throws Exception"
        }

    }

    //设置头部加密信息
    fun signRequest( originalRequest: Request, settingKey:Pair<String, String>): Request {
        val requestBuilder = originalRequest.newBuilder()
        // The body is read from a separate built copy, and the headers are then added to the
        // original builder.
        val requestBody = requestBodyToString(requestBuilder.build())

        // addHeader appends, so a header of the same name already on the request stays alongside
        // the new one.
        val headers: Map<String, String> = buildSignatureHeaders(requestBody,originalRequest.method,settingKey)
        addHeaders(headers, requestBuilder)
        return requestBuilder.build()
    }


    //构造header参数
    fun buildSignatureHeaders(body: String?, reqMethod: String,settingKey:Pair<String, String>): Map<String, String> {
        // headers is what the request receives; authHeaders is the signed subset, which lacks only
        // the authorization entry.
        val headers: MutableMap<String, String> = HashMap(2)
        val dateStr = DateFormatter.format(currentGmtDate())


        val authHeaders: MutableMap<String, String> = HashMap(2)
        authHeaders[dateHeader] = dateStr
        headers[dateHeader] = dateStr

        // Methods other than POST and GET get x-date but no authorization header.
        if (reqMethod == "POST") {
            val digest: String
            // An empty or null body adds no digest, so the POST signature then covers x-date
            // alone.
            if (body != null && "" != body) {
                digest = sha256Digest(body)
                authHeaders[digestHeader] = digest
                headers[digestHeader] = digest
            }
            val auth = buildPostSignature(authHeaders,settingKey)
            headers[authHeader] = auth
        } else if (reqMethod == "GET") {
            val signature = dateHeader + ": " + dateStr

            val auth = buildGetSignature(signature,settingKey)
            headers[authHeader] = auth
        }
        return headers
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // Only the exact value "1" turns signing on.
        val isGateway = TextUtils.equals(request.header("gateway"), "1")
        val settingKey = resolveKeyPair(request.header("changeGatewayApi"))

        val newBuilder = request.newBuilder()
        // The key-pair header is removed whether or not the request is signed.
        val requestCopy = newBuilder.removeHeader("changeGatewayApi").build()
        val newRequest = if(isGateway){
            signRequest(requestCopy,settingKey)
        }else{
            requestCopy
        }
        return chain.proceed(newRequest)
    }

    fun resolveKeyPair(keyPair:String?):Pair<String, String>{
        var appkey = ApiConfig.appKey
        var appSecret = ApiConfig.appSecret
        // "key;secret" splits into the pair; fewer than two parts keeps the ApiConfig values, and
        // parts after the second are ignored.
        val keyList: List<String> = keyPair?.split(";") ?: mutableListOf()
        if(keyList.isNotEmpty() && keyList.size > 1){
            appkey =  keyList[0]
            appSecret = keyList[1]
        }
        return Pair(appkey,appSecret)
    }
}
