/*
 * Stand-in backend (see BackendServer): login, account, start-up configuration, IM, push and
 * statistics endpoints.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** What the login calls answer (AccountInfoEntity). */
private fun Store.account(u: JsonObject, newUser: Boolean = false) = jo(
    "userId" to u.i("userId"), "extUserId" to u.i("extUserId"), "userToken" to token(u), "phone" to u.s("phone"),
    "isNewUser" to if (newUser) 1 else 0, "isBindPhone" to 1, "openId" to u.s("openId"),
)

fun BackendServer.accountRoutes() {
    val st = store

    // ---- SMS codes and logins (OkHttp, code 200) ----
    user("POST", "bfUser/login/sendVverifyCode") { r ->
        val phone = r.need("phone")
        val internal = r.int("isInternal", 1) == 1
        if (internal && !phone.matches(Regex("1\\d{10}"))) throw ApiError(40000, "手机号格式不正确")
        if (!internal && !phone.matches(Regex("\\d{5,13}"))) throw ApiError(40000, "手机号格式不正确")
        st.sendCode(phone)
        "验证码已发送"
    }
    user("POST", "bfUser/login/checkVerifyCode") { r ->
        st.checkCode(r.need("phone"), r.str("verifyCode"), consume = false)
        jo("phone" to r.str("phone"))
    }
    user("POST", "bfUser/login/loginByPhoneForApp") { r ->
        val phone = r.need("phone")
        st.checkCode(phone, r.str("verifyCode"), consume = true)
        val u = st.userByPhone(phone) ?: st.newUser(phone)
        st.account(u, newUser = u.i("isNewUser") == 1)
    }
    user("POST", "bfUser/login/cipherLogin") { r ->
        val u = st.userByPhone(r.need("phone")) ?: throw ApiError(40011, "该手机号未注册")
        if (u.s("password").isEmpty()) throw ApiError(40012, "尚未设置密码，请用验证码登录")
        if (u.s("password") != r.str("password")) throw ApiError(40013, "账号或密码错误")
        st.account(u)
    }
    user("POST", "bfUser/login/cipherReset") { r ->
        val phone = r.need("phone")
        val pwd = r.str("newPassWord")
        if (pwd.length < 6) throw ApiError(40000, "密码至少6位")
        if (!st.recentlyVerified(phone)) throw ApiError(40010, "请先验证手机号")
        val u = st.userByPhone(phone) ?: if (r.str("isNeedCheckUser") == "true") throw ApiError(40011, "该手机号未注册") else st.newUser(phone)
        u.put("password", pwd).put("isNewUser", 0)
        st.verifiedPhones.remove(phone)
        st.account(u)
    }
    user("POST", "bfUser/login/cipherModify") { r ->
        val u = st.userByPhone(r.need("phone")) ?: throw ApiError(40011, "该手机号未注册")
        if (u.s("password").isNotEmpty() && u.s("password") != r.str("oldPassWord")) throw ApiError(40013, "原密码错误")
        if (r.str("newPassWord").length < 6) throw ApiError(40000, "密码至少6位")
        u.put("password", r.str("newPassWord"))
        true
    }
    // One-click (operator) and WeChat logins: their token and code come from services that can't be
    // had here, so no token or code is ever valid.
    user("POST", "bfUser/login/disposableLogin") { throw ApiError(40014, "一键登录认证失败，请使用验证码登录") }
    user("POST", "bfUser/login/userLoginForApp") { throw ApiError(40015, "微信授权失败") }
    user("POST", "bfUser/login/bindPhone") { r ->
        val u = st.users.values.firstOrNull { it.s("openId").isNotEmpty() && it.s("openId") == r.str("openId") }
            ?: throw ApiError(40015, "微信授权已失效")
        u.put("phone", r.need("phone"))
        st.account(u)
    }
    // a visitor's id is negative, as the app reads it (PushRegistrar registers a visitor's device only for one below 0)
    user("GET", "bfUser/login/visitorLogin") { jo("tempUserId" to -st.newId()) }
    user("POST", "bfUser/login/verifyToken") { r ->
        val u = st.users[r.int("userId")]
        u != null && u.s("userToken").isNotEmpty() && u.s("userToken") == r.str("userToken")
    }
    user("POST", "bfUser/login/changePhone") { r ->
        val u = r.me()
        val newPhone = r.need("newPhone")
        if (r.str("oldPhone") != u.s("phone")) throw ApiError(40000, "原手机号不符")
        if (!st.recentlyVerified(newPhone)) throw ApiError(40010, "请先验证新手机号")
        if (st.userByPhone(newPhone) != null) throw ApiError(40016, "该手机号已绑定其他账号")
        u.put("phone", newPhone).remove("userToken")
        true
    }
    // ---- finding an account whose old phone is lost (findaccount.FindAccountPresenterImpl, presenter.EvaluationApi) ----
    // The code goes to the new phone (type 1 SMS, 2 voice call); the app's form repeats it, so the answer carries it.
    user("POST", "bfUser/login/sendFindAccountCode") { r ->
        val phone = r.need("phone")
        if (!phone.matches(Regex("1\\d{10}"))) throw ApiError(40000, "手机号格式不正确")
        st.sendCode(phone).toInt()
    }
    user("POST", "bfUser/login/findAccount") { r ->
        val newPhone = r.need("newPhone")
        st.checkCode(newPhone, r.str("verifyCode"), consume = true)
        if (st.userByPhone(newPhone) != null) throw ApiError(40016, "该手机号已绑定其他账号")
        val u = st.userByPhone(r.need("oldPhone"))
        when {
            u == null -> jo("dealResult" to 1, "msg" to "未找到该手机号注册的账号，请核对后在备注中说明")
            u.s("userName") == r.str("userName") && u.s("idNumber") == r.str("idNumber") -> {
                u.put("phone", newPhone).remove("userToken")
                jo("dealResult" to 0, "msg" to "账号已换绑到新手机号，请用新手机号登录")
            }
            else -> jo("dealResult" to 2, "msg" to "身份信息无法核实，请提交申诉材料")
        }
    }
    user("POST", "bfUser/login/submitAppeal") { r ->
        if (r.files["positive"] == null || r.files["negative"] == null) throw ApiError(40000, "请上传身份证正反面照片")
        st.appeals += jo("oldMobile" to r.need("oldMobile"), "time" to st.now())
        true
    }
    user("POST", "bfUser/login/userLogOff") { r ->
        val u = r.me()
        st.users.remove(u.i("userId"))
        Store.log("user ${u.i("userId")} logged off")
        true
    }
    user("GET", "bfUser/login/getByUserId", "bfUser/getByUserId") { r ->
        val u = r.me()
        jo(
            "userId" to u.i("userId"), "nickName" to u.s("nickName"), "userName" to u.s("userName"),
            "headImgUrl" to u.s("headImgUrl"), "gender" to u.i("gender"), "birthday" to u.l("birthday"),
            "phone" to u.s("phone"), "loginPhone" to u.s("phone"), "wechatBindStatus" to (u.i("wechatBindStatus") == 1),
        )
    }
    user("POST", "bfUser/login/updateUserInfo", "bfUser/update") { r ->
        val u = r.me()
        for (k in listOf("nickName", "headImgUrl", "gender", "birthday")) if (r.has(k)) u.add(k, r.raw(k))
        if (u.s("nickName").isBlank()) throw ApiError(40000, "昵称不能为空")
        true
    }
    post("/stApi/sartreApp/user/bind") { throw ApiError(40015, "微信授权失败") }
    // SignatureActivity's old relative endpoint (signature text) and the SMS endpoint of mobile.request
    // the old user system names the user by the userId parameter
    val signature = { r: Req ->
        val u = r.user ?: st.users[r.int("userId")] ?: throw ApiError(40001, "请先登录")
        u.put("signature", r.str("signature")); true
    }
    get("/mobile_um/userManage/userInfoManage.action", OK_USER, signature)
    post("/mobile_um/userManage/userInfoManage.action", OK_USER, signature)
    post("/mobile_um/userManage/msgVerification.action", OK_USER) { r ->
        val phone = r.str("mobile").ifEmpty { JsonParser.parseString(r.str("data", "{}")).asJsonObject.s("mobile") }
        st.sendCode(phone); true
    }

    // ---- start-up configuration ----
    post("/stApi/sartreApp/config/getBase") { r -> st.seed.getAsJsonObject("config").get(r.need("keyName")) }
    get("/pro2/api/config/getSystemTime") { st.now() }
    get("/joint/app/api/classicalCourse/getAllSku") { st.seed.arr("skus") }
    get("/joint/api/productItem/queryExBrandId") { r ->
        st.seed.getAsJsonObject("mallBrandIds").get(r.int("brandId").toString()) ?: throw ApiError(40004, "品牌不存在")
    }
    post("/joint/itemOrder/getTypeByUserId") { r ->
        val u = r.me()
        listOfNotNull(1, if (st.siteOfMaster(u.i("userId")) != null) 2 else null, if (st.isVip(u, 0)) 3 else null)
    }
    post("/miniMallFreeStudy/miniMallFreeStudy/memberInfo/vipByUsers") { r ->
        r.me()
        val ids = (r.raw("userIds") as? JsonArray)?.map { it.asIntOr(0) } ?: emptyList()
        jo(
            // each user's membership per sku, and under skuId -1 whether they hold any (the app's member marks ask that)
            "userVipList" to ids.mapNotNull { st.users[it] }.map { u ->
                jo("userId" to u.i("userId"), "vipList" to st.seed.arr("memberSettings").objs().map { m ->
                    val v = u.arr("vips").objs().firstOrNull { it.i("skuId") == m.i("skuId") }
                    m.with("vipStatus" to if (v != null && v.l("expireTime") > st.now()) 1 else 0, "expireTime" to v?.l("expireTime"))
                } + jo("skuId" to -1, "vipStatus" to if (st.isVip(u, -1)) 1 else 0))
            },
            "memberSettings" to st.seed.arr("memberSettings"),
        )
    }
    post("/joint/adv/android/enabled") { r -> jo("enabled" to if (r.str("oaid").isNotEmpty() || r.str("imei").isNotEmpty()) 1 else 0) }
    post("/miniMall/api/external/user") { r ->
        val u = r.me()
        if (u.i("mallUserId") == 0) u.put("mallUserId", u.i("userId") + 700000)
        jo("userId" to u.i("mallUserId"), "brandId" to r.int("brandId"))
    }
    post("/small/api/imUser/findIMUser") { r ->
        val u = r.me()
        // imUserSig is built only from the user id and a token prefix, not signed with the app's
        // IM secret key as a Tencent IM UserSig is, so the IM SDK's login would not accept it.
        jo("imUserId" to "im_${u.i("userId")}", "imUserSig" to "sig_${u.i("userId")}_${st.token(u).take(8)}")
    }

    // ---- image upload (ImageUploader.UploadApi, not in the first commit; paths proposed here, see README) ----
    val upload = { r: Req ->
        r.me()
        val (name, bytes) = r.files["file"] ?: throw ApiError(40000, "请选择图片")
        val img = try { javax.imageio.ImageIO.read(bytes.inputStream()) } catch (e: Exception) { null } ?: throw ApiError(40000, "不是图片文件")
        val path = "/upload/${st.newId()}." + name.substringAfterLast('.', "png").ifEmpty { "png" }
        st.uploads[path] = bytes
        val url = "http://" + (r.header("Host") ?: "localhost") + path
        // a list of the stored pictures, as BaseRepository.uploadImage reads it
        listOf(jo("url" to url, "linkUrl" to url, "name" to name, "size" to bytes.size, "width" to img.width, "height" to img.height, "linkType" to "image"))
    }
    post("/small/api/file/uploadFileCloud", OK_GATEWAY, upload)
    post("/small/api/file/uploadFileMinistudy", OK_GATEWAY, upload)

    // ---- push devices and statistics ----
    post("/push/device/saveOrUpdate", OK_USER) { r ->
        st.devices[r.str("regId").ifEmpty { r.str("userId") }] = r.obj.deepCopy().put("online", 1); true
    }
    post("/push/device/offLine", OK_USER) { r -> st.devices[r.str("regId").ifEmpty { r.str("userId") }]?.put("online", 0) != null }
    post("/live/tpnsApi/userDevice", OK_USER) { r ->
        st.devices["tpns:" + r.str("token")] = r.obj.deepCopy().put("bound", r.str("flag") == "bind"); true
    }
    post("/appTrace/actionInfo/add") { r -> st.traces += r.obj; true }
}
