/*
 * Stand-in backend (see BackendServer): the live room (stream info, likes, gifts, ranking,
 * complaints, link-mic) and the station master's broadcast (create, schedule, stream, mic, goods).
 */
package backend

import com.google.gson.JsonObject

/** Where the player and pusher stand-ins are pointed: this server's own host, never a fixed address. */
private fun Req.streamBase() = "rtmp://" + (header("Host") ?: "localhost").substringBefore(":") + "/live/"

/** The live a master runs, checked to be in their own station. */
private fun Store.ownLive(r: Req): JsonObject {
    val site = masterSite(r.me())
    val l = live(r.int("liveId"))
    if (l.i("siteId") != site.i("id")) throw ApiError(40003, "不是你的直播间")
    return l
}

/** The gift ranking of a live, summed from the gifts sent in it. */
fun Store.ranking(courseId: String, liveId: Int): JsonObject {
    val sent = giftsSent.filter { it.s("courseId") == courseId || liveId > 0 && it.i("liveId") == liveId }
    val rank = sent.groupBy { it.i("userId") }.map { (id, list) -> id to list.sumOf { it.i("petalNum") } }
        .filter { it.second > 0 }.sortedByDescending { it.second }
    return jo("liveTotalPetal" to sent.sumOf { it.i("petalNum") }, "rankList" to rank.map { (id, sum) ->
        val who = users[id]
        jo("userId" to id, "nickName" to who?.s("nickName"), "headImgUrl" to who?.s("headImgUrl"), "totalPetalNum" to sum.toString())
    })
}

