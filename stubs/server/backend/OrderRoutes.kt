/*
 * Stand-in backend (see BackendServer): VIP purchase and coupons, mall orders (total from goods,
 * coupon and freight), evaluation and course orders, the older joint order list and deposits.
 * Every order stays unpaid: only the payment stand-in could say otherwise, and it never does.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private fun Req.lines(): List<Pair<Int, Int>> =
    ((raw("productList") ?: raw("productReqVoList")) as? JsonArray)?.map { it.asJsonObject }?.map { it.i("productId") to it.i("productNum", 1) }
        ?.filter { it.first > 0 }.orEmpty()

/** What an order of these goods costs this user: goods, freight, coupon; errors for stock and shelf. */
fun Store.quote(u: JsonObject, lines: List<Pair<Int, Int>>, couponId: Int, addressId: Int): JsonObject {
    if (lines.isEmpty()) throw ApiError(40000, "请选择商品")
    val items = lines.map { (sku, num) ->
        val (p, s) = sku(sku)
        if (p.i("publicStatus", 1) != 1) throw ApiError(40000, "${p.s("productName")}已下架")
        if (num < 1 || num > s.i("stockNum")) throw ApiError(40022, "${p.s("productName")}库存不足")
        goodsItem(sku, num)
    }
    val goods = items.sumOf { it.d("salePrice") * it.i("productNum") }
    val freeOver = seed.d("freeFreightOver")
    val freight = if (goods >= freeOver) 0.0 else lines.maxOf { sku(it.first).first.d("freight") }
    val coupon = if (couponId > 0) usableCoupons(u, items, goods).firstOrNull { it.i("couponId") == couponId }
        ?: throw ApiError(40000, "优惠券不可用") else null
    val offer = minOf(coupon?.d("couponAmount") ?: 0.0, goods)
    val address = u.arr("addresses").objs().let { list -> list.firstOrNull { it.i("id") == addressId } ?: list.firstOrNull { it.i("isDefault") == 1 } }
    return jo(
        "productAmount" to goods, "expressAmount" to freight, "offerAmount" to offer, "totalOfferAmount" to offer,
        "totalAmount" to goods + freight, "receivableAmount" to Math.round((goods + freight - offer) * 100) / 100.0,
        "couponUser" to coupon?.let { couponOut(it, true) }, "address" to address, "addressCheckRule" to "ALL",
        "splitProductList" to listOf(jo("productInfoList" to items, "expressFee" to freight, "listAmount" to goods)),
        "maxDiscountRate" to 1.0, "canUseCredit" to false, "creditNum" to 0, "creditDeductionAmount" to 0.0,
    )
}

/** The user's unused mall coupons that these goods can take. */
fun Store.usableCoupons(u: JsonObject, items: List<JsonObject>, goods: Double) = userCoupons(u).filter { c ->
    c.i("couponStatus") == 0 && c.s("scope", "MALL") == "MALL" && goods >= c.d("useThreshold") &&
        c.ints("productSpuIds").let { ids -> ids.isEmpty() || items.any { it.i("productSpuId") in ids } }
}

fun couponOut(c: JsonObject, usable: Boolean) = c.with(
    "id" to c.i("couponId"), "couponValidStartTime" to c.s("validStartTime"), "couponValidEndTime" to c.s("validEndTime"),
    "isCanUse" to if (usable) 1 else 0, "isCheck" to false, "couponContent" to c.s("couponUsage"), "couponType" to 1,
    "couponValue" to c.d("couponAmount"), "validBegin" to c.s("validStartTime"), "validEnd" to c.s("validEndTime"), "activityName" to c.s("couponName"),
)

