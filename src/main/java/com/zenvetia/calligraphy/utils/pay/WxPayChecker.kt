package com.zenvetia.calligraphy.utils.pay

import android.content.Context
import com.zenvetia.calligraphy.utils.WeChatInstallChecker

/**
 * Tells whether the given pay channel can be used; "FM_WEIXIN" needs WeChat installed.
 */
class WxPayChecker {

    fun isInstalled(context: Context?, channel: String): Boolean {
        if (context == null) return false
        return channel == "FM_WEIXIN" && WeChatInstallChecker.isWeChatInstalled(context)
    }

    fun check(context: Context?, channel: String): Boolean = isInstalled(context, channel)
}
