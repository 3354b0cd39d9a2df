/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on the JDK's HttpServer
 * that serves every endpoint the app calls (Retrofit interfaces, the OkHttp login, push and
 * statistics calls) and answers from in-memory state loaded from seed.json beside it.
 * Tests and the start call BackendServer.start(); by itself: see the README (main below).
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.imageio.ImageIO
import javax.crypto.spec.SecretKeySpec

/** An answer in the app's error shape: {code, msg, msgDetail, data:null}. */
class ApiError(val code: Int, message: String) : Exception(message)

/** Success code of the gateway services (RespDataJavaBean callers check 20000) and of userApi/push (200). */
const val OK_GATEWAY = 20000
const val OK_USER = 200

class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val headers: Map<String, String>,
    val body: JsonElement?,
    val store: Store,
    val text: String = "",
    /** Multipart file parts: field name to (file name, bytes). */
    val files: Map<String, Pair<String, ByteArray>> = emptyMap(),
) {
    val obj: JsonObject get() = body as? JsonObject ?: JsonObject()
    val arr: JsonArray get() = body as? JsonArray ?: JsonArray()

    fun header(name: String): String? = headers[name.lowercase()]

    /** A parameter from the JSON or form body, else from the query string. */
    fun raw(name: String): JsonElement? =
        obj.get(name)?.takeUnless { it.isJsonNull } ?: query[name]?.let { JsonPrimitive(it) }

    fun has(name: String) = raw(name) != null
    fun int(name: String, def: Int = 0): Int = raw(name).asIntOr(def)
    fun long(name: String, def: Long = 0): Long = raw(name)?.let { p -> p.str().toDoubleOrNull()?.toLong() } ?: def
    fun dbl(name: String, def: Double = 0.0): Double = raw(name)?.let { it.str().toDoubleOrNull() } ?: def
    fun str(name: String, def: String = ""): String = raw(name)?.str() ?: def
    fun need(name: String): String = str(name).ifEmpty { throw ApiError(40000, "缺少参数$name") }

    /** The user the app's headers name (HeaderInterceptor: userId + extUserId), or null. */
    val user: JsonObject? by lazy {
        val id = header("userId")?.toIntOrNull() ?: 0
        val u = store.users[id] ?: return@lazy null
        val ext = header("extUserId")?.toIntOrNull() ?: 0
        if (ext != u.i("extUserId")) null else u
    }

    /** The logged-in user, or the "log in first" error the real server sends. */
    fun me(): JsonObject = user ?: throw ApiError(40001, "登录已过期，请重新登录")
    fun meId(): Int = me().i("userId")
}

private fun JsonElement.str(): String = if (isJsonPrimitive) asString else toString()
fun JsonElement?.asIntOr(def: Int): Int = this?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toInt() ?: def

class Route(val ok: Int, val handler: (Req) -> Any?)

class BackendServer private constructor(val store: Store, port: Int) {
    private val routes = HashMap<String, Route>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    fun get(path: String, ok: Int = OK_GATEWAY, h: (Req) -> Any?) { routes["GET $path"] = Route(ok, h) }
    fun post(path: String, ok: Int = OK_GATEWAY, h: (Req) -> Any?) { routes["POST $path"] = Route(ok, h) }

    /** userApi paths come as /userApi/uc/... (site app) or /userApi/api/...; both lead to one handler. */
    fun user(method: String, vararg paths: String, h: (Req) -> Any?) {
        for (p in paths) for (prefix in listOf("uc", "api")) routes["$method /userApi/$prefix/$p"] = Route(OK_USER, h)
    }

    init {
        accountRoutes()
        stationRoutes()
        liveRoutes()
        walletRoutes()
        mallRoutes()
        orderRoutes()
        http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend").apply { isDaemon = true } }
        http.createContext("/") { ex -> serve(ex) }
        http.start()
    }

