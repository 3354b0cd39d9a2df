/*
 * Sends the account requests (SMS code, code check, password, phone, token, wxLogin, phone binding
 * and password reset) to the user API and reports each outcome through a LoginView. Each request
 * is built with HttpManager on a path under /userApi/ with the apiPrefix segment and is posted as
 * JSON. Each success callback compares the response code with USER_API_SUCCESS_CODE; on a mismatch
 * it hands the server msg, or a fixed text, to showError. Accounts of existing users go to
 * loginProcess, which caches ids and the token and then finishes the login in the view's lifecycle
 * scope. wxLogin caches the openId that bindPhone sends, so wxLogin has to run first.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import android.content.Intent
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppConstants
import com.zenvetia.calligraphy.base.LoginActions
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.dailystudy.CommonConfigManager
import com.zenvetia.dailystudy.usercenter.launching.bean.AccountInfoEntity
import com.tencent.bugly.crashreport.CrashReport
import http.HttpManager
import kotlinx.coroutines.launch
import config.ApiConfig
import util.JsonUtils
import network.ResponseCallback
import okhttp3.Call
import org.json.JSONObject
import app.push.PushRegistrar
import app.push.TpnsBinder
import app.storage.AppInfoCache
import app.storage.UserCache
import java.net.SocketTimeoutException

/**
 * Calls made through view?. are skipped when view is null. context and handleError dereference it
 * with !!, so they need a non-null view.
 */
open class LoginBasePresenter(private var view: LoginView?) {
    val context: Context get() = view!!.getContext()

    /**
     * Chooses the path segment after /userApi/: "uc" when AppConfig.isSiteApp is true, else "api".
     * For example, sendSmsCode on a site app posts to /userApi/uc/bfUser/login/sendVverifyCode.
     */
    val apiPrefix get() = if (AppConfig.isSiteApp) "uc" else "api"

    /**
     * This is empty for a domestic login. When the login is abroad, the stored country code is
     * split on commas and the second piece is sent, so "a,b" gives "b". The stored value must
     * contain a comma, because index 1 is read without a check.
     */
    val nationalCode: String get() = if (AppInfoCache.loginIsAbroad.get()) {
        AppInfoCache.loginCountryCode.get().split(",")[1]
    } else {
        ""
    }

    /**
     * This is the shared last step for each flow that yields an existing account. Push setup and
     * the caches are written at once in the network callback: a missing id is stored as 0 and a
     * missing token as an empty string. Login status, config loading and the view callback follow
     * in a coroutine. If getLifecycleScope returns null, that coroutine is never launched and
     * onLoginFinished is not called.
     */
    private fun loginProcess(entity: AccountInfoEntity) {
        // 初始化推送
        PushRegistrar.initPush(context)
        // 绑定推送
        TpnsBinder.bind(entity.userId ?: 0, AppInfoCache.pushRegId.get())
        CrashReport.setUserId(entity.extUserId?.toString() ?: "0")
        UserCache.extUserId.set(entity.extUserId ?: 0)
        UserCache.userId.set(entity.userId ?: 0)
        UserCache.userToken.set(entity.userToken ?: "")
        view?.getLifecycleScope()?.launch(CoroutineErrorHandler.handler) {
            // Logged in before the config requests, so that they go out under the new user's id
            // (UserCache.userId gives the visitor id while logged out).
            AppInfoCache.loginStatus.set(true)
            try {
                // Only a true result from the config request also sends the login-success
                // broadcast.
                if (CommonConfigManager.allConfigReq(true)) {
                    // If the status no longer reads true after the config request, it is restored
                    // so that the broadcast goes out with the user logged in.
                    if (!AppInfoCache.loginStatus.get()) {
                        AppInfoCache.loginStatus.set(true)
                    }
                    context.sendBroadcast(Intent(LoginActions.loginSuccessAction))
                    view?.onLoginFinished()
                } else {
                    AppInfoCache.loginStatus.set(true)
                    view?.onLoginFinished()
                }
            } catch (e: Exception) {
                // Any Exception from the config request ends like a false result: status true and
                // onLoginFinished, with no broadcast.
                e.printStackTrace()
                AppInfoCache.loginStatus.set(true)
                view?.onLoginFinished()
            }
        }
    }

    /**
     * Requests a verification code for mobile. Besides nationalCode it sends isInternal, which is
     * 1 for a domestic login and 0 when abroad.
     */
    fun sendSmsCode(mobile: String) {
        val path = "/userApi/${apiPrefix}/bfUser/login/sendVverifyCode"

        HttpManager.newRequest()
                .url(ApiConfig.getZenvetiaApi(), path)
                .put("phone", mobile)
                .put("nationalCode", nationalCode)
                .put("isInternal", if (!AppInfoCache.loginIsAbroad.get()) 1 else 0)
                .postJson()
                .build()
                .enqueue(object : ResponseCallback {
                    override fun onError(call: Call?, e: Exception?, requestCode: Int) {
                        handleError(e, "发送失败")
                    }

                    override fun onSuccess(response: JSONObject?, requestCode: Int) {
                        // A null response makes the left side null, which differs from the success
                        // code, so it lands here and showError receives null. Otherwise msg is
                        // shown, and the fixed text stands in when msg is absent.
                        if (response?.optInt("code") != RespBase.USER_API_SUCCESS_CODE) {
                            view?.showError(response?.optString("msg", "发送失败"))
                        } else {
                            // The data field is shown as a toast only when PhoneUtils.isDebugMode
                            // is true; onSmsSent is called either way.
                            if (PhoneUtils.isDebugMode(context)) {
                                ToastUtils2.showToast(response.optString("data"))
                            }
                            view?.onSmsSent()
                        }

                    }
                })
    }

