/*
 * Keeps the signed-in user's profile, ids, tokens and membership lists in the MMKV store
 * "UserInfo", each field binding one key to a typed wrapper. Two fields add logic on read. userId
 * falls back to the visitor id while AppInfoCache.loginStatus is false, and avatar builds a URL
 * from userId when none is stored. logout notifies the IM, push and audio components while the ids
 * are still present, then wipes this store and DeviceCache but keeps visitId. The VIP helpers
 * refilter the cached lists on every call.
 */
package app.storage

import android.content.Intent
import android.text.TextUtils
import app.push.PushRegistrar
import app.push.TpnsBinder
import com.google.gson.reflect.TypeToken
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.mmkv.bean.MineCreditDotBean
import com.zenvetia.calligraphy.mmkv.bean.ToolServiceEntity
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.mmkv.bean.VipSetting
import com.tencent.mmkv.MMKV
import prefs.BooleanCache
import cache.StringCache
import cache.TypedCache
import cache.UserInfo
import config.ApiConfig
import java.util.LinkedList

object UserCache {
    /**
     * Single-process mode (1). `!!` fails object initialization if MMKV returns null.
     */
    private val store: MMKV= MMKV.mmkvWithID(
        "UserInfo", 1, "UserInfo"
    )!!

    //用户ID
    @JvmStatic
    @get:JvmName("userId")
    val userId = object : UserInfo("userId", store) {
        // Set only by put, never by a read and not by clearAll. After a put it wins over the store
        // until the next put, including over values written through userIdValue, which shares the
        // "userId" key.
        private var cachedId: Int? = null
        // When logged out, the visitor id string is parsed as an Int and defaultValue is ignored:
        // "1234" gives 1234, and a non-numeric value such as "abc" gives 0. When logged in, the
        // cached id is returned if set, otherwise the stored value.
        override operator fun get(defaultValue: Int): Int {
            return if (!AppInfoCache.loginStatus.get()) {
                try {
                    Integer.parseInt(visitId.get())
                } catch (e: Exception) {
                    0
                }
            } else cachedId ?: super.get(defaultValue)
        }

        // Sets the cache before writing, so the next logged-in read returns the new value without
        // touching the store.
        override fun put(value: Int) {
            cachedId = value
            super.put(value)
        }
    }

    //IM-User-开始
    @get:JvmName("imUserId")
    val imUserId=StringCache("imUserId",store)
    @get:JvmName("imUserSig")
    val imUserSig=StringCache("imUserSig",store)
    //IM-User-结束

    //站点 userId
    @JvmStatic
    @get:JvmName("siteId")
    val siteId= UserInfo("siteId",store)
    //微信登录的 openId
    @get:JvmName("openId")
    val openId=StringCache("openId",store)
    //用户ID(正常用户id)
    @JvmStatic
    @get:JvmName("userIdValue")
    val userIdValue=UserInfo("userId",store)
    //用户ID（后台新用户）
    @get:JvmName("extUserId")
    val extUserId=UserInfo("extUserId",store)
    //登录的游客ID
    @JvmStatic
    @get:JvmName("visitId")
    val visitId=StringCache("visitId",store)
    //用户Token
    @JvmStatic
    @get:JvmName("userToken")
    val userToken=StringCache("userToken",store)
    //获取用户头像
    @JvmStatic
    @get:JvmName("avatar")
    val avatar= object : StringCache("avatar",store){
        // An empty stored avatar is replaced by ApiConfig.avatarBaseUrl() plus "?userId=" and
        // userId.get(). For userId 42 the result ends in "?userId=42", and for a visitor the
        // parsed visitId is used.
        override fun get(): String {
            val avatar=super.get()
            if(TextUtils.isEmpty(avatar)){
                return ApiConfig.avatarBaseUrl()+"?userId="+userId.get()
            }
            return avatar
        }
    }

