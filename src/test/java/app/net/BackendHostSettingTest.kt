/*
 * Starts a loopback HTTP server before each test, points the backend host setting at it, and
 * afterwards clears the setting and stops the server. The server's handler records each request's
 * method and URI, Host header and body in a queue, then answers every path with the same fixed
 * JSON envelope. The test sends a JSON POST through the request helpers and takes the recorded
 * request from the queue. It then pumps the Robolectric main looper until the callback stores the
 * answer, and checks the path, the body fields and the response code.
 */
package app.net

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import config.ApiConfig
import http.HttpManager
import network.ResponseCallback
import okhttp3.Call
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Every request, to the API's own paths or to the absolute URLs the code names, goes to the host
 * the backend host setting names.
 */
@RunWith(RobolectricTestRunner::class)
class BackendHostSettingTest {

    /** What the server saw: "METHOD path?query", the Host header and the body. */
    private val seen = LinkedBlockingQueue<Triple<String, String?, String>>()
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, so tests never collide on a fixed one.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            seen.add(Triple("${exchange.requestMethod} ${exchange.requestURI}", exchange.requestHeaders.getFirst("Host"), body))
            val answer = """{"code":20000,"msg":"ok","data":1700000000000}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        // The real port is read back from the bound address, since port 0 was asked for.
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        System.clearProperty(ApiConfig.BACKEND_HOST_SETTING)
        server.stop(0)
    }

    @Test
    fun jsonPostOfTheRequestHelpersAnswersOnTheMainThread() {
        var answer: JSONObject? = null
        HttpManager.newRequest()
            .url(ApiConfig.getZenvetiaApi(), "/userApi/api/bfUser/login/sendVverifyCode")
            .put("phone", "13800000000")
            .put("isInternal", 1)
            .postJson()
            .build()
            .enqueue(object : ResponseCallback {
                override fun onError(call: Call?, e: Exception?, id: Int) = throw AssertionError(e)

                override fun onSuccess(response: JSONObject?, id: Int) {
                    assertTrue(Looper.myLooper() == Looper.getMainLooper())
                    answer = response
                }
            })

        // poll blocks up to five seconds for the server thread and gives null on timeout, which
        // the !! turns into a failure.
        val request = seen.poll(5, TimeUnit.SECONDS)!!
        val deadline = System.currentTimeMillis() + 5000
        // Idling the main looper lets the posted onSuccess run; the loop ends once the answer is
        // stored or after five seconds.
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("POST /userApi/api/bfUser/login/sendVverifyCode", request.first)
        assertEquals("13800000000", JSONObject(request.third).getString("phone"))
        assertEquals(1, JSONObject(request.third).getInt("isInternal"))
        assertEquals(20000, answer!!.getInt("code"))
    }
}
