/*
 * Logs the outcome of a statistics upload under StatisticsHelper's tag: errors, the raw response,
 * and then success when the response's code field is 20000, failure otherwise.
 */
package com.zenvetia.calligraphy.utils

import network.ResponseCallback
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject

class StatisticsUploadCallback : ResponseCallback {
    override fun onError(call: Call, e: java.lang.Exception, i: Int) {
        StatisticsHelper.tag.logD("realTimeUpload: error")
    }

    override fun onResponse(response: JSONObject, i: Int) {
        StatisticsHelper.tag.logD("realTimeUpload: $response")
        try {
            // optInt gives 0 for a missing or non-numeric code, so such responses are logged as
            // failed.
            if (response.optInt("code") == 20000) {
                StatisticsHelper.tag.logD("realTimeUpload: success")
            } else {
                StatisticsHelper.tag.logD("realTimeUpload: failed")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
