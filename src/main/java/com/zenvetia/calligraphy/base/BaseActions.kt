package com.zenvetia.calligraphy.base

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.WeChatInstallChecker

/**
 * Actions shared by the login and web screens.
 */
object BaseActions {

    /**
     * Asks WeChat to authorise the login; WeChat answers through WXEntryActivity. Without WeChat
     * the user is told so and nothing is sent.
     */
    @JvmStatic
    fun startWxAuth(context: Context, state: String?) {
        if (!WeChatInstallChecker.isWeChatInstalled(context)) {
            ToastUtils2.showToast(context, "未安装微信")
            return
        }
        val api = WXAPIFactory.createWXAPI(context, AppConstants.wxAppId)
        api.registerApp(AppConstants.wxAppId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        api.sendReq(req)
    }

    /**
     * A tip for the user, as a toast.
     */
    @JvmStatic
    fun showTip(context: Context, message: String?) = ToastUtils2.showToast(context, message)

    @JvmStatic
    fun showTips(context: Context, message: String?) = showTip(context, message)

    @JvmStatic
    fun show(context: Context, message: String?) = showTip(context, message)
}