    @JvmStatic
    @get:JvmName("nickName")
    val nickName=StringCache("nickName",store)
    @JvmStatic
    val realName=StringCache("realName",store)
    //性别
    @JvmStatic
    val sex=UserInfo("sex",store)
    //出生日期
    @JvmStatic
    val birthday=StringCache("birthday",store)
    @JvmStatic
    @get:JvmName("phone")
    val phone=StringCache("phone",store)
    @JvmStatic
    @get:JvmName("loginPhone")
    val loginPhone=StringCache("loginPhone",store)
    @JvmStatic
    val provinceName=StringCache("provinceName",store)
    @JvmStatic
    val cityName=StringCache("cityName",store)

    /**
     * The TypeToken subclasses here and below keep generic types such as List<UserVip> intact for
     * deserialization.
     */
    val creditDotShowTime = TypedCache<MineCreditDotBean>("creditDotShowTime", store, (object : TypeToken<MineCreditDotBean>() {}).type)

    // 健康记录是否有新内容
    val isHideHealthyRecordNew = TypedCache<Boolean>("isHideHealthyRecordNew",store, (object : TypeToken<Boolean>() {}).type)

    // 健康记录计算器是否有新内容
    val isHideHealthyCalculateNew = TypedCache<Boolean>("isHideHealthyCalculateNew",store,(object : TypeToken<Boolean>() {}).type)

    // 健康记录日常评估是否有新内容
    val isHideHealthyEvaluationNew = BooleanCache("isHideHealthyEvaluationNew",store)

    //获取个性签名
    @JvmStatic
    @get:JvmName("signature")
    val signature=StringCache("signature",store)
    //获取商城Id
    @JvmStatic
    @get:JvmName("mallUserId")
    val mallUserId=UserInfo("mallUserId",store)
    //用户权限
    @JvmStatic
    val userPermission = TypedCache<List<Int>>("userPermission", store, (object : TypeToken<List<Int>>() {}).type)

    //是否绑定微信
    @JvmStatic
    val wxBind=BooleanCache("wxBind",store)

    //用户的所有会员
    val allUserVips = TypedCache<List<UserVip>>("allUserVips",store, (object : TypeToken<List<UserVip>>() {}).type)

    val vipSettings = TypedCache<List<VipSetting>>("vipSettings", store, (object: TypeToken<List<VipSetting>>() {}).type)

    val toolServiceData = TypedCache<List<ToolServiceEntity>>("toolServiceData", store, (object: TypeToken<List<ToolServiceEntity>>() {}).type)

    //搜索历史
    val paintingSearchHistory = TypedCache<LinkedList<String>>("paintingSearchHistory", store, (object: TypeToken<LinkedList<String>>() {}).type)

    //搜索历史
    val distributionSearchKeyHistory = TypedCache<LinkedList<String>>("distributionSearchKeyHistory", store, (object: TypeToken<LinkedList<String>>() {}).type)
    /***********************************多语言相关*************************************/

    /**
     * 微信登录code 适用多语言
     */
    @JvmStatic
    @get:JvmName("loginWxCode")
    val loginWxCode=StringCache("loginWxCode",store)

    /**
     * 获取用户所有有效的vip列表
     */
    fun getValidVips(): List<UserVip>? {
        // Null when nothing is cached. Otherwise only entries whose vipStatus is 1 are kept, so
        // statuses [1, 0, 1] keep two.
        return allUserVips.get()?.filter { it.vipStatus == 1 }
    }

    fun findVipSetting(skuId: Int): VipSetting? {
        // Returns the first entry with the matching skuId, or null when the list is missing or has
        // no match.
        return vipSettings.get()?.filter { it.skuId == skuId }?.getOrNull(0)
    }

    fun findUserVip(skuId: Int): UserVip? {
        return allUserVips.get()?.filter { it.skuId == skuId }?.getOrNull(0)
    }

