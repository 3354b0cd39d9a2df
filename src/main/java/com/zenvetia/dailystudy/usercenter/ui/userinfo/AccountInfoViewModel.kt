/*
 * Backs the account screen. The request methods launch a coroutine in the view model scope, build
 * a request body and call the account service on the IO dispatcher, and most of them turn a thrown
 * exception into a fallback response. Back on the main thread, each result is posted to one of the
 * LiveData fields, or shown as a warning toast with the response error. Observers read those
 * fields through the getter functions. The login-region state in the app cache decides what SMS
 * requests send, and visitor login writes the new id back to the user cache.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.push.PushRegistrar
import app.push.TpnsBinder
import app.resources.RawRes
import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import app.storage.UserCache
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.tencent.bugly.crashreport.CrashReport
import testing.TestFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AccountInfoViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The JVM getter name is changed so that it doesn't clash with the explicit getLogOffResult()
     * function below, which has the same JVM signature; the next three fields do the same for
     * their getters.
     */
    @get:JvmName("logOffResultData")
    val logOffResult = MutableLiveData<Boolean>()
    @get:JvmName("phoneChangedResultData")
    val phoneChangedResult = MutableLiveData<Boolean>()
    @get:JvmName("smsSentResultData")
    val smsSentResult = MutableLiveData<Boolean>()
    @get:JvmName("tokenExpiredResultData")
    val tokenExpiredResult = MutableLiveData<Boolean>()
    /**
     * This field is private and exposed only through getMessage(), and checkToken is its only
     * writer.
     */
    private val message = MutableLiveData<String>()
    /**
     * For an abroad login this returns the second comma-separated part of the stored country code,
     * so "A,B" gives "B"; otherwise it returns an empty string. The stored value needs a comma, or
     * the index access throws.
     */
    private fun getAreaCode(): String {
        return if (AppInfoCache.getLoginIsAbroad().get()) {
            AppInfoCache.getLoginCountryCode().get().split(",")[1]
        } else {
            ""
        }
    }

    fun changePhone(oldPhone: String, newPhone: String) {
        viewModelScope.launch {
            // The catch below turns any exception raised inside this block into an error bean, so
            // the code after withContext always receives a response.
            val respBean = withContext(Dispatchers.IO) {
                try {
                    val obj = JSONObject()
                    obj.put("oldPhone", oldPhone)
                    obj.put("newPhone", newPhone)
                    RetrofitManager
                        .createService(AccountApi::class.java).changePhone(obj)
                } catch (e: Exception) {
                    RespDataJavaBeanError<Boolean>("变更手机号失败")

                }
            }
            // Success only ever posts true; a failure posts nothing to the field and shows the
            // response error as a toast instead.
            if (respBean.isSuccess) {
                phoneChangedResult.value = true
            } else {
                ToastUtils2.showToast(
                    getApplication(),
                    RawRes.json_warning,
                    respBean.error,
                )
            }
        }
    }

    fun checkSMS(phone: String, verifyCode: String) {
        viewModelScope.launch {
            val respBean = withContext(Dispatchers.IO) {
                try {
                    val obj = JSONObject()
                    obj.put("phone", phone)
                    obj.put("verifyCode", verifyCode)
                    RetrofitManager
                        .createService(AccountApi::class.java).checkSMS(obj)
                } catch (e: Exception) {
                    RespDataJavaBeanError<JSONObject>("验证码错误")

                }
            }
            if (respBean.isSuccess) {
                tokenExpiredResult.value = true
            } else {
                ToastUtils2.showToast(
                    getApplication(),
                    RawRes.json_warning,
                    respBean.error,
                )
            }
        }
    }

    fun checkToken() {
        viewModelScope.launch {
            val respBean = withContext(Dispatchers.IO) {
                try {
                    val obj = JSONObject()
                    // toInt() throws if the stored user id isn't numeric, and that lands in the
                    // catch below.
                    obj.put("userId", UserCache.getUserId().get().toInt())
                    obj.put("userToken", UserCache.getUserToken().get())
                    RetrofitManager
                        .createService(AccountApi::class.java).checkToken(obj)
                } catch (e: Exception) {
                    // a failed request counts as a valid token
                    RespDataJavaBean<Boolean>(200, "", true)
                }
            }


            // The expiry message is posted only when the server answers 200 with data false, so
            // any other reply posts nothing. It is also held back while the test screen reports
            // the MODIFY_USER_ID flag as recently modified.
            if (respBean.code == 200) {
                if (respBean.data == false) {
                    if (OnlyForTestActivity.isRecentlyModified(TestFlag.MODIFY_USER_ID).not()) {
                        message.value = "登录状态已过期，请重新登录"
                    }
                }
            }
        }
    }

    /**
     * This getter and the ones below return the mutable fields typed as read-only LiveData.
     */
    fun getPhoneChangedResult(): LiveData<Boolean> {
        return phoneChangedResult
    }

    fun getTokenExpiredResult(): LiveData<Boolean> {
        return tokenExpiredResult
    }

    fun getMessage(): LiveData<String> {
        return message
    }

    fun getLogOffResult(): LiveData<Boolean> {
        return logOffResult
    }

    fun getSmsSentResult(): LiveData<Boolean> {
        return smsSentResult
    }

    fun sendSMS(phone: String) {
        viewModelScope.launch {
            val respBean = withContext(Dispatchers.IO) {
                try {
                    val obj = JSONObject()
                    obj.put("phone", phone)
                    obj.put("nationalCode", getAreaCode())
                    // isInternal is 0 for an abroad login and 1 otherwise, which matches
                    // getAreaCode: the abroad case sends the code part, and the domestic case
                    // sends an empty string.
                    obj.put("isInternal", if (AppInfoCache.getLoginIsAbroad().get()) 0 else 1)
                    RetrofitManager
                        .createService(AccountApi::class.java).sendSMS(obj)
                } catch (e: Exception) {
                    RespDataJavaBeanError<JSONObject>("发送验证码失败")

                }
            }
            if (respBean.isSuccess) {
                smsSentResult.value = true
            } else {
                ToastUtils2.showToast(
                    getApplication(),
                    RawRes.json_warning,
                    respBean.error,
                )
            }
        }
    }

    fun userLogOff() {
        viewModelScope.launch {
            val respBean = withContext(Dispatchers.IO) {
                try {
                    val obj = JSONObject()
                    obj.put("userId", UserCache.getUserId().get().toInt())
                    RetrofitManager
                        .createService(AccountApi::class.java).userLogOff(obj)
                } catch (e: Exception) {
                    RespDataJavaBeanError<Boolean>("用户注销失败")

                }
            }
            // This posts true only for response code 200; any other code posts false, so observers
            // see every outcome.
            logOffResult.value = respBean.code == 200
        }
    }

    fun visitorLogin() {
        // The request runs only when no visit id is stored yet; if an id already exists, the
        // method returns before anything is launched.
        if (TextUtils.isEmpty(UserCache.getVisitId().get())) {
        } else {
            return
        }
        viewModelScope.launch {
            val respBean = withContext(Dispatchers.IO) {
                try {
                    RetrofitManager
                        .createService(AccountApi::class.java).visitorLogin()
                } catch (e: Exception) {
                    RespDataJavaBeanError<JSONObject>("游客登录失败")

                }
            }
            if (respBean.isSuccess) {
                // The id falls back to -1 when data is null or lacks tempUserId, and that -1 is
                // then stored, reported and bound like any other id.
                val tempUserId: Int = respBean.data?.optInt("tempUserId", -1) ?: -1
                // Once the id is stored here, later visitorLogin calls return early.
                UserCache.getVisitId().set(tempUserId.toString())

                CrashReport.setUserId(tempUserId.toString())
                val application = getApplication<Application>()
                // The device is registered for push, and the visitor id is bound to the push
                // registration id as it is stored at this moment.
                PushRegistrar.registerDevice(application)
                TpnsBinder.bind(tempUserId, AppInfoCache.getPushRegId().get())
            }
        }
    }

    /** The announcement the home screen shows, from the configuration call (keyName APP_ANNOUNCEMENT). */
    val announcement = MutableLiveData<String>()

    fun fetchAnnouncement() {
        // There is no try/catch here: request exceptions go to the coroutine error handler, and
        // the announcement keeps its previous value.
        viewModelScope.launch(com.zenvetia.calligraphy.utils.CoroutineErrorHandler.handler) {
            val config = withContext(Dispatchers.IO) {
                val body = com.google.gson.JsonObject().apply { addProperty("keyName", "APP_ANNOUNCEMENT") }
                RetrofitManager.createService(com.zenvetia.dailystudy.DailyStudyApi::class.java).getBaseConfig(body)
            }
            // Only a non-empty content string replaces the announcement; null data, a missing key
            // or an empty string leaves the current value unchanged.
            config.data?.get("content")?.asString?.takeIf { it.isNotEmpty() }?.let { announcement.value = it }
        }
    }
}
