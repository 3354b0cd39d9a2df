/*
 * Runs SignatureInterceptor against a hand-made Interceptor.Chain that records the request passed
 * to proceed and answers a fixed 200, so no network is involved. Expected values are recomputed
 * from the forwarded headers with the JDK's SHA-256, HMAC-SHA256 and Base64. A test therefore
 * fails if the interceptor changes the signed text, the key used or the header format.
 */
package app.header

import config.ApiConfig
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The gateway's signing rule: only requests marked "gateway: 1" are signed; a POST signs its date
 * and body digest, a GET its date; "changeGatewayApi: key;secret" signs with another key pair.
 */
@RunWith(RobolectricTestRunner::class)
class SignatureInterceptorTest {

    /** Runs the interceptor and returns the request it hands on. */
    private fun sign(request: Request): Request {
        // Set by proceed; if the interceptor never proceeds it stays null and the !! in sign fails
        // the test.
        var forwarded: Request? = null
        val chain = object : Interceptor.Chain {
            override fun request() = request
            override fun proceed(request: Request): Response {
                forwarded = request
                return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }
            override fun connection() = null
            // Throws, so a test also fails if the interceptor asks for the Call.
            override fun call() = throw UnsupportedOperationException()
            override fun connectTimeoutMillis() = 0
            override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
            override fun readTimeoutMillis() = 0
            override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
            override fun writeTimeoutMillis() = 0
            override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
        }
        SignatureInterceptor().intercept(chain)
        return forwarded!!
    }

    private fun hmac(secret: String, text: String): String {
        // Key and text are taken as UTF-8 bytes, the default of Kotlin's toByteArray.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
        return Base64.getEncoder().encodeToString(mac.doFinal(text.toByteArray()))
    }

    @Test
    fun gatewayPostIsSignedOverDateAndBodyDigest() {
        val body = """{"liveId":5}"""
        val signed = sign(
            Request.Builder().url("http://127.0.0.1/live/api/mic/enable").header("gateway", "1")
                .post(body.toRequestBody("application/json".toMediaType())).build()
        )

        // Expected digest header: "SHA-256=" followed by the Base64 of the SHA-256 of the exact
        // body bytes.
        val digest = "SHA-256=" + Base64.getEncoder().encodeToString(
            java.security.MessageDigest.getInstance("SHA-256").digest(body.toByteArray())
        )
        assertEquals(digest, signed.header("digest"))
        val auth = signed.header("proxy-authorization")!!
        // The signed text is the named headers, "name: value", one per line, in the order named.
        val names = Regex("headers=\"([^\"]*)\"").find(auth)!!.groupValues[1].split(" ")
        assertEquals(setOf("x-date", "digest"), names.toSet())
        // For two names the text is "x-date: <date>" and "digest: SHA-256=...", joined by one
        // newline with none at the end.
        val signature = hmac(ApiConfig.appSecret, names.joinToString("\n") { "$it: ${signed.header(it)}" })
        assertEquals(
            "hmac username=\"${ApiConfig.appKey}\", algorithm=\"hmac-sha256\", headers=\"${names.joinToString(" ")}\", signature=\"$signature\"",
            auth
        )
        // Signing must leave the body readable and byte-for-byte the same for the next step in the
        // chain.
        assertEquals(body, Buffer().also { signed.body!!.writeTo(it) }.readUtf8())
    }

    @Test
    fun getSignsTheDateWithTheKeyPairTheRequestNamesAndUnmarkedRequestsPassUnsigned() {
        val signed = sign(
            Request.Builder().url("http://127.0.0.1/small/site/info").header("gateway", "1")
                .header("changeGatewayApi", "other-app;other-secret").build()
        )
        // No gateway header, so this request must pass on with no signing headers added.
        val plain = sign(Request.Builder().url("http://127.0.0.1/small/site/info").build())

        val date = signed.header("x-date")!!
        // The changeGatewayApi value is split at ';' into key other-app and secret other-secret,
        // and a GET signs only x-date.
        assertEquals(
            "hmac username=\"other-app\", algorithm=\"hmac-sha256\", headers=\"x-date\", signature=\"${hmac("other-secret", "x-date: $date")}\"",
            signed.header("proxy-authorization")
        )
        // The key-pair header is removed before the request goes on.
        assertNull(signed.header("changeGatewayApi"))
        assertNull(plain.header("x-date"))
        assertNull(plain.header("proxy-authorization"))
    }
}