fun BackendServer.liveRoutes() {
    val st = store

    post("/small/api/liveRoom/streamInfo") { r ->
        val u = r.user
        val l = st.course(r.need("courseId"))
        st.checkWatch(l, u)
        val name = l.s("streamName").ifEmpty { "live_${l.i("liveId")}" }
        jo(
            "live" to st.liveOut(l, u).with("streamName" to name, "streamUrl" to if (l.i("videoType") == 0 && l.i("liveStatus") == 1) r.streamBase() + name else l.s("videoUrl")),
            "siteInfo" to st.siteOut(st.site(l.i("siteId")), u),
        )
    }
    post("/small/api/liveRoom/getAllLiveList") { r ->
        st.lives.values.filter { it.s("courseId") == r.str("courseId") || it.i("liveStatus") == 1 && it.i("courseType") == 0 }.map { it.s("courseId") }
            .sortedBy { if (it == r.str("courseId")) 0 else 1 }
    }
    post("/small/site/play/add") { r ->
        val l = st.course(r.need("courseId"))
        l.put("playNum", l.i("playNum") + 1)
        r.user?.let { u -> l.put("viewers", (l.ints("viewers") + u.i("userId")).distinct()) }
        l.i("playNum")
    }
    post("/small/site/live/attendance") { r ->
        val u = r.me()
        val l = st.course(r.need("courseId"))
        st.checkWatch(l, u)
        if (l.i("liveStatus") != 1) return@post false
        val rec = u.arr("attendance")
        if (rec.none { it.asString == l.s("courseId") }) rec.add(l.s("courseId"))
        true
    }
    fun like(r: Req): Int {
        val l = st.course(r.need("courseId"))
        l.put("thumbNum", l.i("thumbNum") + 1)
        return l.i("thumbNum")
    }
    post("/small/site/live/thumb") { r -> r.me(); like(r) > 0 }
    post("/small/site/thumb/add") { r -> r.me(); like(r) }
    post("/small/site/share") { r ->
        val l = st.course(r.need("courseId"))
        l.put("shareNum", l.i("shareNum") + 1)
        true
    }
    post("/small/problem/list") { st.seed.arr("problemTypes") }
    post("/small/problem/save") { r ->
        val u = r.me()
        if (r.str("content").isBlank() && r.int("problemId") == 0) throw ApiError(40000, "请选择或填写投诉内容")
        st.problems += r.obj.deepCopy().put("userId", u.i("userId")).put("createTime", st.now())
        Store.log("complaint from ${u.i("userId")}: ${r.str("content")}")
        true
    }

    // ---- gifts and ranking ----
    post("/small/gift/list") { r ->
        val u = r.user
        st.gifts.values.map { g -> g.with("giftCount" to if (g.i("giftType") == 1) u?.getAsJsonObject("giftStock")?.i(g.i("giftId").toString()) ?: 0 else null) }
    }
    post("/small/gift/send") { r ->
        val u = r.me()
        val g = st.gifts[r.int("giftId")] ?: throw ApiError(40004, "礼物不存在")
        val l = st.live(r.int("liveId"))
        if (l.i("liveStatus") != 1) throw ApiError(40000, "直播未开始或已结束")
        val times = r.int("comboTimes", 1).coerceAtLeast(1)
        var cost = 0
        if (g.i("giftType") == 1) {
            val stock = u.getAsJsonObject("giftStock") ?: JsonObject().also { u.add("giftStock", it) }
            val have = stock.i(g.i("giftId").toString())
            if (have < times) throw ApiError(40020, "礼物数量不足")
            stock.addProperty(g.i("giftId").toString(), have - times)
        } else {
            cost = g.i("petalNum") * times
            if (u.i("petals") < cost) throw ApiError(40021, "花瓣余额不足，请充值")
            u.put("petals", u.i("petals") - cost)
        }
        val rec = jo("id" to st.newId(), "userId" to u.i("userId"), "courseId" to l.s("courseId"), "liveId" to l.i("liveId"),
            "siteId" to l.i("siteId"), "giftId" to g.i("giftId"), "giftName" to g.s("giftName"), "comboTimes" to times,
            "petalNum" to cost, "createTime" to st.now())
        st.giftsSent += rec
        if (cost > 0) {
            st.petalRecords += rec.with("type" to 2, "siteName" to st.sites[l.i("siteId")]?.s("siteName"), "headImgUrl" to g.s("giftUrl"))
            // the station earns a tenth of a yuan per petal
            st.incomeRecords += rec.with("type" to 2, "amount" to cost / 10.0, "nickName" to u.s("nickName"), "headImgUrl" to u.s("headImgUrl"),
                "siteName" to st.sites[l.i("siteId")]?.s("siteName"))
            st.site(l.i("siteId")).let { it.put("incomeAmount", it.d("incomeAmount") + cost / 10.0).put("withdrawAmount", it.d("withdrawAmount") + cost / 10.0) }
        }
        if (cost > 0) st.im(l.s("imGroupId"), "rankingUpdate", st.ranking(l.s("courseId"), l.i("liveId")))
        jo("petalBalance" to u.i("petals"), "giftId" to g.i("giftId"), "comboTimes" to times, "petalNum" to cost)
    }
    post("/small/gift/rankList") { r -> st.ranking(r.str("courseId"), r.int("liveId")) }

    // ---- link-mic, viewer side ----
    post("/small/api/mic/apply") { r ->
        val u = r.me()
        val l = st.live(r.int("liveId"))
        if (l.i("liveStatus") != 1 || l.i("enableMic") != 1) throw ApiError(40000, "主播未开启连麦")
        st.micRequests.firstOrNull { it.i("liveId") == l.i("liveId") && it.i("userId") == u.i("userId") && it.i("connectMicStatus") <= 1 }
            ?.let { return@post it.i("id") }
        val mic = jo("id" to st.newId(), "liveId" to l.i("liveId"), "userId" to u.i("userId"), "userName" to u.s("nickName"),
            "userAvatar" to u.s("headImgUrl"), "connectMicStatus" to 0, "userVipFlag" to if (st.isVip(u, 0)) 1 else 0)
        st.micRequests += mic
        mic.i("id")
    }
    fun mic(r: Req) = st.micRequests.firstOrNull { it.i("id") == r.int("micId") && it.i("liveId") == r.int("liveId") }
        ?: throw ApiError(40004, "连麦申请不存在")
    post("/small/api/mic/userDisAgreeMic") { r -> mic(r).also { if (it.i("userId") != r.meId()) throw ApiError(40003, "无权操作") }.put("connectMicStatus", 3); true }
    post("/small/api/mic/userDisconnectMic") { r -> mic(r).also { if (it.i("userId") != r.meId()) throw ApiError(40003, "无权操作") }.put("connectMicStatus", 2); true }

    // ---- link-mic, master side ----
    post("/small/api/mic/enableMic") { r ->
        val l = st.ownLive(r).put("enableMic", 1)
        st.im(l.s("imGroupId"), "enableMic", jo("liveId" to l.i("liveId"))); true
    }
    post("/small/api/mic/disableMic") { r ->
        val l = st.ownLive(r).put("enableMic", 0)
        st.micRequests.filter { it.i("liveId") == l.i("liveId") && it.i("connectMicStatus") <= 1 }.forEach { it.put("connectMicStatus", 2) }
        st.im(l.s("imGroupId"), "disableMic", jo("liveId" to l.i("liveId")))
        true
    }
    post("/small/api/mic/list") { r ->
        val l = st.ownLive(r)
        // VIPs first, as the real queue does
        st.micRequests.filter { it.i("liveId") == l.i("liveId") && it.i("connectMicStatus") <= 1 }.sortedByDescending { it.i("userVipFlag") }
    }
    post("/small/api/mic/agreeMic") { r ->
        val l = st.ownLive(r)
        val m = mic(r)
        if (m.i("connectMicStatus") != 0) throw ApiError(40000, "该用户已取消申请")
        m.put("connectMicStatus", 1)
        l.put("linkedMic", m.i("id"))
        st.im(l.s("imGroupId"), "agreeMic", jo("liveId" to l.i("liveId"), "micId" to m.i("id"),
            "streamerPlayUrl" to r.streamBase() + l.s("streamName"), "micUserPushUrl" to r.streamBase() + "mic_${m.i("id")}?push=1"), m.i("userId"))
        jo("micImUserId" to "im_${m.i("userId")}", "streamId" to "mic_${m.i("id")}", "playUrl" to r.streamBase() + "mic_${m.i("id")}")
    }
    fun hangUp(r: Req, status: Int, code: String): String {
        val l = st.ownLive(r)
        val m = mic(r).put("connectMicStatus", status)
        st.im(l.s("imGroupId"), code, jo("liveId" to l.i("liveId"), "micId" to m.i("id")), m.i("userId"))
        return "ok"
    }
    post("/small/api/mic/disAgreeMic") { r -> hangUp(r, 3, "disAgreeMic") }
    post("/small/api/mic/disconnectMic") { r -> hangUp(r, 2, "disconnectMic") }

    // ---- the master's broadcast ----
    post("/small/site/master/publicClass/create") { r ->
        val u = r.me()
        val site = st.masterSite(u)
        if (r.str("liveName").isBlank()) throw ApiError(40000, "请填写直播标题")
        val living = r.str("liveType") == "LIVING"
        val start = if (living) st.now() else r.long("liveStartTime")
        if (!living && start < st.now()) throw ApiError(40000, "开播时间需晚于当前时间")
        val id = st.newId()
        val l = jo("liveId" to id, "courseId" to "C$id", "siteId" to site.i("id"), "liveName" to r.str("liveName"),
            "coverPic" to r.str("coverPic"), "lecturerName" to r.str("lecturerName", site.s("masterName")), "liveStartTime" to start,
            "liveStatus" to 0, "videoType" to 0, "supportPlayBack" to r.int("supportPlayBack"), "skuId" to r.int("skuId", site.i("skuId")),
            "courseType" to 0, "validType" to r.int("validType"), "validTime" to r.long("validTime"), "streamName" to "live_$id",
            "imGroupId" to "grp_live_$id", "enableMic" to 0, "playNum" to 0, "thumbNum" to 0)
        st.lives[id] = l
        Store.log("site ${site.i("id")} created live $id (${r.str("liveType")})")
        st.liveOut(l, u)
    }
    post("/small/site/reserve/list") { r ->
        val site = st.masterSite(r.me())
        st.lives.values.filter { it.i("siteId") == site.i("id") && it.i("liveStatus") == 0 }.sortedBy { it.l("liveStartTime") }.map { st.liveOut(it, r.user) }
    }
    post("/small/site/reserve/delete") { r ->
        val site = st.masterSite(r.me())
        val l = st.course(r.need("courseId"))
        if (l.i("siteId") != site.i("id")) throw ApiError(40003, "不是你的直播")
        if (l.i("liveStatus") != 0) throw ApiError(40000, "直播已开始，不能删除")
        st.lives.remove(l.i("liveId")); true
    }
    post("/small/api/streamerLiveRoom/stream") { r ->
        val l = st.ownLive(r)
        val name = l.s("streamName").ifEmpty { "live_${l.i("liveId")}" }
        jo("liveId" to l.i("liveId"), "streamName" to name, "streamUrl" to r.streamBase() + name + "?push=1",
            "imGroupId" to l.s("imGroupId"), "enableMic" to l.i("enableMic"), "imUserId" to "im_${r.meId()}")
    }
    post("/small/api/streamerLiveRoom/streamStatus") { r ->
        val l = st.ownLive(r)
        when (r.int("liveStatus")) {
            1 -> { if (l.i("liveStatus") == 2) throw ApiError(40000, "直播已结束"); l.put("liveStatus", 1).put("liveStartTime", st.now()); null }
            2 -> {
                val seconds = ((st.now() - l.l("liveStartTime")) / 1000).toInt()
                l.put("liveStatus", if (l.i("supportPlayBack") == 1) 3 else 2).put("enableMic", 0)
                st.im(l.s("imGroupId"), "liveOver", jo("liveId" to l.i("liveId"), "courseId" to l.s("courseId")))
                jo("liveTime" to seconds)
            }
            else -> throw ApiError(40000, "liveStatus 无效")
        }
    }
    post("/live/tencentApi/imGroupUser/findOnlineMemberNum") { r ->
        st.lives.values.firstOrNull { it.s("imGroupId") == r.need("imGroupId") }?.ints("viewers")?.size ?: 0
    }

    // ---- goods shown in a live ----
    fun goodOut(p: JsonObject, sku: JsonObject, liveId: Int, siteId: Int) = jo(
        "productSpuId" to p.i("productSpuId"), "productSkuId" to sku.i("productSkuId"), "productName" to p.s("productName"),
        "thumbnail" to p.s("thumbnail"), "label" to p.s("label"), "salePrice" to sku.d("salePrice"), "marketPrice" to p.d("marketPrice"),
        "siteId" to siteId, "subBrandId" to p.i("subBrandId"), "distributeSiteId" to if (p.i("siteId") != siteId) siteId else 0,
        "distributeSubBrandId" to if (p.i("siteId") != siteId) p.i("subBrandId") else 0, "total" to sku.i("stockNum"),
        "linkStatus" to if (liveId > 0 && st.lives[liveId]?.ints("upLinked")?.contains(sku.i("productSkuId")) == true) 1 else 0, "sort" to 0,
    )
    /** A station's goods: its own and those it distributes. */
    fun siteGoods(siteId: Int, liveId: Int) = st.products.values.filter {
        it.i("siteId") == siteId || siteId in it.ints("distributedBy")
    }.filter { it.i("publicStatus", 1) == 1 }.map { goodOut(it, it.arr("skuList").objs().first(), liveId, siteId) }
    get("/small/api/product/getLiveProductList") { r -> page(siteGoods(r.int("siteId"), r.int("liveId")), r.int("pageNum", 1), r.int("pageSize", 20)) }
    get("/small/api/product/getUpLinkProductList") { r -> siteGoods(r.int("siteId"), r.int("liveId")).filter { it.i("linkStatus") == 1 } }
    post("/small/api/product/upLink") { r ->
        val l = st.ownLive(r)
        val linked = l.ints("upLinked")
        val sku = r.int("productSkuId")
        st.sku(sku)
        if (r.int("linkStatus") == 1) { if (sku !in linked) linked += sku } else linked -= sku
        l.put("upLinked", linked)
        st.im(l.s("imGroupId"), if (r.int("linkStatus") == 1) "pushProduct" else "downProduct", goodOut(st.sku(sku).first, st.sku(sku).second, l.i("liveId"), l.i("siteId")))
        true
    }
}
