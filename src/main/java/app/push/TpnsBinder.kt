/*
 * Binds or unbinds a user's push token on the backend by posting userId, token, flag and device
 * type to one endpoint. bind and unbind differ only in the flag they pass, and the request is
 * enqueued asynchronously.
 */
package app.push

import app.request.ApiClient
import okhttp3.Call
import org.json.JSONObject
import config.ApiConfig
import network.ResponseCallback

object TpnsBinder {
    @JvmStatic
    fun bind(uid: Int, token: String?) {
        updateBinding(uid, token, "bind")
    }

    @JvmStatic
    fun unbind(uid: Int, token: String?) {
        updateBinding(uid, token, "unbind")
    }

    private fun updateBinding(uid: Int, token: String?, flag: String) {
        // A user id of 0 or a null or empty token sends nothing; any other id, negative ones
        // included, is posted.
        if (uid == 0 || token == null || token.isEmpty()) {
            return
        }
        val url = ApiConfig.getZenvetiaApi()
        ApiClient.newRequest()
            .forUrl(url, "/live/tpnsApi/userDevice")
            .param("userId", uid)
            .param("token", token)
            .param("flag", flag)
            .param("deviceType", "android")
            .post()
            .toCall()
            .enqueue(BindCallback())
    }

    private class BindCallback : ResponseCallback {
        override fun onSuccess(json: JSONObject?, id: Int) {
            val response = json?.toString()
            "response:$response"
        }

        override fun onError(call: Call?, e: Exception?, id: Int) {
        }
    }
}
