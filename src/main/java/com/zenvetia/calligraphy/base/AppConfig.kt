package com.zenvetia.calligraphy.base

import config.ApiConfig

/**
 * This build's variant switches and keys. Callers read them both as properties and as functions,
 * so each one that is read both ways stands under both forms.
 */
object AppConfig {

    /** A station's own app (paths under "uc") rather than the main app (paths under "api"). */
    @get:JvmName("siteApp")
    val isSiteApp: Boolean get() = false

    fun isSiteApp(): Boolean = isSiteApp

    /** The variant that opens on the discovery tab. */
    fun isHyApp(): Boolean = false

    @get:JvmName("wxLoginVisible")
    val isWxLoginVisible: Boolean get() = true

    fun isWxLoginVisible(): Boolean = isWxLoginVisible

    val isUserinfoWxBindVisible: Boolean get() = true

    fun isGiftCourseEnabled(): Boolean = true

    /** When above 0, only the membership with this sku is shown. */
    val onlyShowSku: Int get() = 0

    @get:JvmName("wxAppKeyRelease")
    val wxAppKeyRelease: String get() = KeyConfig.WX_APPKEY_RELEASE

    fun getWxAppKeyRelease(): String = wxAppKeyRelease

    @get:JvmName("brandKey")
    val brandKey: String get() = KeyConfig.APP_BRAND_KEY

    fun getBrandKey(): String = brandKey

    @get:JvmName("androidAppId")
    val androidAppId: String get() = ApiConfig.appKey

    fun getAndroidAppId(): String = androidAppId

    fun getAppId(): String = androidAppId

    /** The channel code orders are placed under, as the common request fields send it. */
    fun getAppTag(): String = "CS_APP_ANDROID"

    val statisticsChannelCode: String get() = KeyConfig.STATISTICS_CHANNEL_CODE

    val chargeProtocolUrl: String get() = KeyConfig.CHARGE_PROTOCOL_URL
}
