/*
 * Holds app-wide settings that outlive a login. Each field binds one key in a single MMKV store
 * named "AppInfo" to a typed wrapper: BooleanCache, LongCache, StringCache, UserInfo or
 * TypedCache. Apart from the in-memory copy inside userAuth, the object keeps no state of its own;
 * callers read and write through the wrappers. UserCache.logout reads loginStatus and pushRegId
 * here and removes loginStatus, but it clears only its own store, so the other keys here survive a
 * logout. The @JvmName getters and get-functions give Java callers static names without clashing
 * JVM signatures.
 */
package app.storage

import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import prefs.BooleanCache
import prefs.LongCache
import cache.StringCache
import cache.TypedCache
import cache.UserInfo

object AppInfoCache {

    /**
     * Mode 1 is MMKV's single-process mode, and the third argument is the crypt key. `!!` makes
     * initialization of the object fail if MMKV returns null, instead of keeping a null store.
     */
    private val store: MMKV = MMKV.mmkvWithID(
        "AppInfo", 1, "AppInfo"
    )!!
    //登录状态，true登录，false未登录
    @JvmStatic
    @get:JvmName("loginStatus")
    val loginStatus = BooleanCache("loginStatus",store)

    //设备唯一id
    @JvmStatic
    @get:JvmName("deviceUuid")
    val deviceUuid = LongCache("device_uuid",store)

    /**
     * 验证参数
     */
    @JvmStatic
    val userAuth= object : StringCache("user_auth",store){
        // In-memory copy of the stored auth value. @Volatile lets a value written on one thread be
        // seen by readers on other threads without entering the lock.
        @Volatile
        private var cachedValue: String? = null
        // Reads the store only while the copy is null. After that, every call returns the copy and
        // ignores its defaultValue, so a value written to the same key without going through this
        // put is not seen by this getter.
        override operator fun get(
            defaultValue: String,
        ): String {
            if (cachedValue == null) {
                synchronized(this){
                    cachedValue =  super.get(defaultValue)
                }
            }
            return cachedValue ?: "SP_userAuthDefaultValue"
        }

        // Writes the store before the copy, so the persisted value and the in-memory one end up
        // equal. After the first read, put is the only path that refreshes the copy.
        override fun put(value: String) {
            super.put(value)
            synchronized(this){
                cachedValue = value
            }
        }
    }

    /**
     * 是否可以获取到token，可以快速登陆
     */
    @JvmStatic
    @get:JvmName("canLoginFast")
    val canLoginFast= BooleanCache("isCanLoginFast",store)

    /**
     * The stored key keeps the spelling "latitudeLongtitude". Changing that string would leave
     * values already saved under it unread.
     */
    @JvmStatic
    @get:JvmName("latitudeLongitude")
    val latitudeLongitude=StringCache("latitudeLongtitude",store)


    //开启截屏录屏提示
    @JvmStatic
    val encryptStatus = BooleanCache("encryptStatus",store)

    //开启问照书截屏录屏提示
    @JvmStatic
    val questionEncryptStatus = BooleanCache("questionencryptStatus",store)

    //开启截屏录屏提示交互提示
    val videoScreenShotTips = BooleanCache("videoScreenShotTips",store)

    //是否请求过商城状态
    @JvmStatic
    val showMallEntry = BooleanCache("showMallEntry",store)

    //联名商城品牌Id
    @JvmStatic
    @get:JvmName("jointMallBrandId")
    val jointMallBrandId = UserInfo("jointMallBrandId",store)

    //api 商城品牌Id
    @JvmStatic
    @get:JvmName("apiMallBrandId")
    val apiMallBrandId = UserInfo("apiMallBrandId",store)

    //分享二维码
    @JvmStatic
    val appQrCode = StringCache("appQrCode",store)

    //开屏广告位广告信息
    val appAdOpenScreen = StringCache("appAdOpenScreen",store)

    /**
     * push的注册id
     */
    @JvmStatic
    @get:JvmName("pushRegId")
    val pushRegId=StringCache("push_regid",store)
    @JvmStatic
    @get:JvmName("brandPushToken")
    val brandPushToken=StringCache("brand_push_token",store)

    val showMarketGuideDialog = BooleanCache("showMarketGuideDialog",store)
    val showMarketGuideDate = LongCache("showMarketGuideDate",store)

    /**
     * The anonymous TypeToken subclass keeps the full HashSet<Int> type, which a plain class
     * literal would lose to erasure, so the saved set can be rebuilt with its element type.
     */
    val showedRecommendPaintingMsgIds = TypedCache<HashSet<Int>>("showedRecommendPaintingMsgIds", store, (object : TypeToken<HashSet<Int>>() {}).type)

    /**
     * 用户是否已经确认隐私协议
     */
    @JvmStatic
    @get:JvmName("confirmUserPrivacy")
    val confirmUserPrivacy = BooleanCache("confirm_user_privacy",store)

    /*****************************多语言相关缓存*****************************/
    @JvmStatic
    @get:JvmName("loginIsAbroad")
    val loginIsAbroad=BooleanCache("loginIsAbroad", store, false)

    /**
     * 登录国家&地区代码（多语言）默认值【HK,852】
     */
    @JvmStatic
    @get:JvmName("loginCountryCode")
    val loginCountryCode=StringCache("loginCountryCode",store, "HK,852")

    /**
     * The getter is renamed to instance() because its default JVM name, getInstance(), would clash
     * with the getInstance() function below.
     */
    @get:JvmName("instance")

    val instance get() = this

    @JvmStatic
    fun getInstance() = this

    /**
     * Alias that returns the same loginStatus wrapper object, not its current value.
     */
    val loginState get() = loginStatus

    /**
     * Renamed to loggedIn() because the default getter name, isLoggedIn(), would collide with the
     * isLoggedIn() function. Each login check here reads the store on every call.
     */
    @get:JvmName("loggedIn")

    val isLoggedIn: Boolean get() = loginStatus.get()

    @JvmStatic
    fun getLoginStatus() = loginStatus

    @JvmStatic
    fun getDeviceUuid() = deviceUuid

    @JvmStatic
    fun getCanLoginFast() = canLoginFast

    @JvmStatic
    fun getLatitudeLongitude() = latitudeLongitude

    @JvmStatic
    fun getJointMallBrandId() = jointMallBrandId

    @JvmStatic
    fun getApiMallBrandId() = apiMallBrandId

    @JvmStatic
    fun getPushRegId() = pushRegId

    @JvmStatic
    fun getBrandPushToken() = brandPushToken

    @JvmStatic
    fun getConfirmUserPrivacy() = confirmUserPrivacy

    @JvmStatic
    fun getLoginIsAbroad() = loginIsAbroad

    @JvmStatic
    fun getLoginCountryCode() = loginCountryCode

    /**
     * Gives the same answer as the isLoggedIn property and isLogin().
     */
    fun isLoggedIn(): Boolean = loginStatus.get()

    fun isLogin(): Boolean = loginStatus.get()
}