fun BackendServer.orderRoutes() {
    val st = store
    fun myOrder(r: Req): JsonObject {
        val o = st.orders[r.need("orderNo")] ?: throw ApiError(40004, "订单不存在")
        if (o.i("userId") != r.meId()) throw ApiError(40003, "无权查看该订单")
        return o
    }

    // ---- VIP ----
    post("/miniMallFreeStudy/miniMallFreeStudy/memberInfo/vipPurchasePage") { r ->
        val u = r.me()
        val prods = st.seed.arr("vipProducts").objs().filter { !r.has("skuId") || r.int("skuId") <= 0 || it.i("skuId") == r.int("skuId") }
        val expire = u.arr("vips").objs().filter { r.int("skuId") <= 0 || it.i("skuId") == r.int("skuId") }.maxOfOrNull { it.l("expireTime") }
        jo("vipList" to prods, "vipStatus" to if (st.isVip(u, r.int("skuId"))) 1 else 0, "expireTime" to expire,
            "memberName" to st.seed.arr("skus").objs().firstOrNull { it.i("skuId") == r.int("skuId") }?.s("skuName"),
            // the member's expiry as the page shows it; none for a user who is not a member
            "expireDate" to expire?.takeIf { it > st.now() }?.let { java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(java.util.Date(it)) })
    }
    post("/miniMallFreeStudy/miniMallFreeStudy/memberInfo/buyVip") { r ->
        val u = r.me()
        val prod = st.seed.arr("vipProducts").objs().firstOrNull { it.i("productSkuId") == r.int("productSkuId") } ?: throw ApiError(40004, "会员商品不存在")
        val coupon = st.userCoupons(u).firstOrNull { it.i("couponId") == r.int("couponId") && it.s("scope") == "VIP" && it.i("couponStatus") == 0 }
        if (r.int("couponId") > 0 && coupon == null) throw ApiError(40000, "优惠券不可用")
        val o = st.newOrder(u, "VIP", maxOf(0.0, prod.d("salePrice") - (coupon?.d("couponAmount") ?: 0.0)),
            jo("productSkuId" to prod.i("productSkuId"), "skuId" to prod.i("skuId"), "couponId" to coupon?.i("couponId")))
        st.payParams(o, r.header("appId"))
    }
    get("/miniMallFreeStudy/miniMallFreeStudy/memberInfo/pay/status") { r -> myOrder(r).s("orderStatus") in listOf("PAID", "COMPLETE") }
    post("/miniMallFreeStudy/memberInfo/vipCoupons") { r ->
        val u = r.me()
        val held = u.arr("coupons").objs().map { it.i("couponId") }
        val vipCoupons = st.coupons.values.filter { it.s("scope") == "VIP" }
        jo("couponList" to vipCoupons.map { it.with("hasStatus" to (it.i("couponId") in held)) }, "totalCouponAmount" to vipCoupons.sumOf { it.d("couponAmount") })
    }
    post("/miniMallFreeStudy/memberInfo/receiveVipCoupons") { r ->
        val u = r.me()
        val held = u.arr("coupons").objs().map { it.i("couponId") }
        val wanted = (r.raw("couponIds") as? JsonArray)?.map { it.asIntOr(0) }
            ?: r.int("couponId").takeIf { it > 0 }?.let(::listOf) ?: st.coupons.values.filter { it.s("scope") == "VIP" }.map { it.i("couponId") }
        val fresh = wanted.filter { it !in held && st.coupons[it]?.s("scope") == "VIP" }
        fresh.forEach { u.arr("coupons").add(jo("couponId" to it, "used" to 0, "receiveTime" to st.now())) }
        fresh.size
    }
    post("/miniMallFreeStudy/memberInfo/myCoupons") { r ->
        val valid = r.int("couponType", 1) == 1
        // MallCouponViewHolder reads the dates in ISO form (TimeUtils.parseIsoTime)
        val iso = { day: String -> java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(java.text.SimpleDateFormat("yyyy-MM-dd").parse(day)) }
        st.userCoupons(r.me()).filter { (it.i("couponStatus") == 0) == valid }
            .map { couponOut(it, valid).put("validStartTime", iso(it.s("validStartTime"))).put("validEndTime", iso(it.s("validEndTime"))) }
    }

    // ---- mall orders (orderapi.OrderApi / app.api.OrderApi / api.OrderApi; paths proposed here, see README) ----
    post("/miniMall/order_api/order/settlement") { r -> st.quote(r.me(), r.lines(), r.int("couponId"), r.int("addressId")) }
    post("/miniMall/order_api/order/coupons") { r ->
        val u = r.me()
        val items = (r.raw("skuIds") as? JsonArray)?.map { st.goodsItem(it.asIntOr(0), 1) }.orEmpty()
        val goods = r.dbl("productAmount")
        val usable = st.usableCoupons(u, items, goods).map { it.i("couponId") }
        st.userCoupons(u).filter { it.i("couponStatus") == 0 && it.s("scope", "MALL") == "MALL" }
            .map { couponOut(it, it.i("couponId") in usable).put("isCheck", it.i("couponId") == r.int("couponId")) }
    }
    post("/miniMall/order_api/order/createOrder") { r ->
        val u = r.me()
        val q = st.quote(u, r.lines(), r.int("couponId"), r.int("addressId"))
        if (q.get("address") == null || q.get("address").isJsonNull) throw ApiError(40000, "请填写收货地址")
        for ((sku, num) in r.lines()) st.sku(sku).second.let { it.put("stockNum", it.i("stockNum") - num) }
        u.arr("coupons").objs().firstOrNull { it.i("couponId") == r.int("couponId") }?.put("used", 1)
        val bought = r.lines().map { it.first }
        u.add("cart", JsonArray().apply { u.arr("cart").objs().filter { it.i("productSkuId") !in bought }.forEach(::add) })
        val o = st.newOrder(u, "MALL", q.d("receivableAmount"), q.with("orderMem" to r.str("orderMem"), "siteId" to r.int("siteId"), "couponId" to r.int("couponId"),
            "productList" to q.getAsJsonArray("splitProductList")[0].asJsonObject.get("productInfoList")))
        // a zero amount needs no payment
        if (o.d("receivableAmount") == 0.0) o.put("orderStatus", "WAIT_DELIVER").put("paidTime", st.now())
        o.s("orderNo")
    }
    post("/miniMall/order_api/order/getPayInfo") { r ->
        val o = myOrder(r)
        if (o.s("orderStatus") != "UNPAID") throw ApiError(40000, "订单状态不可支付")
        if (o.l("expiredTime") < st.now()) { o.put("orderStatus", "CLOSED"); throw ApiError(40000, "订单已超时关闭") }
        st.payParams(o, r.header("appId"))
    }
    post("/miniMall/order_api/order/list") { r ->
        val u = r.me()
        val status = r.str("orderStatus", r.str("status"))
        // the whole list, as OrderViewModel reads it
        st.orders.values.filter { it.i("userId") == u.i("userId") && it.s("kind") == "MALL" }
            .filter { status.isEmpty() || status == "ALL" || it.s("orderStatus") == status }.sortedByDescending { it.l("createTime") }
    }
    post("/miniMall/order_api/order/detail") { r -> myOrder(r).with("currentTime" to st.now()) }
    post("/miniMall/order_api/order/cancel") { r ->
        val o = myOrder(r)
        if (o.s("orderStatus") != "UNPAID") throw ApiError(40000, "订单不可取消")
        o.put("orderStatus", "CLOSED")
        o.arr("productList").objs().forEach { st.sku(it.i("productSkuId")).second.let { s -> s.put("stockNum", s.i("stockNum") + it.i("productNum")) } }
        st.users[o.i("userId")]?.arr("coupons")?.objs()?.firstOrNull { it.i("couponId") == o.i("couponId") }?.put("used", 0)
        true
    }
    post("/miniMall/order_api/order/confirm") { r ->
        val o = myOrder(r)
        if (o.s("orderStatus") != "WAIT_RECEIVING") throw ApiError(40000, "订单未发货")
        o.put("orderStatus", "COMPLETE"); true
    }
    post("/miniMall/order_api/order/customerInfo") { st.seed.getAsJsonObject("customerInfo") }

    // ---- evaluation orders (usercenter/order/OrderApi) ----
    post("/miniMallFreeStudy/h5/psyEvaluation/createOrder") { r ->
        val u = r.me()
        val lines = r.lines().ifEmpty { listOf(r.int("productId") to 1) }
        val q = st.quote(u, lines, 0, 0)
        jo("orderNo" to st.newOrder(u, "EVALUATION", q.d("productAmount"), jo("productSkuId" to lines[0].first, "psyId" to r.str("psyId"))).s("orderNo"))
    }
    post("/miniMallFreeStudy/h5/psyEvaluation/orderPay") { r -> st.payParams(myOrder(r), r.str("appId").ifEmpty { r.header("appId") }) }
    post("/miniMall/order_api/order/getOrderInfoExternal") { r ->
        val u = r.me()
        val o = st.orders.values.lastOrNull { it.i("userId") == u.i("userId") && it.i("productSkuId") == r.int("productSkuId") }
            ?: throw ApiError(40004, "订单不存在")
        if (o.s("orderStatus") == "UNPAID") throw ApiError(40030, "订单未支付")
        o
    }

    // ---- courses and the older joint order list ----
    get("/joint/api/classicalCourse/getOneCourseOfNoBuy") { r ->
        val u = r.me()
        st.seed.arr("classicalCourses").objs().filter { it.i("skuId") == r.int("skuId") && it.i("id") !in u.ints("courses") }.take(1)
    }
    get("/joint/app/api/groupTeacherQrCode/getByOderNo") { r ->
        val o = myOrder(r)
        if (o.s("orderStatus") == "UNPAID" || o.s("orderStatus") == "CLOSED") throw ApiError(40030, "订单未支付")
        st.seed.getAsJsonObject("teacherQr")
    }
    // the public course (app.api.CourseApi, not in the first commit; paths proposed here, see README)
    fun course(id: Int) = st.seed.arr("classicalCourses").objs().firstOrNull { it.i("id") == id } ?: throw ApiError(40004, "课程不存在")
    fun courseOut(c: JsonObject, u: JsonObject?): JsonObject {
        val order = u?.arr("jointOrders")?.objs()?.lastOrNull { it.i("classId") == c.i("id") && it.s("orderStatus") != "REVOKED" }
        return c.with("courseId" to c.i("id"), "itemPic" to c.s("coverPic"), "orderStatus" to (order?.s("orderStatus") ?: ""),
            "orderNumber" to order?.s("orderNumber"), "vipStatus" to if (st.isVip(u, c.i("skuId"))) 1 else 0,
            "unlockStatus" to if (u != null && c.i("id") in u.ints("courses")) 1 else 0)
    }
    get("/joint/app/api/classicalCourse/detail") { r -> courseOut(course(r.int("courseId")), r.user) }
    // a sku's quality courses (api.QualityService): free trial, members' public and paid advanced ones
    get("/joint/app/api/classicalCourse/qualityCourses") { r ->
        val of = st.seed.arr("classicalCourses").objs().filter { it.i("skuId") == r.int("skuId") }
        jo("baseExperienceCourseInfoList" to of.filter { it.d("payPrice") == 0.0 && it.i("memberFreeFlag") == 0 },
            "basePublicCourseInfoList" to of.filter { it.i("memberFreeFlag") == 1 },
            "baseAdvancedCourseInfoList" to of.filter { it.d("payPrice") > 0.0 && it.i("memberFreeFlag") == 0 })
    }
    get("/joint/app/api/classicalCourse/comments") { r -> course(r.int("courseId")).let { jo("evaluateCount" to it.arr("comments").size(), "list" to it.arr("comments")) } }
    post("/joint/app/api/classicalCourse/unlock") { r ->
        val u = r.me()
        val c = course(r.int("courseId"))
        if (c.i("memberFreeFlag") != 1) throw ApiError(40000, "该课程不支持会员解锁")
        if (!st.isVip(u, c.i("skuId"))) throw ApiError(40003, "开通会员后可解锁")
        u.put("courses", (u.ints("courses") + c.i("id")).distinct())
        "ok"
    }
    post("/joint/app/api/classicalCourse/createTrialOrder") { r ->
        val u = r.me()
        val biz = r.obj.getAsJsonObject("bizInfo") ?: JsonObject()
        val c = course(biz.i("courseId", r.int("courseId")))
        if (c.d("payPrice") > 0) throw ApiError(40000, "该课程需付费购买")
        val no = st.newNo("J")
        u.arr("jointOrders").add(jo("orderId" to st.newId(), "orderNumber" to no, "itemNo" to c.s("itemNo"), "itemName" to c.s("itemName"),
            "pictureUrl" to c.s("coverPic"), "orderStatus" to "PAID", "orderStatusName" to "已报名", "orderType" to "COURSE",
            "orderTypeLabel" to "课程", "totalAmount" to 0.0, "paidAmount" to 0.0, "couponAmount" to 0.0, "createTime" to st.now(),
            "paidTime" to st.now().toString(), "classId" to c.i("id"), "courseType" to 2))
        st.orders[no] = jo("orderNo" to no, "userId" to u.i("userId"), "kind" to "COURSE", "orderStatus" to "PAID", "receivableAmount" to 0.0)
        u.put("courses", (u.ints("courses") + c.i("id")).distinct())
        jo("orderNo" to no)
    }
    // a paid course (orderapi.OrderApi.createCourseOrder): unpaid until WeChat Pay's notification unlocks it
    post("/miniMall/order_api/order/createCourseOrder") { r ->
        val c = course((r.obj.getAsJsonObject("bizInfo") ?: JsonObject()).i("courseId"))
        if (c.d("payPrice") <= 0) throw ApiError(40000, "该课程免费，无需购买")
        st.payParams(st.newOrder(r.me(), "COURSE", c.d("payPrice"), jo("classId" to c.i("id"))), r.str("appId"))
    }
    fun jointOrders(u: JsonObject) = u.arr("jointOrders").objs()
    val depositStates = mapOf("UNPAID" to "待支付", "PAID" to "已支付", "REVOKED" to "已撤销")
    post("/joint/app/api/productOrder/list") { r ->
        // A list row (MyOrderBean) gives orderType as 1 (course order) or 2 (deposit) and its times as epoch ms or null.
        val u = r.me()
        val list = jointOrders(u).map { o ->
            o.with("currentTime" to st.now(), "orderType" to 1, "paidTime" to o.l("paidTime").takeIf { it > 0 },
                "expireTimeDt" to o.l("expireTime").takeIf { it > 0 })
        } + u.arr("deposits").objs().map { d ->
            jo("orderId" to 0, "orderNumber" to d.s("depositNo"), "itemNo" to "", "itemName" to d.s("itemName"), "pictureUrl" to d.s("livePicUrl"),
                "classId" to d.i("classId"), "liveId" to d.i("liveId"), "orderType" to 2, "orderTypeLabel" to "定金",
                "orderStatus" to d.s("depositState"), "orderStatusName" to (depositStates[d.s("depositState")] ?: d.s("depositState")),
                "totalAmount" to d.d("depositAmount"), "paidAmount" to if (d.s("depositState") == "PAID") d.d("depositAmount") else 0.0,
                "couponAmount" to 0.0, "currentTime" to st.now(), "expireTime" to d.l("expireTime").takeIf { it > 0 }, "paidTime" to d.l("paidTime").takeIf { it > 0 })
        }
        // the app's rows read UNPAID as to pay (cancel, pay); every other state (paid, revoked) shows its name in the other tab
        jo("paidList" to list.filter { it.s("orderStatus") != "UNPAID" }, "unPaidList" to list.filter { it.s("orderStatus") == "UNPAID" })
    }
    fun jointOrder(r: Req) = jointOrders(r.me()).firstOrNull { it.s("orderNumber") == r.str("orderNo") || it.s("orderNo") == r.str("orderNo") }
        ?: throw ApiError(40004, "订单不存在")
    post("/joint/app/api/productOrder/detail") { r -> jointOrder(r).with("orderNo" to jointOrder(r).s("orderNumber"), "currentTime" to st.now().toString()) }
    post("/joint/app/api/productOrder/revoke") { r ->
        val o = jointOrder(r)
        if (o.s("orderStatus") != "UNPAID") throw ApiError(40000, "订单不可撤销")
        o.put("orderStatus", "REVOKED").put("orderStatusName", "已撤销"); true
    }
    // the coupons the user holds (usercenter CouponService, not in the first commit; path proposed here, see README)
    val dotTime = java.text.SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
    post("/joint/app/api/coupon/list") { r ->
        st.userCoupons(r.me()).map { c ->
            jo("couponType" to "VOUCHER", "couponValue" to c.d("couponAmount").toBigDecimal().stripTrailingZeros().toPlainString(),
                "validBegin" to dotTime.format(c.l("startTime")), "validEnd" to dotTime.format(c.l("endTime")),
                "couponStatus" to listOf("ACTIVE", "USED", "EXPIRED")[c.i("couponStatus")], "activityName" to c.s("couponName"))
        }
    }
    fun deposit(r: Req) = r.me().arr("deposits").objs().firstOrNull { it.s("depositNo") == r.need("depositNo") } ?: throw ApiError(40004, "定金单不存在")
    // the detail page asks by the class and live the deposit is for (DepositDetailViewModel)
    post("/joint/app/api/productDeposit/detail") { r ->
        val d = r.me().arr("deposits").objs().firstOrNull { it.i("classId") == r.int("classId") && it.i("liveId") == r.int("liveId") }
        (d ?: throw ApiError(40004, "定金单不存在")).with("currentTime" to st.now())
    }
    post("/joint/app/api/productDeposit/revoke") { r ->
        val d = deposit(r)
        if (d.s("depositState") != "UNPAID") throw ApiError(40000, "定金单不可撤销")
        d.put("depositState", "REVOKED"); true
    }
}
