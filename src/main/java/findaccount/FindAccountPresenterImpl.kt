/*
 * Sends the recovery form and both kinds of code request to FindAccountView's backend as JSON
 * POSTs built with HttpRequest. Each answer turns into exactly one view call. Both paths sit under
 * /userApi/<prefix>/bfUser/login. A network error, or a reply code other than
 * RespBase.USER_API_SUCCESS_CODE, ends in a toast; success goes to the dialog or to the code
 * setter.
 */
package findaccount

import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import config.ApiConfig
import http.HttpManager
import network.ResponseCallback
import okhttp3.Call
import org.json.JSONObject

class FindAccountPresenterImpl(private val view: FindAccountView) : FindAccountPresenter {

    /**
     * This is a getter, so the prefix is read again for every request, and a change to
     * AppConfig.isSiteApp affects the next call.
     */
    private val apiPrefix get() = if (AppConfig.isSiteApp) "uc" else "api"

    override fun submitAccount(oldPhone: String, newPhone: String, name: String, idNumber: String, code: String, remark: String) {
        HttpManager.newRequest()
            .url(ApiConfig.getZenvetiaApi(), "/userApi/$apiPrefix/bfUser/login/findAccount")
            .put("oldPhone", oldPhone)
            .put("newPhone", newPhone)
            .put("userName", name)
            .put("idNumber", idNumber)
            .put("verifyCode", code)
            .put("remark", remark)
            .postJson()
            .build()
            .enqueue(object : ResponseCallback {
                override fun onError(call: Call?, e: Exception?, requestCode: Int) {
                    view.showToast("网络异常，请稍后重试")
                }

                override fun onSuccess(response: JSONObject?, requestCode: Int) {
                    val data = response?.optJSONObject("data")
                    // A null response makes the left side null, which is not the success code, so
                    // it gets the default toast; a success reply with no "data" object also ends
                    // here.
                    if (response?.optInt("code") != RespBase.USER_API_SUCCESS_CODE || data == null) {
                        view.showToast(response?.optString("msg", "提交失败") ?: "提交失败")
                    } else {
                        // optInt gives 0 when "dealResult" is absent, so such a reply shows dialog
                        // type 0, the same as a moved account; a missing "msg" becomes an empty
                        // string.
                        view.showErrorDialog(data.optInt("dealResult"), data.optString("msg"))
                    }
                }
            })
    }

    override fun sendSmsCode(phone: String) = sendCode(phone, 1)

    override fun sendVoiceCode(phone: String) = sendCode(phone, 2)

    /** type 1: SMS, 2: voice call. */
    private fun sendCode(phone: String, type: Int) {
        HttpManager.newRequest()
            .url(ApiConfig.getZenvetiaApi(), "/userApi/$apiPrefix/bfUser/login/sendFindAccountCode")
            .put("phone", phone)
            .put("type", type)
            .postJson()
            .build()
            .enqueue(object : ResponseCallback {
                override fun onError(call: Call?, e: Exception?, requestCode: Int) {
                    view.showToast("发送失败")
                }

                override fun onSuccess(response: JSONObject?, requestCode: Int) {
                    if (response?.optInt("code") != RespBase.USER_API_SUCCESS_CODE) {
                        view.showToast(response?.optString("msg", "发送失败") ?: "发送失败")
                    } else {
                        // This branch can only run with a non-null response, because a null one
                        // fails the check above. For example, "data": 4821 passes 4821; a missing
                        // or non-numeric "data" passes -9999 as given.
                        view.setErrorCode(response.optInt("data", -9999))
                    }
                }
            })
    }
}
