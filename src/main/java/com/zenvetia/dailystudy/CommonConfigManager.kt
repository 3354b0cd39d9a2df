/*
 * Fetches app-wide and per-user configuration from the server through the Retrofit DailyStudyApi
 * service and writes the results into AppInfoCache, UserCache and SimpleCache. allConfigReq runs
 * the requests that need no user first, then the user-bound ones. getConfigNoUserId may load brand
 * parameters before it runs three requests in parallel. getConfigNeedUserId refreshes the user
 * record, then, only while a positive user id is cached, runs the mall-id, permission and VIP
 * requests in parallel. The mall and VIP requests read apiMallBrandId, which getParamsFromServer
 * stores, so brand parameters should be loaded first or those calls must be forced.
 */
package com.zenvetia.dailystudy

import android.content.Context
import android.os.Build
import app.header.SignatureInterceptor
import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import app.storage.SimpleCache
import app.storage.UserCache
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.user.DailyUserInfo
import com.zenvetia.calligraphy.user.ImUserInfo
import com.zenvetia.calligraphy.user.UserVipWrap
import com.zenvetia.calligraphy.utils.BrandParams
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.NetworkUtils
import com.zenvetia.calligraphy.utils.TimeUtils
import app.oaid.OaidHelper
import testing.TestFlag
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import config.ApiConfig
import app.config.DeviceInfo

/**
 * Holds no fields of its own; every piece of state it reads or writes lives in the cache objects,
 * so calls from different places share the same values.
 */
object CommonConfigManager {
    /**
     * Marks the user as logged in even when every field is null, then copies only the non-null
     * fields, so a field missing from the response keeps its previously cached value.
     */
    private fun saveUserInfo(dailyUserInfo: DailyUserInfo) {
        AppInfoCache.loginStatus.value = true
        dailyUserInfo.headImgUrl?.let {
            UserCache.avatar.value = it
        }

        dailyUserInfo.userId?.let {
            UserCache.userId.value = it.toInt()
        }

        dailyUserInfo.userName?.let {
            UserCache.realName.value = it
        }

        dailyUserInfo.nickName?.let {
            UserCache.nickName.value = it
        }

        dailyUserInfo.wechatBindStatus?.let {
            UserCache.wxBind.value = it
        }

        dailyUserInfo.gender?.let {
            UserCache.sex.value = it.toInt()
        }

        // Only positive timestamps are stored. A birthday of 0 leaves the cached birthday
        // unchanged, and a formatDate result of null stores an empty string.
        dailyUserInfo.birthday?.let { birthday ->
            if (birthday > 0L) {
                UserCache.birthday.value = TimeUtils.formatDate(birthday) ?: ""
            }
        }

        dailyUserInfo.phone?.let {
            UserCache.phone.value = it
        }

        dailyUserInfo.loginPhone?.let {
            UserCache.loginPhone.value = it
        }
    }

    /**
     * Returns false only when no positive user id is cached after the user record refresh;
     * failures in the user-independent requests do not affect the result.
     */
    suspend fun allConfigReq(isForce: Boolean): Boolean {
        // 不需要userid请求
        getConfigNoUserId(isForce)
        // 需要userid请求，若请求失败，则不再请求更多接口
        return getConfigNeedUserId(isForce)
    }

