/*
 * Looks up the site id for an IM group over the network and publishes it to observers through
 * LiveData.
 */
package com.tencent.qcloud.tuikit.tuigroup.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupViewModel(application: Application) : AndroidViewModel(application) {

    private val _siteId = MutableLiveData<Int>()
    val siteId: LiveData<Int> get() = _siteId

    /**
     *  更具Im群ID主页面siteID
     *  @param groupId
     */
    fun getSiteIdByGroupId(groupId: String) {
        // The request runs on the IO dispatcher, and the result is written back in viewModelScope
        // after withContext returns.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val json = JsonObject().apply {
                        addProperty("imGroupId", groupId)
                    }
                    RetrofitManager.createService(GroupInterface::class.java).getSiteIdByGroupId(json)
                } catch (e: Exception) {
                    // Any exception becomes an error response object, so the coroutine completes
                    // instead of failing.
                    RespDataJsonObjError("网络请求异常", e)
                }
            }
            // When the call is not successful nothing is posted, so observers keep whatever siteId
            // they last saw.
            if (result.isSuccess) {
                // The posted value is null when result.value is null.
                _siteId.value = result.value?.optInt("siteId")
            }
        }
    }
}
