/*
 * Holds two station recommendation lists as LiveData and lets the user follow several stations in
 * one request. Each public method starts a coroutine in viewModelScope and calls a private suspend
 * helper. The helper runs the Retrofit call on the IO dispatcher and turns any exception into an
 * error response. Back on the main thread, the result is published to its LiveData. A successful
 * follow sends an app-wide broadcast instead.
 */
package com.zenvetia.applogic.home

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.applogic.home.bean.StationRecommendBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StationRecommendModel(application: Application) : AndroidViewModel(application) {

    //推荐分站列表
    private val stationRecommends = MutableLiveData<List<StationRecommendBean>>()
    fun getStationRecommends(): LiveData<List<StationRecommendBean>> = stationRecommends

    //首页推荐分站列表
    private val homeRecommends = MutableLiveData<List<StationRecommendBean>>()
    fun getHomeRecommends(): LiveData<List<StationRecommendBean>> = homeRecommends


    /***
     * 批量关注站点
     */
    fun focusStation(checkList: List<StationRecommendBean>) {
        // The coroutine is tied to the ViewModel, so clearing the ViewModel cancels any request
        // still running.
        viewModelScope.launch {
            val jsonBody = JsonObject()
            val jsonArray = JsonArray()
            // Selected sites 5 and 9 give the body {"siteIds":[5,9]}. An empty selection still
            // sends an empty array.
            checkList.map {
                jsonArray.add(it.siteId)
            }
            jsonBody.add("siteIds", jsonArray)
            val respData = focusStationReq(jsonBody)
            // Comparing with true also rejects a null value, so only an explicit true answer
            // triggers the broadcast.
            if (respData.isSuccess() && (respData.value == true)) {
                // The action string lets any receiver registered for it reload station data. The
                // extra names this recommendation flow as the sender.
                val intent = Intent("com.zenvetia.app.STATION_NEED_REFRESH_ACTION")
                intent.putExtra("bundleData", "stationRecommend")
                getApplication<Application>().sendBroadcast(intent)
            }
        }
    }

    private suspend fun focusStationReq(jsonBody: JsonObject): RespDataJavaBean<Boolean> {
        // The network call runs on IO, and withContext hands the result back to the launching
        // main-thread coroutine.
        return withContext(Dispatchers.IO) {
            try {
                val service = RetrofitManager.createService(
                    StationApiService::class.java
                )
                service.batchAttention(jsonBody)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常", e)
            }
        }
    }

    fun getHomeRecommend() {
        viewModelScope.launch {
            val resp = getHomeRecommendReq()
            if (resp.isSuccessDataNotEmpty()) {
                homeRecommends.value = resp.getValue()
            } else {
                // A failed or empty response publishes an empty list rather than keeping the old
                // one, so observers always get an update.
                homeRecommends.value = listOf()
            }
        }
    }

    private suspend fun getHomeRecommendReq(): RespDataJavaBean<List<StationRecommendBean>> {
        return withContext(Dispatchers.IO) {
            try {
                val service = RetrofitManager.createService(
                    StationApiService::class.java
                )
                // The recommend endpoint is sent an empty JSON object {}.
                val jsonBody = JsonObject()
                service.getRecommend(jsonBody)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常", e)
            }
        }
    }

    /***
     * 获取推荐分站列表
     */
    fun getData() {
        viewModelScope.launch {
            val resp = getStationRecommendReq()
            if (resp.isSuccessDataNotEmpty()) {
                stationRecommends.value = resp.getValue()
            } else {
                // Same empty-list fallback as the home list.
                stationRecommends.value = listOf()
            }
        }
    }

    private suspend fun getStationRecommendReq(): RespDataJavaBean<List<StationRecommendBean>> {
        return withContext(Dispatchers.IO) {
            try {
                val service = RetrofitManager.createService(
                    StationApiService::class.java
                )
                val jsonBody = JsonObject()
                service.getStarList(jsonBody)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常", e)
            }
        }
    }


}
