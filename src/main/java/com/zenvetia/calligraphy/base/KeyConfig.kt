package com.zenvetia.calligraphy.base

import config.ApiConfig

/**
 * The app's keys and fixed addresses; AppConfig and AppConstants hand them on under other names.
 */
object KeyConfig {
    /** WeChat app id of the release build. */
    const val WX_APPKEY_RELEASE = "wx5e0c7a19d3b2f684"

    /** The brand the backend serves this app as. */
    const val APP_BRAND_KEY = "zenvetia_app"

    /** The app's name in statistics and push registration. */
    const val STATISTICS_CHANNEL_CODE = "zenvetia_android"

    /** The recharge agreement page. */
    val CHARGE_PROTOCOL_URL: String get() = ApiConfig.baseUrl + "/h5/protocol/charge.html"
}