    /**
     * 该vipId是否为有效的会员
     */
    fun isVipActive(skuId: Int): Boolean {
        // Null-safe compare: a missing list, no match, or any status other than 1 all give false.
        return findUserVip(skuId)?.vipStatus == 1
    }

    /**
     * Does nothing unless logged in, so a second call in a row has no effect.
     */
    fun logout() {
        if (AppInfoCache.loginStatus.get()) {
            // 发送IM退出广播，退出IM登录
            sendImLogoutBroadcast()
            //登出时解绑TPNS
            TpnsBinder.unbind(
                userId.get(),
                AppInfoCache.pushRegId.get()
            )
            //推送登出
            PushRegistrar.reportOnExit(AppContextHolder.app)
            // The IM broadcast and TPNS unbind above run first because they read ids that clearAll
            // below erases. Once loginStatus is removed, userId returns the visitor
            // id.
            AppInfoCache.loginStatus.remove()
            // The visitor id is read before clearAll and written back after it, so the device
            // keeps its visitor identity and the next userId read parses it.
            val visitId=visitId.get()
            clearAll()
            this.visitId.put(visitId)
            // 清空一些无需保存的数据
            DeviceCache.clearAll()

            // 登出时停止音频播放
            val intent = Intent().setClassName(
                AppContextHolder.app,
                "com.zenvetia.dailystudy.usercenter.ui.psychology.play.AudioPlayService"
            )
            // resolveService returns null when no installed service matches the explicit
            // component, so stopService is called only when the audio service exists.
            if (AppContextHolder.app.packageManager.resolveService(
                    intent,
                    0
                ) != null
            ) {
                // 服务存在
                AppContextHolder.app.stopService(intent)
            }
        }
    }

    /**
     * Erases only this store. AppInfoCache keys such as pushRegId, and the in-memory cachedId of
     * userId, are left as they are.
     */
    fun clearAll() {
        store.clearAll()
    }

    /**
     * Must run before clearAll because it reads imUserId. The id goes in the "bundleData" extra of
     * an intent that names only an action.
     */
    private fun sendImLogoutBroadcast() {
        val intent = Intent("com.zenvetia.nanshan.IM_LOGOUT_ACTION")
        intent.putExtra("bundleData", imUserId.get())
        AppContextHolder.app.sendBroadcast(intent)
    }

    /**
     * Renamed for the same reason as in AppInfoCache: a default getInstance() getter would clash
     * with the getInstance() function.
     */
    @get:JvmName("instance")

    val instance get() = this

    @JvmStatic
    fun getInstance() = this

    /**
     * This alias and the next return the same wrapper instances.
     */
    val allUserVipsPref get() = allUserVips

    val vipSettingsPref get() = vipSettings

    /**
     * Renamed to validVips() so it does not clash with getValidVips(). It refilters on each
     * access.
     */
    @get:JvmName("validVips")

    val validVips get() = getValidVips()

    @JvmStatic
    fun getUserId() = userId

    @JvmStatic
    fun getSiteId() = siteId

    @JvmStatic
    fun getOpenId() = openId

    @JvmStatic
    fun getUserIdValue() = userIdValue

    @JvmStatic
    fun getExtUserId() = extUserId

    @JvmStatic
    fun getVisitId() = visitId

    @JvmStatic
    fun getUserToken() = userToken

    @JvmStatic
    fun getAvatar() = avatar

    @JvmStatic
    fun getNickName() = nickName

    @JvmStatic
    fun getPhone() = phone

    @JvmStatic
    fun getLoginPhone() = loginPhone

    @JvmStatic
    fun getSignature() = signature

    @JvmStatic
    fun getMallUserId() = mallUserId

    @JvmStatic
    fun getLoginWxCode() = loginWxCode

    @JvmStatic
    fun getImUserId() = imUserId

    @JvmStatic
    fun getImUserSig() = imUserSig

    /**
     * Returns the same phone wrapper as getPhone().
     */
    @JvmStatic
    fun getUserPhone() = phone
}
