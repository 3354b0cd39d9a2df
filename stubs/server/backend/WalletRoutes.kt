/*
 * Stand-in backend (see BackendServer): petal wallet, recharge orders, the first top-up pack,
 * station income and withdrawal, the station-master role.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.util.Calendar

/** WeChat Pay prepay parameters for an unpaid order; the payment stand-in never reports it paid. */
fun Store.payParams(order: JsonObject, appId: String?): JsonObject {
    val ts = (now() / 1000).toString()
    val nonce = newNo("n").takeLast(16)
    // The prepay id is made here from the order number. With WeChat Pay, the id comes back from
    // WeChat's unified-order request instead, so this one is never known to WeChat.
    val prepay = "wx" + order.s("orderNo")
    val text = listOf(appId.orEmpty(), seed.s("wxPartnerId"), prepay, nonce, ts).joinToString("&")
    // The sign here is an unkeyed SHA-256 hash of the joined values, even though signType says
    // HMAC-SHA256. WeChat Pay instead signs the sorted key=value pairs, package included, with the
    // merchant's API key.
    val sign = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }
    return jo("appId" to appId, "partnerId" to seed.s("wxPartnerId"), "prepayId" to prepay, "nonceStr" to nonce, "timeStamp" to ts,
        "packageValue" to "Sign=WXPay", "signType" to "HMAC-SHA256", "sign" to sign, "orderNo" to order.s("orderNo"))
}

fun Store.newOrder(u: JsonObject, kind: String, amount: Double, extra: JsonObject): JsonObject {
    val o = extra.with("orderNo" to newNo(kind.take(1)), "userId" to u.i("userId"), "kind" to kind, "orderStatus" to "UNPAID",
        "createTime" to now(), "expiredTime" to now() + 30 * 60_000, "receivableAmount" to Math.round(amount * 100) / 100.0)
    orders[o.s("orderNo")] = o
    Store.log("order ${o.s("orderNo")} ($kind) for user ${u.i("userId")}: ${o.d("receivableAmount")} yuan, unpaid")
    return o
}

/**
 * What the backend does on WeChat Pay's notification that an order was paid. Nothing in the app or
 * the payment stand-in sends it (they never pay); only a test may call it.
 */
fun Store.paymentNotified(orderNo: String) {
    val o = orders[orderNo] ?: throw ApiError(40004, "订单不存在")
    if (o.s("orderStatus") != "UNPAID") return
    val u = users[o.i("userId")] ?: return
    // a recharge is done once paid: COMPLETE, the state the app's top-up checks poll for
    o.put("orderStatus", when (o.s("kind")) { "MALL" -> "WAIT_DELIVER"; "RECHARGE", "FIRST" -> "COMPLETE"; else -> "PAID" }).put("paidTime", now())
    when (o.s("kind")) {
        "RECHARGE", "FIRST" -> {
            u.put("petals", u.i("petals") + o.i("petals"))
            petalRecords += jo("id" to newId(), "userId" to u.i("userId"), "type" to 1, "petalNum" to o.i("petals"),
                "amount" to o.d("receivableAmount"), "giftName" to "${o.i("petals")} 花瓣", "createTime" to now())
            if (o.s("kind") == "FIRST") {
                val stock = u.getAsJsonObject("giftStock") ?: JsonObject().also { u.add("giftStock", it) }
                seed.getAsJsonObject("firstGiftPackage").arr("giftPackageList").objs().forEach {
                    stock.addProperty(it.i("giftId").toString(), stock.i(it.i("giftId").toString()) + it.i("giftAmount"))
                }
            }
        }
        "VIP" -> {
            val prod = seed.arr("vipProducts").objs().first { it.i("productSkuId") == o.i("productSkuId") }
            val vip = u.arr("vips").objs().firstOrNull { it.i("skuId") == prod.i("skuId") }
                ?: jo("skuId" to prod.i("skuId"), "expireTime" to 0L).also { u.arr("vips").add(it) }
            vip.put("expireTime", maxOf(vip.l("expireTime"), now()) + prod.i("days") * 86_400_000L)
            u.arr("coupons").objs().firstOrNull { it.i("couponId") == o.i("couponId") }?.put("used", 1)
        }
        "COURSE" -> u.put("courses", (u.ints("courses") + o.i("classId")).distinct())
    }
    Store.log("order $orderNo paid")
}

fun Store.paid(u: JsonObject, kind: String) = orders.values.any { it.i("userId") == u.i("userId") && it.s("kind") == kind && it.s("orderStatus") in listOf("PAID", "COMPLETE") }

private fun sameMonth(t: Long, ref: Long): Boolean {
    if (ref <= 0) return true
    val a = Calendar.getInstance().apply { timeInMillis = t }
    val b = Calendar.getInstance().apply { timeInMillis = ref }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
}