    private fun serve(ex: HttpExchange) {
        // the About web page (ApiConfig.getBaseUrl + "appBrandKey=..&version=.."): the app version it was opened from
        if (ex.requestMethod == "GET" && ex.requestURI.rawPath == "/h5/about") {
            val version = form(ex.requestURI.rawQuery.orEmpty())["version"].orEmpty().filter { it.isLetterOrDigit() || it == '.' }
            val bytes = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>关于我们</title></head><body><p>当前版本 $version</p></body></html>"
                .toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add("Content-Type", "text/html;charset=UTF-8")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
            return
        }
        if (ex.requestMethod == "GET") image(ex.requestURI.rawPath)?.let { bytes ->
            ex.responseHeaders.add("Content-Type", "image/png")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
            return
        }
        val out: JsonObject = try {
            val req = parse(ex)
            checkSignature(req)
            val route = routes["${req.method} ${req.path}"]
                ?: throw ApiError(40004, "接口不存在: ${req.method} ${req.path}").also { Store.log(it.message!!) }
            val data = synchronized(store) { route.handler(req) }
            envelope(route.ok, "success", toJson(data))
        } catch (e: ApiError) {
            envelope(e.code, e.message ?: "", JsonNull.INSTANCE)
        } catch (e: Exception) {
            e.printStackTrace()
            envelope(50000, "服务器开小差了", JsonNull.INSTANCE)
        }
        val bytes = out.toString().toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A null data is left out: the app's envelope adapters read a missing data as null, without its data adapter. */
    private fun envelope(code: Int, msg: String, data: JsonElement) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
        addProperty("msgDetail", msg)
        if (!data.isJsonNull) add("data", data)
    }

    private fun parse(ex: HttpExchange): Req {
        val uri = ex.requestURI
        val path = uri.rawPath.replace(Regex("/+"), "/")
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        val bytes = ex.requestBody.use { it.readBytes() }
        val text = bytes.toString(Charsets.UTF_8)
        val type = headers["content-type"].orEmpty()
        val files = HashMap<String, Pair<String, ByteArray>>()
        val body: JsonElement? = when {
            type.startsWith("multipart/") -> JsonObject().apply { multipart(bytes, type.substringAfter("boundary=").trim('"'), files, this) }
            text.isBlank() -> null
            type.contains("x-www-form-urlencoded") || !text.trimStart().let { it.startsWith("{") || it.startsWith("[") } ->
                JsonObject().apply { form(text).forEach { (k, v) -> addProperty(k, v) } }
            else -> JsonParser.parseString(text)
        }
        return Req(ex.requestMethod.uppercase(), path, form(uri.rawQuery.orEmpty()), headers, body, store, text, files)
    }

    /** Splits a multipart/form-data body: text fields into [fields], file parts into [files]. */
    private fun multipart(bytes: ByteArray, boundary: String, files: MutableMap<String, Pair<String, ByteArray>>, fields: JsonObject) {
        val all = String(bytes, Charsets.ISO_8859_1)
        for (part in all.split("--$boundary").drop(1)) {
            val head = part.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) continue
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (file != null) files[name] = file to content.toByteArray(Charsets.ISO_8859_1)
            else fields.addProperty(name, String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
        }
    }

