/*
 * Stand-in backend (see BackendServer): the mall - products and specs, coupons, cart, stock,
 * addresses and the distribution market.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** One cart or order line in the GoodsItemEntity shape. */
fun Store.goodsItem(skuId: Int, num: Int, extra: JsonObject? = null): JsonObject {
    val (p, s) = sku(skuId)
    return jo(
        "productSkuId" to skuId, "productId" to skuId, "productSpuId" to p.i("productSpuId"), "productName" to p.s("productName"),
        "title" to p.s("productName"), "skuName" to s.s("skuName"), "thumbnail" to s.s("thumbnail", p.s("thumbnail")),
        "headImg" to s.s("thumbnail", p.s("thumbnail")), "salePrice" to s.d("salePrice"), "itemPrice" to s.d("salePrice"),
        "productNum" to num, "stockNum" to s.i("stockNum"), "publicStatus" to p.i("publicStatus", 1),
        "creditDeductionAmount" to s.d("creditDeductionAmount"),
    ).apply { extra?.entrySet()?.forEach { (k, v) -> add(k, v) } }
}

/** The coupons a user holds, with their state: 0 usable, 1 used, 2 expired. */
fun Store.userCoupons(u: JsonObject): List<JsonObject> = u.arr("coupons").objs().mapNotNull { held ->
    val c = coupons[held.i("couponId")] ?: return@mapNotNull null
    val status = when {
        held.i("used") == 1 -> 1
        c.l("endTime") in 1 until now() -> 2
        else -> 0
    }
    c.with("couponStatus" to status, "id" to held.i("couponId"), "hasStatus" to true)
}