fun BackendServer.walletRoutes() {
    val st = store
    fun firstPack() = st.seed.getAsJsonObject("firstGiftPackage")

    post("/small/my/wallet") { r -> val u = r.me(); jo("petalBalance" to u.i("petals"), "userId" to u.i("userId")) }
    // firstPayFlag 0: no recharge paid yet, so the first top-up offer shows (the app's three callers read it so)
    post("/small/pay/user") { r -> jo("firstPayFlag" to if (st.paid(r.me(), "RECHARGE") || st.paid(r.me(), "FIRST")) 1 else 0) }
    post("/small/my/petal/detail") { r ->
        val u = r.me()
        val mine = st.petalRecords.filter { it.i("userId") == u.i("userId") && sameMonth(it.l("createTime"), r.long("currTime")) }
        val shown = mine.filter { when (r.str("petalType")) { "RECHARGE" -> it.i("type") == 1; "OUTLAY" -> it.i("type") == 2; else -> true } }
            .sortedByDescending { it.l("createTime") }
        jo("rechargeNum" to mine.filter { it.i("type") == 1 }.sumOf { it.i("petalNum") },
            "outlayNum" to mine.filter { it.i("type") == 2 }.sumOf { it.i("petalNum") },
            "pageInfo" to page(shown, r.int("pageNum", 1), r.int("pageSize", 20)))
    }
    get("/small/api/gift_package/getRechargeProductList") { st.seed.arr("rechargeItems") }
    get("/small/api/gift_package/getFirstGiftPackage") { r ->
        val u = r.me()
        listOf(firstPack().with("isFirst" to !st.paid(u, "FIRST")))
    }
    post("/small/api/order/createOrder") { r ->
        val u = r.me()
        val line = (r.raw("productReqVoList") as? JsonArray)?.firstOrNull()?.asJsonObject ?: throw ApiError(40000, "请选择充值项")
        val skuId = line.i("productId")
        val num = line.i("productNum", 1).coerceAtLeast(1)
        val pack = firstPack()
        val (kind, item) = if (pack.i("productSkuId") == skuId) {
            if (st.paid(u, "FIRST")) throw ApiError(40000, "首充礼包仅限购买一次")
            "FIRST" to pack
        } else "RECHARGE" to (st.seed.arr("rechargeItems").objs().firstOrNull { it.i("productSkuId") == skuId } ?: throw ApiError(40004, "充值项不存在"))
        val o = st.newOrder(u, kind, item.d("salePrice") * num, jo("productSkuId" to skuId, "productNum" to num,
            "petals" to item.i("giftAmount") * num, "subBrandId" to r.int("subBrandId")))
        st.payParams(o, r.header("appId"))
    }

    // ---- station master role, income and withdrawal ----
    post("/small/site/master/judge") { r ->
        val site = st.siteOfMaster(r.meId())
        jo("webMasterStatus" to if (site != null) 1 else 0, "id" to site?.i("id"))
    }
    post("/small/site/master/apply") { r ->
        val u = r.me()
        if (st.siteOfMaster(u.i("userId")) != null) throw ApiError(40000, "你已是站长")
        u.put("masterApplied", st.now())
        Store.log("user ${u.i("userId")} applied to be a station master")
        st.seed.getAsJsonObject("masterApply")
    }
    post("/small/site/income") { r ->
        val site = st.masterSite(r.me())
        jo("incomeAmount" to site.d("incomeAmount"), "withdrawAmount" to site.d("withdrawAmount"), "unWithdrawAmount" to site.d("unWithdrawAmount"))
    }
    post("/small/site/income/detail") { r ->
        val site = st.masterSite(r.me())
        val types = mapOf("GIFT_GIVE" to 2, "SELF_ITEM" to 3, "DISTRIBUTION_ITEM" to 4, "WITHDRAW" to 5)
        val all = st.incomeRecords.filter { it.i("siteId") == site.i("id") && sameMonth(it.l("createTime"), r.long("currTime")) }
        val shown = all.filter { types[r.str("incomeType")]?.let { t -> it.i("type") == t } ?: true }.sortedByDescending { it.l("createTime") }
        jo("incomeAmount" to all.filter { it.i("type") != 5 }.sumOf { it.d("amount") },
            "withDrawAmount" to all.filter { it.i("type") == 5 }.sumOf { it.d("amount") },
            "pageInfo" to page(shown, r.int("pageNum", 1), r.int("pageSize", 20)))
    }
    post("/small/withdraw/apply") { r ->
        val site = st.masterSite(r.me())
        val amount = r.dbl("withDrawAmount")
        if (amount < 1) throw ApiError(40000, "提现金额至少1元")
        if (amount > site.d("withdrawAmount") + 1e-9) throw ApiError(40023, "可提现金额不足")
        site.put("withdrawAmount", site.d("withdrawAmount") - amount).put("unWithdrawAmount", site.d("unWithdrawAmount") + amount)
        st.incomeRecords += jo("id" to st.newId(), "siteId" to site.i("id"), "type" to 5, "amount" to amount, "orderNo" to st.newNo("W"),
            "siteName" to site.s("siteName"), "createTime" to st.now())
        true
    }
}

