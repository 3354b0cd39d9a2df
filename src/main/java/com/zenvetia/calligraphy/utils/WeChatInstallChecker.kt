/*
 * Checks for WeChat in two ways. It first asks the WeChat SDK with the app's id, then falls back
 * to scanning installed packages for the WeChat package name, ignoring case. It can also start
 * WeChat through its launcher intent.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.text.TextUtils
import com.zenvetia.calligraphy.base.AppConstants
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatInstallChecker {

    /**
     * 检测微信是否安装
     */
    @JvmStatic
    fun isWeChatInstalled(mContext: Context): Boolean {
        val api = WXAPIFactory.createWXAPI(mContext, AppConstants.wxAppId)
        if (api.isWXAppInstalled) {
            return true
        }
        val packageManager = mContext.packageManager
        // Only packages the system lets this app see are listed.
        val pinfo = packageManager.getInstalledPackages(0)
        for (i in pinfo.indices) {
            val pn = pinfo[i].packageName
            if (!TextUtils.isEmpty(pn)) {
                if (pn.equals("com.tencent.mm", ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 打开微信应用程序
     *
     * @param mContext 上下文对象
     */
    fun openWeChat(mContext: Context?) {
        // A null context does nothing.
        if (mContext == null) return
        val intent = mContext.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        mContext.startActivity(intent)
    }
}
