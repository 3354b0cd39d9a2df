/*
 * On each click, opens a login screen through ARouter and passes actionType as the
 * "transmit_action" extra. Whether the one-click or the other route is used is decided at click
 * time, from AppInfoCache.canLoginFast. The click is not checked against the login status.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.storage.AppInfoCache

class LoginClickListener(private val actionType: Int, private val context: Context?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 在该点击事件里判断是否支持一键登录
        val path = if (AppInfoCache.canLoginFast.get()) {
            "/dailylogic/OneClickLoginActivity"
        } else {
            "/dailylogic/freeloginactivity"
        }
        ARouter.getInstance().build(path)
            .withInt("transmit_action", actionType)
            .navigation(context)
    }
}
