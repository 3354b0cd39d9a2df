/*
 * Sends a password reset request for a phone number and reports the result to a listener that
 * extends VerificationView. resetPassword2 posts the phone number, the new password, the national
 * code and an internal flag as JSON. When the response code equals the user API success code, it
 * calls onResetSuccess. Otherwise it passes the server message, or a default failure text, to
 * showError. Transport errors go to handleError.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.text.TextUtils
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import http.HttpManager
import config.ApiConfig
import network.ResponseCallback
import okhttp3.Call
import org.json.JSONObject
import app.storage.AppInfoCache

class PasswordResetPresenter(private var listener: PasswordResetListener?) :
    VerificationCodePresenter(listener) {

    interface PasswordResetListener : VerificationView {
        fun onResetSuccess()
    }
    /**
     * 重置密码
     */
    fun resetPassword2(mobile: String, password: String) {
        // If the phone number or the password is empty, the method returns without sending a
        // request and without calling the listener.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) return
        HttpManager.newRequest().url(ApiConfig.getZenvetiaApi(), "/userApi/${apiPrefix}/bfUser/login/cipherReset")
            .param("phone", mobile)
            .param("newPassWord", password)
            .param("nationalCode", nationalCode)
            .param("isInternal", if (!AppInfoCache.loginIsAbroad().get()) 1 else 0)
            .param("isNeedCheckUser", true)
            .postJson().build().execute(object : ResponseCallback {
                override fun onError(call: Call, e: Exception, id: Int) {
                    handleError(e, "设置密码失败")
                }

                override fun onResponse(objectJson: JSONObject?, id: Int) {
                    if (objectJson?.optInt("code") == RespBase.USER_API_SUCCESS_CODE) {
                        listener?.onResetSuccess()
                    } else {
                        listener?.showError(objectJson?.optString("msg", "设置密码失败"))
                    }
                }
            })
    }
 
}