    /**
     * Only asks the server to check the code. A match calls onVerifySuccess, and nothing is logged
     * in or cached.
     */
    fun checkVerifyCode(mobile: String, verifyCode: String) {
        val path = "/userApi/${apiPrefix}/bfUser/login/checkVerifyCode"
        HttpManager.newRequest()
                .url(ApiConfig.getZenvetiaApi(), path)
                .put("phone", mobile)
                .put("verifyCode", verifyCode)
                .postJson()
                .build()
                .enqueue(object : ResponseCallback {
                    override fun onError(call: Call?, e: Exception?, requestCode: Int) {
                        handleError(e, "验证码输入错误")
                    }

                    override fun onSuccess(response: JSONObject?, requestCode: Int) {
                        if (response?.optInt("code") != RespBase.USER_API_SUCCESS_CODE) {
                            view?.showError(response?.optString("msg", "验证码输入错误"))
                        } else {
                            view?.onVerifySuccess()
                        }
                    }
                })
    }

    /**
     * Unlike sendSmsCode, this sends no nationalCode or isInternal.
     */
    fun passwordLogin(mobile: String, password: String) {
        val path = "/userApi/${apiPrefix}/bfUser/login/cipherLogin"
        HttpManager.newRequest()
                .url(ApiConfig.getZenvetiaApi(), path)
                .put("phone", mobile)
                .put("password", password)
                .postJson()
                .build()
                .enqueue(object : ResponseCallback {
                    override fun onError(call: Call?, e: Exception?, requestCode: Int) {
                        handleError(e, "登录失败")
                    }

                    override fun onSuccess(response: JSONObject?, requestCode: Int) {
                        if (response?.optInt("code") != RespBase.USER_API_SUCCESS_CODE) {
                            view?.showError(response?.optString("msg", "登录失败"))
                        } else {
                            // When fromJson returns null, the callback returns with no view call
                            // at all, neither showError nor onLoginFinished.
                            val entity = JsonUtils.fromJson(response.optJSONObject("data"), AccountInfoEntity::class.java) ?: return
                            loginProcess(entity)
                        }
                    }
                })
    }

    /**
     * A successful response can mark the account as new, and then the phone goes to onNewUserPhone
     * instead of loginProcess.
     */
    fun loginByPhone(mobile: String, verifyCode: String) {
        val path = "/userApi/${apiPrefix}/bfUser/login/loginByPhoneForApp"

        HttpManager.newRequest()
                .url(ApiConfig.getZenvetiaApi(), path)
                .put("phone", mobile)
                .put("verifyCode", verifyCode)
                .postJson()
                .build()
                .enqueue(object : ResponseCallback {
                    
                    override fun onError(call: Call?, e: Exception?, requestCode: Int) {
                        handleError(e, "登录失败")
                    }
                    
                    override fun onSuccess(response: JSONObject?, requestCode: Int) {
                        if (response?.optInt("code") != RespBase.USER_API_SUCCESS_CODE) {
                            view?.showError(response?.optString("msg", "登录失败"))
                        } else {
                            val data = response.optJSONObject("data") ?: return
                            val entity = JsonUtils.fromJson(data, AccountInfoEntity::class.java)
                                    ?: return
                            // Only isNewUser == 1 counts as new. A value of 0 or null goes to
                            // loginProcess, while 1 goes to onNewUserPhone with the phone or an
                            // empty string.
                            if (entity.isNewUser != 1) {
                                //非新用户
                                loginProcess(entity)
                            } else {
                                view?.onNewUserPhone(entity.phone ?: "")
                            }
                        }
                    }
                })
    }

    /**
     * Sends the openId that wxLogin cached when isBindPhone was not 1. Called before that, it
     * sends whatever openId UserCache already holds.
     */
    fun bindPhone(mobile: String) {
        val path = "/userApi/${apiPrefix}/bfUser/login/bindPhone"

        HttpManager.newRequest()
                .url(ApiConfig.getZenvetiaApi(), path)
                .putString("appId", AppConstants.APP_ID)
                .put("phone", mobile)
                .put("openId", UserCache.openId.get())
                .put("nationalCode", nationalCode)
                .postJson()
                .build()
                .enqueue(object : ResponseCallback {
                    override fun onError(call: Call?, e: Exception?, requestCode: Int) {
                        handleError(e, "绑定手机号失败")
                    }

                    override fun onSuccess(response: JSONObject?, requestCode: Int) {
                        if (response?.optInt("code") != RespBase.USER_API_SUCCESS_CODE) {
                            view?.showError(response?.optString("msg", "绑定手机号失败"))
                        } else {
                            val entity = JsonUtils.fromJson(response.optJSONObject("data"), AccountInfoEntity::class.java)
                                    ?: return
                            // Same split as in loginByPhone: only isNewUser == 1 skips
                            // loginProcess.
                            if (entity.isNewUser != 1) {
                                loginProcess(entity)
                            } else {
                                view?.onNewUserPhone(entity.phone ?: "")
                            }
                        }
                    }
                })
    }