fun BackendServer.mallRoutes() {
    val st = store

    fun detail(p: JsonObject, u: JsonObject?): JsonObject {
        val skus = p.arr("skuList").objs()
        val held = u?.let { st.userCoupons(it).map { c -> c.i("couponId") } }.orEmpty()
        return p.with(
            "minSalePrice" to skus.minOf { it.d("salePrice") }, "maxSalePrice" to skus.maxOf { it.d("salePrice") },
            "totalStock" to skus.sumOf { it.i("stockNum") }, "productStock" to skus.sumOf { it.i("stockNum") },
            "couponList" to st.coupons.values.filter { it.ints("productSpuIds").let { ids -> ids.isEmpty() || p.i("productSpuId") in ids } }
                .map { it.with("couponStatus" to if (it.i("couponId") in held) 1 else 0) },
        )
    }
    // the detail page shows the product's images as headImg and its coupons as amounts (ProductDetailDataObject)
    post("/miniMall/order_api/product/productDetailsByFreeStudy") { r ->
        val d = detail(st.product(r.int("productSpuId")), r.user)
        d.with("headImg" to d.s("headImg", d.s("thumbnail")), "couponList" to d.arr("couponList").objs().map { it.d("couponAmount") })
    }
    post("/miniMall/order_api/product/productSpecsDetails") { r ->
        val d = detail(st.product(r.int("productSpuId")), r.user)
        jo("productSpuId" to d.i("productSpuId"), "thumbnail" to d.s("thumbnail"), "marketPrice" to d.d("marketPrice"),
            "minSalePrice" to d.d("minSalePrice"), "maxSalePrice" to d.d("maxSalePrice"), "totalStock" to d.i("totalStock"),
            "skuList" to d.arr("skuList").objs().map { it.with("productSpuId" to d.i("productSpuId"), "productName" to d.s("productName"),
                "skuStock" to it.i("stockNum"), "marketPrice" to d.d("marketPrice")) },
            "creditDeductionAmount" to 0)
    }
    post("/miniMall/order_api/product/findCouponsBuSku") { r ->
        val p = detail(st.product(r.int("productSpuId")), r.user)
        jo("list" to p.arr("couponList"))
    }
    post("/miniMall/order_api/product/receiveCouponInProduct") { r ->
        val u = r.me()
        val c = st.coupons[r.int("couponId")] ?: throw ApiError(40004, "优惠券不存在")
        if (c.l("endTime") in 1 until st.now()) throw ApiError(40000, "优惠券已过期")
        if (u.arr("coupons").objs().any { it.i("couponId") == c.i("couponId") }) throw ApiError(40000, "已领取过该优惠券")
        u.arr("coupons").add(jo("couponId" to c.i("couponId"), "used" to 0, "receiveTime" to st.now()))
        jo("couponId" to c.i("couponId"))
    }
    post("/miniMall/order_api/product/checkStock") { r ->
        val lines = (r.raw("list") as? JsonArray)?.map { it.asJsonObject }.orEmpty()
        var notPublic = false
        jo("list" to lines.map { l ->
            val (p, s) = st.sku(l.i("productSkuId"))
            if (p.i("publicStatus", 1) != 1) notPublic = true
            jo("productSkuId" to s.i("productSkuId"), "stockNum" to s.i("stockNum"), "isStock" to (s.i("stockNum") >= l.i("buyCount", 1) && s.i("stockNum") > 0))
        }, "isHaveNotPublicProduct" to notPublic)
    }

    // ---- cart: lines {id, productSkuId, productNum, status} kept on the user ----
    fun cart(u: JsonObject) = u.arr("cart")
    fun cartOut(u: JsonObject): JsonObject {
        val lines = cart(u).objs().map { st.goodsItem(it.i("productSkuId"), it.i("productNum"), jo("id" to it.i("id"), "status" to it.s("status"))) }
        val chosen = lines.filter { it.s("status") == "CHECKED" && it.i("publicStatus") == 1 && it.i("stockNum") > 0 }
        return jo("productList" to lines, "totalAmount" to chosen.sumOf { it.d("salePrice") * it.i("productNum") }, "discountsAmount" to 0.0)
    }
    post("/miniMall/order_api/shoppingCar/addShop") { r ->
        val u = r.me()
        for (item in r.arr.map { it.asJsonObject }) {
            val skuId = item.i("productId")
            val num = item.i("productNum", 1)
            val (p, s) = st.sku(skuId)
            if (p.i("publicStatus", 1) != 1) throw ApiError(40000, "商品已下架")
            val line = cart(u).objs().firstOrNull { it.i("productSkuId") == skuId }
            val total = num + (line?.i("productNum") ?: 0)
            if (total > s.i("stockNum")) throw ApiError(40022, "库存不足")
            if (line != null) line.put("productNum", total)
            else cart(u).add(jo("id" to st.newId(), "productSkuId" to skuId, "productNum" to num, "status" to "CHECKED"))
        }
        true
    }
    post("/miniMall/order_api/shoppingCar/showList") { r -> cartOut(r.me()) }
    post("/miniMall/order_api/shoppingCar/checkedStatus") { r ->
        val u = r.me()
        val id = r.int("shoppingCarId")
        cart(u).objs().filter { id <= 0 || it.i("id") == id }.ifEmpty { throw ApiError(40004, "购物车商品不存在") }
            .forEach { it.put("status", if (r.str("status") == "CHECKED") "CHECKED" else "UNCHECK") }
        cartOut(u)
    }
    post("/miniMall/order_api/shoppingCar/addProductNum") { r ->
        val u = r.me()
        val line = cart(u).objs().firstOrNull { it.i("id") == r.int("shoppingCarId") } ?: throw ApiError(40004, "购物车商品不存在")
        // the app sends the change (+1 / -1) to the line's count
        val num = line.i("productNum") + r.int("productNum")
        if (num < 1) throw ApiError(40000, "数量至少为1")
        if (num > st.sku(line.i("productSkuId")).second.i("stockNum")) throw ApiError(40022, "库存不足")
        line.put("productNum", num)
        true
    }
    post("/miniMall/order_api/shoppingCar/delShop") { r ->
        val u = r.me()
        val ids = (r.raw("shoppingCarList") as? JsonArray)?.map { it.asIntOr(0) }.orEmpty()
        u.add("cart", JsonArray().apply { cart(u).objs().filter { it.i("id") !in ids }.forEach(::add) })
        true
    }

    // ---- addresses ----
    get("/miniMall/api/userAddress/getList") { r -> r.me().arr("addresses").objs().sortedByDescending { it.i("isDefault") } }
    fun saveAddress(r: Req, into: JsonObject) {
        for (k in listOf("userName", "telNumber", "provinceName", "cityName", "countyName", "detailInfo", "sex", "isDefault", "postalCode"))
            if (r.has(k)) into.add(k, r.raw(k))
        if (into.s("userName").isBlank() || into.s("detailInfo").isBlank()) throw ApiError(40000, "请填写收货人和详细地址")
        if (!into.s("telNumber").matches(Regex("1\\d{10}"))) throw ApiError(40000, "手机号格式不正确")
        if (into.i("isDefault") == 1) r.me().arr("addresses").objs().filter { it !== into }.forEach { it.put("isDefault", 0) }
    }
    post("/miniMall/api/userAddress/save") { r ->
        val a = jo("id" to st.newId(), "isDefault" to 0)
        saveAddress(r, a)
        r.me().arr("addresses").add(a)
        jo("id" to a.i("id"))
    }
    post("/miniMall/api/userAddress/modify") { r ->
        val a = r.me().arr("addresses").objs().firstOrNull { it.i("id") == r.int("id") } ?: throw ApiError(40004, "地址不存在")
        saveAddress(r, a)
        jo("id" to a.i("id"))
    }
    post("/miniMall/api/userAddress/del") { r ->
        val u = r.me()
        val list = u.arr("addresses")
        if (!list.remove(list.objs().firstOrNull { it.i("id") == r.int("id") } ?: throw ApiError(40004, "地址不存在"))) throw ApiError(40004, "地址不存在")
        jo("id" to r.int("id"))
    }

    // ---- distribution market (station masters) ----
    fun disOut(p: JsonObject, site: JsonObject): JsonObject {
        val sku = p.arr("skuList").objs().first()
        val sid = site.i("id")
        return jo("productSpuId" to p.i("productSpuId"), "productSkuId" to sku.i("productSkuId"), "productName" to p.s("productName"),
            "thumbnail" to p.s("thumbnail"), "salePrice" to sku.d("salePrice"), "marketPrice" to p.d("marketPrice"),
            "salesVolume" to p.s("salesVolume", "0"), "preIncome" to p.d("preIncome"), "distributeCostToTal" to p.d("distributeCostToTal"),
            "publicStatus" to p.i("publicStatus", 1), "isExpire" to 0, "siteId" to sid, "siteName" to site.s("siteName"),
            "distributeStatus" to if (sid in p.ints("distributedBy")) 2 else if (sid in p.ints("pausedBy")) 3 else 0,
            "validStartTime" to st.startedAt, "validEndTime" to st.startedAt + 365L * 86_400_000)
    }
    fun market(site: JsonObject) = st.products.values.filter { it.s("distributable") == "true" && it.i("publicStatus", 1) == 1 && it.i("siteId") != site.i("id") }
    post("/small/api/distribute_market/getDisplayProductList") { r ->
        val site = st.masterSite(r.me())
        var list = market(site).filter { r.str("productName").isEmpty() || it.s("productName").contains(r.str("productName")) }.map { disOut(it, site) }
        if (r.has("salesVolumeSort")) list = list.sortedBy { it.s("salesVolume").toIntOrNull() ?: 0 }.let { if (r.str("salesVolumeSort") == "DESC") it.reversed() else it }
        if (r.has("incomeSort")) list = list.sortedBy { it.d("preIncome") }.let { if (r.str("incomeSort") == "DESC") it.reversed() else it }
        page(list, r.int("pageNum", 1), r.int("pageSize", 20))
    }
    get("/small/api/distribute_market/getMyDisplayProductList") { r ->
        val site = st.masterSite(r.me())
        val list = market(site).map { disOut(it, site) }.filter { it.i("distributeStatus") != 0 }
            .filter { !r.has("distributeStatus") || it.i("distributeStatus") == r.int("distributeStatus") }
        page(list, r.int("pageNum", 1), r.int("pageSize", 20))
    }
    get("/small/api/distribute_market/getProductDisInfo") { r ->
        val site = st.masterSite(r.me())
        disOut(st.product(r.int("productSpuId").takeIf { it > 0 } ?: st.sku(r.int("productSkuId")).first.i("productSpuId")), site)
    }
    post("/small/api/distribute_market/siteDistributeProduct") { r ->
        val site = st.masterSite(r.me())
        if (r.int("siteId") != site.i("id")) throw ApiError(40003, "不是你的小站")
        val p = st.sku(r.int("productSkuId")).first
        if (p !in market(site)) throw ApiError(40000, "该商品不可分销")
        val on = r.int("distributeStatus") == 2
        p.put("distributedBy", p.ints("distributedBy").filter { it != site.i("id") } + if (on) listOf(site.i("id")) else emptyList())
        p.put("pausedBy", p.ints("pausedBy").filter { it != site.i("id") } + if (on) emptyList() else listOf(site.i("id")))
        true
    }
}
