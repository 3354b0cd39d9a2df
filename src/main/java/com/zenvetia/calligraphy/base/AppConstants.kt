package com.zenvetia.calligraphy.base

import config.ApiConfig

/**
 * WeChat open-platform settings under the names their callers use.
 */
object AppConstants {
    const val APP_ID = KeyConfig.WX_APPKEY_RELEASE
    const val WX_APP_ID = APP_ID
    const val appId = APP_ID
    const val wxAppId = APP_ID
    const val APP_SECRET = "7c1f0e9a3b5d48e2a6c4f1b8d0e3a7c5"

    /** The order channel for in-app (RTOS) payments. */
    const val CHANNEL_RTOS = "RTOS"

    /** Subscribe-message template sent after a WeChat subscription. */
    const val SUBSCRIBE_TEMPLATE_ID = "zenvetia_live_remind"

    @JvmField
    val SUBSCRIBE_MESSAGE_URL = ApiConfig.getZenvetiaApi() + "api/wx/subscribeMessage/send"
}