    /**
     * Sets a new password with isNeedCheckUser false. On success it logs in directly with the
     * account returned in data.
     */
    fun resetPassword(mobile: String, password: String) {

        val path = "/userApi/${apiPrefix}/bfUser/login/cipherReset"
        HttpManager.newRequest()
                .url(ApiConfig.getZenvetiaApi(), path)
                .put("phone", mobile)
                .put("newPassWord", password)
                .put("nationalCode", nationalCode)
                .put("isInternal", if (!AppInfoCache.loginIsAbroad.get()) 1 else 0)
                .put("isNeedCheckUser", false)
                .postJson()
                .build()
                .enqueue(object : ResponseCallback {
                    override fun onError(call: Call?, e: Exception?, requestCode: Int) {
                        handleError(e, "设置密码失败")
                    }

                    override fun onSuccess(response: JSONObject?, requestCode: Int) {
                        if (response?.optInt("code") != RespBase.USER_API_SUCCESS_CODE) {
                            view?.showError(response?.optString("msg", "设置密码失败"))
                        } else {
                            val data = response.optJSONObject("data") ?: return
                            val entity = JsonUtils.fromJson(data, AccountInfoEntity::class.java)
                                    ?: return
                            loginProcess(entity)
                        }
                    }
                })
    }

    /**
     * Trades a login token for an account. isNewUser is not read here, so every parsed account
     * goes to loginProcess.
     */
    fun oneKeyLogin(token: String) {

        val path = "/userApi/${apiPrefix}/bfUser/login/disposableLogin"
        HttpManager.newRequest()
                .url(ApiConfig.getZenvetiaApi(), path)
                .put("loginToken", token)
                .postJson()
                .build()
                .enqueue(object : ResponseCallback {
                    override fun onError(call: Call?, e: Exception?, requestCode: Int) {
                        handleError(e, "登录失败")
                    }

                    override fun onSuccess(response: JSONObject?, requestCode: Int) {
                        // A null or empty object (length below 1) is reported as a failure before
                        // code or data are read.
                        if ((response?.length() ?: 0) < 1) {
                            view?.showError("登录失败")
                            return
                        }
                        if (response?.optInt("code") != RespBase.USER_API_SUCCESS_CODE) {
                            view?.showError(response?.optString("msg", "登录失败"))
                        } else {
                            val data = response.optJSONObject("data") ?: return
                            val entity = JsonUtils.fromJson(data, AccountInfoEntity::class.java)
                                    ?: return
                            loginProcess(entity)
                        }
                    }
                })
    }

    /**
     * Sends appId together with the code given to wxLogin. The response then decides between phone
     * binding, a new user and a full login.
     */
    fun wxLogin(wxCode: String) {
        val path = "/userApi/${apiPrefix}/bfUser/login/userLoginForApp"

        HttpManager.newRequest()
                .url(ApiConfig.getZenvetiaApi(), path)
                .putString("appId", AppConstants.APP_ID)
                .put("code", wxCode)
                .postJson()
                .build()
                .enqueue(object : ResponseCallback {
                    override fun onError(call: Call?, e: Exception?, requestCode: Int) {
                        handleError(e, "微信登录失败")
                    }

                    override fun onSuccess(response: JSONObject?, requestCode: Int) {
                        if (response?.optInt("code") != RespBase.USER_API_SUCCESS_CODE) {
                            view?.showError(response?.optString("msg", "微信登录失败"))
                        } else {
                            val entity = JsonUtils.fromJson(response.optJSONObject("data"), AccountInfoEntity::class.java)
                                    ?: return
                            // When isBindPhone is anything but 1, the openId is cached for
                            // bindPhone and the view is asked to bind a phone. Only accounts that
                            // are already bound reach the isNewUser check.
                            if (entity.isBindPhone != 1) {
                                UserCache.openId.set(entity.openId ?: "")
                                view?.onNeedBindPhone()
                            } else {
                                if (entity.isNewUser != 1) {
                                    loginProcess(entity)
                                } else {
                                    view?.onNewUserPhone(entity.phone ?: "")
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Every request's onError comes here. A SocketTimeoutException is checked first, so a timeout
     * while offline still shows the timeout text. Other errors show the no-network text when
     * isNetworkAvailable is false, else defaultMessage. The method is open, so subclasses can
     * change this mapping.
     */
    open fun handleError(e: Exception?, defaultMessage: String) {
        val errorMessage = when {
            e is SocketTimeoutException -> "网络超时"
            !view!!.isNetworkAvailable() -> "网络未连接"
            else -> defaultMessage
        }
        view?.showError(errorMessage)
    }

    companion object
}
