/*
 * Stand-in backend (see BackendServer): stations (follow, like, pin, groups, home page), lists of
 * lives and course packages, previews and the live-status router.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Calendar

fun Store.skuName(skuId: Int) = seed.arr("skus").objs().firstOrNull { it.i("skuId") == skuId }?.s("skuName").orEmpty()

fun Store.liveFlag(siteId: Int) = if (lives.values.any { it.i("siteId") == siteId && it.i("liveStatus") == 1 }) 1 else 0

/** A station as the station beans read it, with the caller's follow, pin and like state. */
fun Store.siteOut(s: JsonObject, u: JsonObject?): JsonObject {
    val id = s.i("id")
    return s.with(
        "siteId" to id, "liveFlag" to liveFlag(id), "skuName" to skuName(s.i("skuId")),
        "attentionType" to if (u != null && id in u.ints("follows")) 1 else 0,
        "stickieType" to if (u != null && id in u.ints("sticky")) 1 else 0,
        "thumbType" to if (u != null && id in u.ints("thumbSites")) 1 else 0,
        "checked" to false,
    ).apply { listOf("publicImGroup", "itemImGroup", "masterUserId", "incomeAmount", "withdrawAmount", "unWithdrawAmount").forEach { remove(it) } }
}

/** A pay course is open to the buyers of its package, and to VIPs of its sku when the package is member-free. */
fun Store.canWatch(l: JsonObject, u: JsonObject?): Boolean {
    if (l.i("courseType") != 1) return true
    val pkg = packages[l.i("coursePackageId")] ?: return false
    return u != null && activePackage(pkg, u)
}

/** A package is open to its buyers until it expires, and when member-free to the VIPs of its sku. */
fun Store.activePackage(p: JsonObject, u: JsonObject) =
    p.i("id") in u.ints("packages") && p.l("expireTime").let { it == 0L || it > now() } || p.i("memberFree") == 1 && isVip(u, p.i("skuId"))

fun Store.checkWatch(l: JsonObject, u: JsonObject?) {
    if (canWatch(l, u)) return
    if (u == null) throw ApiError(40001, "请先登录")
    val pkg = packages[l.i("coursePackageId")]
    throw ApiError(40003, if (pkg?.i("memberFree") == 1) "会员专享课程，开通会员后观看" else "付费课程，购买后观看")
}