    /**
     * Images the app fetches (QR codes to save, uploaded avatars and covers, the default avatar
     * ApiConfig.avatarBaseUrl names): an uploaded file as sent, else a plain placeholder of one
     * colour that tells images apart.
     */
    private fun image(path: String): ByteArray? {
        if (path != "/api/user/avatar" && !path.matches(Regex(".*\\.(png|jpe?g|gif|webp)$", RegexOption.IGNORE_CASE))) return null
        synchronized(store) { store.uploads[path] }?.let { return it }
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(0x808080 + (path.hashCode() and 0x7F7F7F)); fillRect(0, 0, 64, 64); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /**
     * The gateway's check of SignatureInterceptor's HMAC: proxy-authorization signs the headers it
     * names ("x-date", and "digest" = SHA-256 of the body on a POST) with the secret of its app key.
     */
    private fun checkSignature(r: Req) {
        val auth = r.header("proxy-authorization") ?: return
        val field = { k: String -> Regex("$k=\"([^\"]*)\"").find(auth)?.groupValues?.get(1).orEmpty() }
        val secret = store.seed.getAsJsonObject("gatewayApps").s(field("username"))
        val names = field("headers").split(" ").filter { it.isNotEmpty() }
        val b64 = { b: ByteArray -> Base64.getEncoder().encodeToString(b) }
        if (r.header("digest") != null && r.header("digest") != "SHA-256=" + b64(MessageDigest.getInstance("SHA-256").digest(r.text.toByteArray())))
            throw ApiError(40100, "签名校验失败: digest")
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
        val signed = names.joinToString("\n") { "$it: ${r.header(it).orEmpty()}" }
        if (secret.isEmpty() || "x-date" !in names || b64(mac.doFinal(signed.toByteArray())) != field("signature"))
            throw ApiError(40100, "签名校验失败")
    }

    private fun form(s: String): Map<String, String> = s.split("&").filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore("=")
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    fun close() = http.stop(0)

    companion object {
        @Volatile private var current: BackendServer? = null

        /** Starts a fresh backend (state reloaded from the seed) on a free loopback port; returns its base URL. */
        @JvmStatic
        fun start(): String = start(0)

        @JvmStatic
        @Synchronized
        fun start(port: Int): String {
            current?.close()
            return BackendServer(Store.load(), port).also { current = it }.baseUrl
        }

        @JvmStatic
        @Synchronized
        fun stop() { current?.close(); current = null }

        /** The running backend's state (tests read what the server's log shows, e.g. an SMS code). */
        @JvmStatic
        fun store(): Store = current?.store ?: error("backend not started")

        @JvmStatic
        fun main(args: Array<String>) {
            val url = start(args.firstOrNull()?.toIntOrNull() ?: 8080)
            Store.log("listening on $url (Ctrl-C stops it)")
            Thread.currentThread().join()
        }
    }
}

// ---- small JSON helpers shared by the route files ----

fun toJson(v: Any?): JsonElement = when (v) {
    null, Unit -> JsonNull.INSTANCE
    is JsonElement -> v
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is String -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> add(k.toString(), toJson(x)) } }
    is Iterable<*> -> JsonArray().apply { v.forEach { add(toJson(it)) } }
    else -> JsonPrimitive(v.toString())
}

fun jo(vararg kv: Pair<String, Any?>): JsonObject = JsonObject().apply { kv.forEach { (k, v) -> add(k, toJson(v)) } }

fun JsonObject.i(k: String, def: Int = 0): Int = get(k).asIntOr(def)
fun JsonObject.l(k: String, def: Long = 0): Long = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toLong() ?: def
fun JsonObject.d(k: String, def: Double = 0.0): Double = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull() ?: def
fun JsonObject.s(k: String, def: String = ""): String = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: def
fun JsonObject.arr(k: String): JsonArray = get(k) as? JsonArray ?: JsonArray().also { add(k, it) }
fun JsonObject.ints(k: String): MutableList<Int> = arr(k).map { it.asIntOr(0) }.toMutableList()
fun JsonObject.put(k: String, v: Any?): JsonObject = apply { add(k, toJson(v)) }
/** A copy of this record with some fields set, for answers that add per-user fields. */
fun JsonObject.with(vararg kv: Pair<String, Any?>): JsonObject = deepCopy().apply { kv.forEach { (k, v) -> add(k, toJson(v)) } }
fun JsonArray.objs(): List<JsonObject> = mapNotNull { it as? JsonObject }

/** One page of a list in the PageInfo shape the app's page wrappers read. */
fun page(all: List<Any?>, pageNum: Int, pageSize: Int): JsonObject {
    val size = if (pageSize <= 0) 20 else pageSize
    val num = if (pageNum <= 0) 1 else pageNum
    val from = ((num - 1) * size).coerceAtMost(all.size)
    val part = all.subList(from, (from + size).coerceAtMost(all.size))
    val pages = (all.size + size - 1) / size
    return jo(
        "pageNum" to num, "pageSize" to size, "size" to part.size, "total" to all.size, "pages" to pages,
        "isFirstPage" to (num == 1), "isLastPage" to (num >= pages), "hasNextPage" to (num < pages), "list" to part,
    )
}
