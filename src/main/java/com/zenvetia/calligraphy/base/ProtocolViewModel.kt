/*
 * Fetches the two protocol page links on demand and publishes them as LiveData for observers.
 * fetchProtocolUrls runs the configuration request on the IO dispatcher inside viewModelScope,
 * then sets both values once withContext returns, so the request is cancelled when the ViewModel
 * is cleared.
 */
package com.zenvetia.calligraphy.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.dailystudy.DailyStudyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The service and privacy protocol pages, read from the configuration call (keyName APP_PROTOCOL).
 * Both stay null until the call succeeds.
 */
class ProtocolViewModel : ViewModel() {
    val serviceProtocolUrl = MutableLiveData<String?>()
    val privacyProtocolUrl = MutableLiveData<String?>()

    fun fetchProtocolUrls() {
        viewModelScope.launch(CoroutineErrorHandler.handler) {
            // The request runs off the main thread, and the two value assignments below run after
            // withContext returns to the launch context.
            val config = withContext(Dispatchers.IO) {
                val body = JsonObject().apply { addProperty("keyName", "APP_PROTOCOL") }
                RetrofitManager.createService(DailyStudyApi::class.java).getBaseConfig(body)
            }
            // A failed response leaves the earlier values untouched, while a successful one
            // lacking a key sets that value to null.
            if (config.isSuccessDataNotNull) {
                serviceProtocolUrl.value = config.data?.get("serviceUrl")?.asString
                privacyProtocolUrl.value = config.data?.get("privacyUrl")?.asString
            }
        }
    }
}