private fun isToday(t: Long): Boolean {
    val a = Calendar.getInstance().apply { timeInMillis = t }
    val b = Calendar.getInstance()
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

/** A live or course in the union of the fields the list beans read. */
fun Store.liveOut(l: JsonObject, u: JsonObject?): JsonObject {
    val s = sites[l.i("siteId")]
    val pkg = packages[l.i("coursePackageId")]
    val pay = l.i("courseType") == 1
    return l.with(
        "id" to l.i("liveId"), "courseName" to l.s("liveName"), "siteName" to s?.s("siteName"),
        "headImgUrl" to s?.s("headImgUrl"), "lecturerName" to l.s("lecturerName", s?.s("masterName").orEmpty()),
        "skuName" to skuName(l.i("skuId")), "systemTime" to now(), "courseStartTime" to l.l("liveStartTime"),
        "liveStartTimeStr" to java.text.SimpleDateFormat("MM-dd HH:mm").format(l.l("liveStartTime")),
        "type" to if (pay) "PAY" else "PUBLIC", "enumType" to if (pay) "PAY" else "PUBLIC", "payType" to if (pay) "PAY" else "PUBLIC",
        "courseFlag" to if (isToday(l.l("liveStartTime"))) "TODAY" else "", "coursePackageName" to pkg?.s("coursePackageName"),
        "previewFlag" to if (u != null && l.s("courseId") in u.arr("previews").map { it.asString }) 1 else 0,
    ).apply { remove("startInMin"); remove("streamUrl") }
}

fun BackendServer.stationRoutes() {
    val st = store
    fun recommendOut(s: JsonObject, u: JsonObject?) = st.siteOut(s, u)

    post("/small/site/master/list") { r ->
        val u = r.user
        val mine = if (u == null) emptyList() else st.sites.values.filter {
            it.i("id") in u.ints("follows") || it.i("masterUserId") == u.i("userId")
        }.sortedByDescending { if (it.i("id") in u.ints("sticky")) 1 else 0 }
        page(mine.map { st.siteOut(it, u) }, r.int("pageNum", 1), r.int("pageSize", 20))
    }
    post("/small/site/attention/list") { r ->
        val u = r.me()
        page(u.ints("follows").mapNotNull { st.sites[it] }.map { st.siteOut(it, u) }, r.int("pageNum", 1), r.int("pageSize", 20))
    }
    post("/small/site/star/list") { r -> st.sites.values.filter { it.s("star") == "true" }.map { recommendOut(it, r.user) } }
    post("/small/site/recommend") { r ->
        val u = r.me()
        st.sites.values.filter { it.s("recommend") == "true" && it.i("id") !in u.ints("follows") }.map { recommendOut(it, u) }
    }
    post("/small/site/master/detail") { r ->
        val u = r.user
        val s = st.site(r.int("siteId"))
        val id = s.i("id")
        val siteLives = st.lives.values.filter { it.i("siteId") == id && it.i("courseType") == 0 }
        val current = siteLives.firstOrNull { it.i("liveStatus") == 1 }
            ?: siteLives.filter { it.i("liveStatus") == 0 }.minByOrNull { it.l("liveStartTime") }
        val bought = u?.ints("purchasedSpus").orEmpty()
        jo(
            "course" to current?.let { st.liveOut(it, u) },
            "groupInfo" to jo(
                "publicImGroup" to (s.get("publicImGroup") as? JsonObject)?.with("lockStatus" to 1, "siteId" to id),
                "itemImGroup" to s.arr("itemImGroup").objs().map {
                    it.with("siteId" to id, "lockStatus" to if (it.i("productSpuId") in bought) 1 else 0)
                },
            ),
            "memberNum" to s.i("attentionNum"),
            "attentionType" to if (u != null && id in u.ints("follows")) 1 else 0,
        )
    }
    fun follow(u: JsonObject, s: JsonObject, on: Boolean) {
        val follows = u.ints("follows")
        val id = s.i("id")
        if (on && id !in follows) { follows += id; s.put("attentionNum", s.i("attentionNum") + 1) }
        if (!on && id in follows) {
            follows -= id; s.put("attentionNum", s.i("attentionNum") - 1)
            u.put("sticky", u.ints("sticky") - id)
        }
        u.put("follows", follows)
    }
    post("/small/site/master/attention") { r ->
        follow(r.me(), st.site(r.int("siteId")), r.int("type") == 1); true
    }
    post("/small/site/batch/attention") { r ->
        val u = r.me()
        val ids = (r.raw("siteIds") as? JsonArray)?.map { it.asIntOr(0) }.orEmpty()
        if (ids.isEmpty()) throw ApiError(40000, "请选择小站")
        ids.forEach { follow(u, st.site(it), true) }
        true
    }
    post("/small/site/master/thumb") { r ->
        val u = r.me()
        val s = st.site(r.int("siteId"))
        val thumbs = u.ints("thumbSites")
        val id = s.i("id")
        if (r.int("type") == 1 && id !in thumbs) { thumbs += id; s.put("thumbNum", s.i("thumbNum") + 1) }
        if (r.int("type") == 0 && id in thumbs) { thumbs -= id; s.put("thumbNum", s.i("thumbNum") - 1) }
        u.put("thumbSites", thumbs)
        jo("siteId" to id, "thumbNum" to s.i("thumbNum"), "thumbType" to r.int("type"))
    }
    post("/small/site/sticky") { r ->
        val u = r.me()
        val id = st.site(r.int("siteId")).i("id")
        if (id !in u.ints("follows")) throw ApiError(40000, "关注小站后才能置顶")
        u.put("sticky", u.ints("sticky").filter { it != id } + if (r.int("stickieType") == 1) listOf(id) else emptyList())
        jo("siteId" to id, "stickieType" to r.int("stickieType"))
    }

    // ---- IM groups (MineInterface, GroupInterface: not in the first commit; paths proposed here, see README) ----
    fun siteOfGroup(r: Req): Int {
        val g = r.need("imGroupId")
        return st.sites.values.firstOrNull { s -> (s.get("publicImGroup") as? JsonObject)?.s("imGroupId") == g || s.arr("itemImGroup").objs().any { it.s("imGroupId") == g } }?.i("id")
            ?: st.lives.values.firstOrNull { it.s("imGroupId") == g }?.i("siteId") ?: throw ApiError(40004, "群不存在")
    }
    post("/small/site/imGroup/siteId") { r -> siteOfGroup(r) }
    post("/small/site/imGroup/site") { r -> jo("siteId" to siteOfGroup(r), "imGroupId" to r.str("imGroupId")) }
    post("/small/site/imGroup/nameCard") { r ->
        val u = r.me()
        siteOfGroup(r)
        val card = r.str("userNameCard").ifEmpty { u.s("nickName") }
        u.getAsJsonObject("nameCards")?.addProperty(r.str("imGroupId"), card) ?: u.add("nameCards", jo(r.str("imGroupId") to card))
        jo("userNameCard" to card, "isVip" to st.isVip(u, 0))
    }
    post("/small/feedback/save") { r ->
        val u = r.me()
        if (r.str("content").isBlank()) throw ApiError(40000, "请填写反馈内容")
        st.problems += jo("userId" to u.i("userId"), "content" to r.str("content"), "createTime" to st.now())
        true
    }

    // ---- station home, lists of lives ----
    post("/small/site/query") { r ->
        val u = r.user
        val id = if (r.int("siteId") > 0) r.int("siteId") else u?.let { st.siteOfMaster(it.i("userId"))?.i("id") } ?: 0
        st.siteOut(st.site(id), u)
    }
    post("/small/site/master/homepage/courseList") { r ->
        st.lives.values.filter { it.i("siteId") == r.int("siteId") && it.i("courseType") == 0 }
            .sortedByDescending { it.l("liveStartTime") }.map { st.liveOut(it, r.user) }
    }
    post("/small/site/sku/list") { r ->
        val skus = st.seed.arr("skus").objs()
        // pageType 1: the discovery tabs, only skus that have public lives
        if (r.int("pageType") == 1) skus.filter { s -> st.lives.values.any { it.i("skuId") == s.i("skuId") && it.i("courseType") == 0 } } else skus
    }
    post("/small/site/discovery/list") { r ->
        st.lives.values.filter { it.i("courseType") == 0 && (!r.has("skuId") || it.i("skuId") == r.int("skuId")) }
            .sortedWith(compareBy({ listOf(1, 0, 3, 2).indexOf(it.i("liveStatus")) }, { -it.l("liveStartTime") }))
            .map { st.liveOut(it, r.user) }
    }
    post("/small/site/past/courseList") { r ->
        st.lives.values.filter {
            it.i("siteId") == r.int("siteId") && it.s("courseId") != r.str("courseId") && it.i("courseType") == 0 && it.i("liveStatus") != 0
        }.map { st.liveOut(it, r.user) }
    }
    post("/small/api/liveRoom/liveStatus/query") { r ->
        val ids = (r.raw("courseIds") as? JsonArray)?.map { it.asString }.orEmpty()
        jo("systemTime" to st.now(), "courseInfo" to ids.map { st.course(it) }.map {
            jo("id" to it.i("liveId"), "courseId" to it.s("courseId"), "liveStatus" to it.i("liveStatus"),
                "supportPlayBack" to it.i("supportPlayBack"), "liveStartTime" to it.l("liveStartTime"))
        })
    }

    // ---- previews (bookings) ----
    post("/small/site/preview/list") { r ->
        st.lives.values.filter { it.i("siteId") == r.int("siteId") && it.i("liveStatus") == 0 && it.i("courseType") == 0 }
            .sortedBy { it.l("liveStartTime") }.map { st.liveOut(it, r.user) }
    }
    post("/small/site/preview/query") { r ->
        val l = st.course(r.need("courseId"))
        st.liveOut(l, r.user)
    }
    post("/small/site/preview/save") { r ->
        val u = r.me()
        val l = st.course(r.need("courseId"))
        if (l.i("liveStatus") != 0) throw ApiError(40000, "直播已开始，无需预约")
        val list = u.arr("previews")
        if (list.none { it.asString == l.s("courseId") }) list.add(l.s("courseId"))
        jo("courseId" to l.s("courseId"), "previewFlag" to 1, "liveName" to l.s("liveName"), "liveStartTime" to l.l("liveStartTime"))
    }

    // ---- my course packages: bought ones, and member-free ones of a sku the user is or was VIP of ----
    fun myPackages(u: JsonObject) = st.packages.values.filter { p ->
        p.i("id") in u.ints("packages") || p.i("memberFree") == 1 && u.arr("vips").objs().any { it.i("skuId") == p.i("skuId") }
    }
    fun active(p: JsonObject, u: JsonObject) = st.activePackage(p, u)
    post("/small/site/coursePackage/list") { r ->
        val u = r.me()
        myPackages(u).map { p ->
            p.with("siteName" to st.sites[p.i("siteId")]?.s("siteName"), "expireFlag" to if (active(p, u)) 0 else 1,
                "courseNum" to st.lives.values.count { it.i("coursePackageId") == p.i("id") })
        }
    }
    post("/small/site/coursePackage/courses") { r ->
        val u = r.me()
        val p = myPackages(u).firstOrNull { it.i("id") == r.int("coursePackageId") } ?: throw ApiError(40003, "未购买该课程包")
        if (!active(p, u)) throw ApiError(40003, "课程已过期")
        // each lesson's courseType is the video type MyCourseActivity opens it with: 2 video, 1 replay, 0 a live (its status is asked)
        st.lives.values.filter { it.i("coursePackageId") == p.i("id") }.sortedBy { it.l("liveStartTime") }
            .map { st.liveOut(it, u).put("courseType", if (it.i("videoType") == 2) 2 else if (it.i("liveStatus") == 3) 1 else 0) }
    }
    post("/small/site/living/remind") { r ->
        val u = r.me()
        val pkgIds = myPackages(u).filter { active(it, u) }.map { it.i("id") }
        st.lives.values.filter {
            it.i("liveStatus") == 1 && (if (r.has("siteId")) it.i("siteId") == r.int("siteId") else true) &&
                (it.i("siteId") in u.ints("follows") && it.i("courseType") == 0 || it.i("coursePackageId") in pkgIds)
        }.firstOrNull()?.let { st.liveOut(it, u) }
    }
}
