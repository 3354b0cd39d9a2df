/*
 * Posts the appeal as one multipart form through an OkHttp RequestCall and turns the outcome into
 * a Callback call. The call is onNetworkError on a transport error, onSubmitSuccess when the JSON
 * reply's code equals RespBase.USER_API_SUCCESS_CODE, and onSubmitFailed otherwise.
 */
package presenter

import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zhy.http.okhttp.request.RequestCall
import config.ApiConfig
import network.ResponseCallback
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

/**
 * Sends an account appeal: the old phone and both photos of the ID card, as one multipart form.
 */
class EvaluationApi(private val callback: Callback) {

    interface Callback {
        fun onSubmitSuccess()
        fun onSubmitFailed()
        fun onNetworkError()
    }

    fun submitAppeal(oldMobile: String?, positive: File, negative: File) {
        // Site builds post under uc and others under api, e.g.
        // .../userApi/uc/bfUser/login/submitAppeal.
        val prefix = if (AppConfig.isSiteApp) "uc" else "api"
        val image = "image/*".toMediaType()
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("oldMobile", oldMobile.orEmpty())
            .addFormDataPart("positive", positive.name, positive.asRequestBody(image))
            .addFormDataPart("negative", negative.name, negative.asRequestBody(image))
            .build()
        // trimEnd drops a trailing slash of the base address so it does not join the path with a
        // double slash.
        val request = Request.Builder()
            .url(ApiConfig.getZenvetiaApi().trimEnd('/') + "/userApi/$prefix/bfUser/login/submitAppeal")
            .post(body)
            .build()
        RequestCall(request, 0).execute(object : ResponseCallback {
            override fun onError(call: Call?, e: Exception?, requestCode: Int) {
                callback.onNetworkError()
            }

            override fun onSuccess(response: JSONObject?, requestCode: Int) {
                // A null response counts as a failed submission, not a network error.
                if (response?.optInt("code") == RespBase.USER_API_SUCCESS_CODE) callback.onSubmitSuccess() else callback.onSubmitFailed()
            }
        })
    }
}
