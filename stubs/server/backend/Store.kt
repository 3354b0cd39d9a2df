/*
 * Stand-in backend's in-memory state (see BackendServer): loaded from seed.json on each start,
 * changed by the requests; nothing is written back.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID
import kotlin.random.Random

class Store(val seed: JsonObject) {
    val startedAt = System.currentTimeMillis()
    private var nextId = 100000
    fun newId(): Int = ++nextId
    fun newNo(prefix: String): String = prefix + System.currentTimeMillis() + (++nextId)

    private fun index(key: String, id: String) = seed.arr(key).objs().associateByTo(LinkedHashMap()) { it.i(id) }
    val users: MutableMap<Int, JsonObject> = index("users", "userId")
    val sites: MutableMap<Int, JsonObject> = index("sites", "id")
    val lives: MutableMap<Int, JsonObject> = index("lives", "liveId")
    val packages: MutableMap<Int, JsonObject> = index("coursePackages", "id")
    val gifts: Map<Int, JsonObject> = index("gifts", "giftId")
    val products: MutableMap<Int, JsonObject> = index("products", "productSpuId")
    val coupons: Map<Int, JsonObject> = index("coupons", "couponId")
    val orders = LinkedHashMap<String, JsonObject>()
    val giftsSent: MutableList<JsonObject> = seed.arr("giftsSent").objs().toMutableList()
    val petalRecords: MutableList<JsonObject> = seed.arr("petalRecords").objs().toMutableList()
    val incomeRecords: MutableList<JsonObject> = seed.arr("incomeRecords").objs().toMutableList()
    val micRequests = ArrayList<JsonObject>()
    val smsCodes = HashMap<String, String>()
    /** phone -> time its SMS code was last proven, for the steps that follow a verification. */
    val verifiedPhones = HashMap<String, Long>()
    val devices = HashMap<String, JsonObject>()
    val traces = ArrayList<JsonObject>()
    /** Account appeals received (old phone, time). */
    val appeals = ArrayList<JsonObject>()
    val problems = ArrayList<JsonObject>()
    /** Uploaded files by the path they are served at. */
    val uploads = HashMap<String, ByteArray>()

    init {
        for (l in lives.values) {
            // seed times are minutes from the server's start, so lives stay upcoming, on or past
            l.put("liveStartTime", startedAt + l.l("startInMin") * 60_000)
        }
        // records without a time are dated minutes before the start ("agoMin"), so month filters find them
        for (rec in giftsSent + petalRecords + incomeRecords + users.values.flatMap { it.arr("jointOrders").objs() } + seed.arr("orders").objs())
            if (!rec.has("createTime")) rec.put("createTime", startedAt - rec.l("agoMin") * 60_000)
        seed.arr("orders").objs().forEach { orders[it.s("orderNo")] = it }
    }

    fun now() = System.currentTimeMillis()

    fun site(id: Int): JsonObject = sites[id] ?: throw ApiError(40004, "小站不存在")
    fun live(liveId: Int): JsonObject = lives[liveId] ?: throw ApiError(40004, "直播不存在")
    fun course(courseId: String): JsonObject =
        lives.values.firstOrNull { it.s("courseId") == courseId } ?: throw ApiError(40004, "课程不存在")
    fun userByPhone(phone: String): JsonObject? = users.values.firstOrNull { it.s("phone") == phone }
    fun product(spuId: Int): JsonObject = products[spuId] ?: throw ApiError(40004, "商品不存在")
    /** (spu, sku) for a sku id. */
    fun sku(skuId: Int): Pair<JsonObject, JsonObject> {
        for (p in products.values) p.arr("skuList").objs().firstOrNull { it.i("productSkuId") == skuId }?.let { return p to it }
        throw ApiError(40004, "商品规格不存在")
    }

    fun siteOfMaster(userId: Int): JsonObject? = sites.values.firstOrNull { it.i("masterUserId") == userId }

    /** The station-master check of the master-only screens. */
    fun masterSite(me: JsonObject): JsonObject =
        siteOfMaster(me.i("userId")) ?: throw ApiError(40003, "仅站长可用")

    fun isVip(u: JsonObject?, skuId: Int): Boolean = u != null && u.arr("vips").objs().any {
        (skuId <= 0 || it.i("skuId") == skuId) && it.l("expireTime") > now()
    }

    /** A new user for a phone number seen the first time. */
    fun newUser(phone: String): JsonObject {
        val id = (users.keys.maxOrNull() ?: 1000) + 1
        val u = jo(
            "userId" to id, "extUserId" to id + 4000, "phone" to phone, "nickName" to "用户" + phone.takeLast(4),
            "headImgUrl" to "", "gender" to 0, "petals" to 0, "isNewUser" to 1,
        )
        users[id] = u
        log("new user $id for phone $phone")
        return u
    }

    fun token(u: JsonObject): String = u.s("userToken").ifEmpty { UUID.randomUUID().toString().also { u.put("userToken", it) } }

    fun sendCode(phone: String): String {
        val code = (1000 + Random.nextInt(9000)).toString()
        smsCodes[phone] = code
        log("SMS code for $phone: $code")
        return code
    }

    /** Checks and, when [consume], spends the code; marks the phone as just verified. */
    fun checkCode(phone: String, code: String, consume: Boolean) {
        if (code.isEmpty() || smsCodes[phone] != code) throw ApiError(40010, "验证码错误")
        if (consume) smsCodes.remove(phone)
        verifiedPhones[phone] = now()
    }

    /**
     * A "liveRoom" event into a live's IM group, as the real backend posts through the IM REST API
     * (the IM stand-in's IMCloud; when the server runs alone without the app, only logged).
     */
    fun im(groupId: String, code: String, data: Any?, onlyFor: Int? = null) {
        val msg = jo("type" to "liveRoom", "code" to code, "data" to ((data as? JsonObject)?.toString() ?: data),
            "scope" to onlyFor?.let { listOf(jo("type" to "include", "data" to listOf("im_$it"))) })
        try {
            com.tencent.imsdk.v2.IMCloud.sendCustomMessage("admin", groupId, msg.toString().toByteArray())
        } catch (e: LinkageError) {
            log("IM $groupId: $msg")
        }
    }

    fun recentlyVerified(phone: String) = (verifiedPhones[phone] ?: 0) > now() - 10 * 60_000

    companion object {
        fun log(msg: String) = println("[backend] $msg")

        fun load(): Store {
            val text = Store::class.java.getResourceAsStream("/backend/seed.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: listOf("stubs/server/backend/seed.json", "../stubs/server/backend/seed.json").map(::File)
                    .first { it.exists() }.readText()
            return Store(JsonParser.parseString(text).asJsonObject)
        }
    }
}