    /**
     * Asks for the APP_QR_CODE config key and caches qrCodeUrl only when the response succeeds and
     * contains that key; apply hands back the server response unchanged.
     */
    suspend fun getAppQrCode(): RespDataJavaBean<JsonObject> {
        return withContext(Dispatchers.IO) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("keyName", "APP_QR_CODE")
            try {
                RetrofitManager
                    .createService(DailyStudyApi::class.java)
                    .getBaseConfig(jsonObject)
                    .apply {
                        if (this.isSuccess) {
                            this.value?.let { rspJson ->
                                if (rspJson.has("qrCodeUrl")) {
                                    AppInfoCache.appQrCode.value = rspJson.get("qrCodeUrl").asString
                                }
                            }
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常")
            }
        }
    }

    // 获取用户userid，此方法请勿单独调用。除非你明确知道你在做什么
    suspend fun getBfUserId(isForce: Boolean) {
        // Requests the user record only when forced, not logged in, or extUserId is 0. Exceptions
        // are only printed, so callers cannot tell whether the refresh happened.
        return withContext(Dispatchers.IO) {
            if (isForce || !AppInfoCache.loginStatus.value || UserCache.extUserId.value == 0) {
                try {
                    val resp = RetrofitManager
                        .createService(DailyStudyApi::class.java).getDailyUserId()
                    if (resp.isSuccessDataNotNull) {
                        saveUserInfo(resp.data!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Caches the APP_BASE_DATA payload as a string under user_complaint_key; readers of that key
     * must parse it back themselves.
     */
    suspend fun getComplaints(): RespDataJavaBean<JsonObject> {
        return withContext(Dispatchers.IO) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("keyName", "APP_BASE_DATA")
            try {
                RetrofitManager.createService(DailyStudyApi::class.java).getBaseConfig(
                    jsonObject
                )
                    .apply {
                        if (this.isSuccessDataNotNull) {
                            SimpleCache.putString(
                                "user_complaint_key",
                                this.data.toString()
                            )
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常")
            }
        }
    }

    // 一定是登录后再调用此方法
    suspend fun getConfigNeedUserId(isForce: Boolean): Boolean {
        // The launch sits inside coroutineScope, which waits for it, so the user record refresh
        // has finished before the user id check below. It is skipped while the test screen reports
        // a recent user id change.
        if(!OnlyForTestActivity.isRecentlyModified(TestFlag.MODIFY_USER_ID)) {
            coroutineScope {
                launch {
                    getBfUserId(isForce)
                }
            }
        }

        // This check reads userIdValue, not the userId field that saveUserInfo writes.
        if (UserCache.userIdValue.value <= 0) {
            return false
        }

        // The three requests run concurrently and awaitAll waits for all of them; their responses
        // are discarded and true is returned whether or not they succeeded.
        coroutineScope {
            val task1 = async {
                getMallUserId(isForce)
            }
            val task2 = async {
                getUserPermission()
            }
            val task3 = async {
                getUserVips(isForce)
            }

            arrayListOf(task1, task2, task3).awaitAll()
        }
        return true
    }

    // 可以不用登录调此方法 传true强制执行所有请求
    suspend fun getConfigNoUserId(isForce: Boolean = false) {
        // Brand parameters are fetched when forced or while no joint brand id is cached: with
        // jointMallBrandId at 0 they are loaded, and with 12 they are skipped unless forced.
        if (isForce || AppInfoCache.jointMallBrandId.value <= 0) {
            getParamsFromServer()
        }

        // These three requests are independent; only their cache writes matter, since their return
        // values are dropped after awaitAll.
        coroutineScope {
            val task1 = async {
                getAppQrCode()
            }
            val task2 = async {
                getQualitySku()
            }
            val task3 = async {
                getComplaints()
            }

            arrayListOf(task1, task2, task3).awaitAll()
        }
    }

    /**
     * Builds the body from cached brand id, phone, nickname (falling back to a fixed label when
     * empty) and user id; sourceCode prefixes the channel, so a channel of abc gives APP_abc.
     */
    private suspend fun requestMallUserId(): RespDataJsonObj {
        return withContext(Dispatchers.IO) {
            val requestParas = JsonObject()
            requestParas.apply {
                addProperty("brandId", AppInfoCache.apiMallBrandId.value)
                addProperty("phone", UserCache.phone.value)
                addProperty("nickName", if (UserCache.nickName.value.isNotEmpty()) UserCache.nickName.value else "APP用户")
                addProperty("appId", "APP")
                addProperty("sdkUserId", UserCache.userId.value)
                addProperty("sourceCode", "APP_${ApiConfig.channel}")
            }
            try {
                RetrofitManager
                    .createService(DailyStudyApi::class.java).postExternalUser(requestParas)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJsonObjError("网络请求异常")
            }
        }
    }

    /**
     * Returns null when the request fails, the response value is null, or an exception is thrown.
     */
    suspend fun getImInfo(): ImUserInfo? {
        return withContext(Dispatchers.IO) {
            var result: ImUserInfo? = null
            val jsonObject = JsonObject()
            jsonObject.addProperty("userId", UserCache.userId.value)
            try {
                val resp = RetrofitManager.createService(DailyStudyApi::class.java).findImUser(jsonObject)
                if (resp.isSuccess && resp.value != null) {
                    result = resp.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result
        }
    }

    suspend fun getMallUserId(isForce: Boolean) {
        val debugMessage = "getMallUserId start userid ${UserCache.userId.value} apiMallBrandId ${AppInfoCache.apiMallBrandId.value} if${isForce || (UserCache.userId.value > 0 && AppInfoCache.apiMallBrandId.value > 0)}"
        // Proceeds only when forced or when both user id and api brand id are positive; userId 5
        // with brand id 0 and isForce false returns without a request.
        if (!(isForce ||
                (UserCache.userId.value > 0 && AppInfoCache.apiMallBrandId.value > 0))
        ) {
            return
        }

        val resp = requestMallUserId()
        "getmall $resp"
        // Only code 20000 counts as success here; any other code leaves mallUserId unchanged.
        if (resp.code == 20000) {
            resp.value?.let {
                UserCache.mallUserId.value = it.optInt("userId")
                "updatemall ${UserCache.mallUserId.value}"
                "updatema${UserCache.mallUserId}"
            }
        }
    }

    /**
     * Fetches the TASK_LIST config through the alternate endpoint and folds both a failed response
     * and a null value into the same error object.
     */
    suspend fun getPaintingParams(): RespBase<JsonObject> {
        return withContext(Dispatchers.IO) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("keyName", "TASK_LIST")
            try {
                RetrofitManager.createService(DailyStudyApi::class.java).getBaseConfigAlt(
                    jsonObject
                )
                    .let { resp ->
                        if (resp.isSuccess && resp.value != null) {
                            resp
                        } else {
                            RespJavaBeanError("网络请求异常")
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError("网络请求异常")
            }
        }
    }

    /**
     * Saves the whole config through BrandParams, then maps showMall equal to 1 to the mall entry
     * flag. jointMallBrandId is written before the second request, so if that request fails the
     * joint id is already positive, getConfigNoUserId will not refetch unless forced, and
     * apiMallBrandId keeps its old value.
     */
    suspend fun getParamsFromServer() {
        withContext(Dispatchers.IO) {
            try {
                getPaintingParams().let {
                    if (it.isSuccess) {
                        it.value?.let { config ->
                            BrandParams.saveParams(config)
                            config["showMall"]?.let { showMall ->
                                AppInfoCache.showMallEntry.value = showMall.asInt == 1
                            }

                            config["defaultBrand"]?.let { defaultBrand ->
                                val defaultBrandValue = defaultBrand.asInt
                                AppInfoCache.jointMallBrandId.value = defaultBrandValue

                                // 请求实际品牌id
                                val realBrandIdResp = RetrofitManager.createService(DailyStudyApi::class.java).queryExBrandId(defaultBrandValue)
                                if (realBrandIdResp.isSuccess && realBrandIdResp.data != null) {
                                    AppInfoCache.apiMallBrandId.value = realBrandIdResp.data!!.toInt()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On success the SKU array is cached as a string under qualitySkuConfig; the response is
     * returned unchanged either way.
     */
    suspend fun getQualitySku(): RespDataJavaBean<JsonArray> {
        return withContext(Dispatchers.IO) {
            try {
                RetrofitManager
                    .createService(DailyStudyApi::class.java).getAllSku()
                    .apply {
                        if (this.isSuccess && this.value != null) {
                            "qualitySkuList = ${this.value}"
                            SimpleCache.putString(
                                "qualitySkuConfig",
                                this.value.toString()
                            )
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常")
            }
        }
    }

    /**
     * Stores the returned permission list in UserCache. An exception yields an error response
     * without a message and without printing the trace.
     */
    suspend fun getUserPermission(): RespDataJavaBean<List<Int>> {
        return withContext(Dispatchers.IO) {
            try {
                RetrofitManager
                    .createService(DailyStudyApi::class.java).getTypeByUserId()
                    .apply {
                        if (this.isSuccessDataNotNull) {
                            UserCache.userPermission.value =
                                this.data!!
                        }
                    }
            } catch (e: Exception) {
                RespDataJavaBeanError()
            }
        }
    }

    /**
     * Passes the body through to getVipByUsers unchanged; on exception the error keeps the
     * exception object alongside the message.
     */
    suspend fun getUserVipsByParams(requestParas: JsonObject): RespDataJavaBean<UserVipWrap> {
        return withContext(Dispatchers.IO) {
            try {
                RetrofitManager.createService(DailyStudyApi::class.java).getVipByUsers(
                    requestParas
                )
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常", e)
            }
        }
    }

    suspend fun getUserVips(isForce: Boolean): RespDataJavaBean<List<UserVip>> {
        return withContext(Dispatchers.IO) {
            // Without force, a missing user id or brand id returns an error without any network
            // call; userId 0 and brand 3 gives that error.
            if (!isForce && (UserCache.userId.value <= 0 || AppInfoCache.apiMallBrandId.value <= 0)) {
                return@withContext RespDataJavaBeanError("请求失败")
            }

            // Sends a body like {"userIds":[5],"isCheckVipProduct":true}, holding only the current
            // cached user id.
            val requestParas = JsonObject()
            val jsonArray = JsonArray().apply {
                add(UserCache.userId.value)
            }
            requestParas.add("userIds", jsonArray)
            requestParas.addProperty(
                "isCheckVipProduct",
                true
            )
            getUserVipsByParams(requestParas).run {
                if (this.isSuccessDataNotNull) {
                    // Converts the wrapper into a flat VIP list, caches it together with
                    // memberSettings, and returns a fresh success response with code 20000 and an
                    // empty message.
                    val allUserVips = this.data!!.convUserVips()
                    UserCache.allUserVipsPref.value = allUserVips
                    UserCache.vipSettingsPref.value = this.data!!.memberSettings
                    RespDataJavaBean(20000, "", allUserVips)
                } else {
                    RespDataJavaBeanError("请求失败")
                }
            }
        }
    }

    /**
     * Fire-and-forget on GlobalScope, so callers cannot wait for it. The offset is server time
     * minus local time: a server value of 1000500 against a local 1000000 gives 500. A missing or
     * non-positive server time leaves the previous offset in place.
     */
    fun syncApiTime() {
        GlobalScope.launch(CoroutineErrorHandler.handler) {
            try {
                RetrofitManager.createService(DailyStudyApi::class.java).getSystemTime().run {
                    var time = if (isSuccessDataNotNull && this.value!!.toLong() > 0L) this.value!!.toLong() else 0L
                    if (time > 0) {
                        time -= System.currentTimeMillis()
                        SignatureInterceptor.setTimeOffset(time)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Skipped while no joint brand id is cached or once the uploadInfoForPromoted flag is set, and
     * also when both imei and oaid are null or empty.
     */
    suspend fun uploadInfoForPromoted(context: Context) {
        try {
            if (AppInfoCache.jointMallBrandId.value <= 0 || SimpleCache.getBoolean("uploadInfoForPromoted", false)) {
                return
            }

            val imei = DeviceInfo.getImei(context, "")
            val oaid = OaidHelper.getOaid()

            if (imei.isNullOrEmpty() && oaid.isNullOrEmpty()) {
                return
            }

            val jsonObject = JsonObject()
            // runCatching swallows any failure while building the body, so the request may still
            // go out with only some of these fields filled.
            runCatching {
                jsonObject.addProperty("imei", imei)
                jsonObject.addProperty("oaid", oaid)
                jsonObject.addProperty("clientIp", NetworkUtils.getClientIp(context))

                jsonObject.addProperty("brandId", AppInfoCache.jointMallBrandId.value)
                jsonObject.addProperty("version", Build.VERSION.RELEASE)
                jsonObject.addProperty("model", "${Build.MANUFACTURER} ${Build.MODEL}")
                jsonObject.addProperty("appid", context.packageName)
            }

            RetrofitManager.createService(DailyStudyApi::class.java).getAdvEnabled(jsonObject)
                .apply {
                    // The flag is set only when enabled equals 1, so any other answer lets the
                    // upload run again on the next call.
                    if (this.isSuccessDataNotNull) {
                        this.data?.let {
                            val jsonResp = it
                            jsonResp.optInt("enabled").let {
                                if (it == 1) {
                                    SimpleCache.putBoolean("uploadInfoForPromoted", true)
                                }
                            }
                        }
                    }
                }
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }
}
