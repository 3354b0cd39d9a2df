/*
 * Loads one station's detail and sends like or unlike requests, running each network call on the
 * IO dispatcher. loadStationInfoDetail launches a coroutine that builds a siteId body, waits for
 * the detail response and publishes into two LiveData fields that screens read through the
 * getters. likeStation instead suspends and returns the response to its caller. Both private
 * request methods turn exceptions into error response objects.
 */
package com.zenvetia.applogic.home

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import com.google.gson.JsonObject
import com.zenvetia.applogic.home.bean.StationInfoDetailBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class StationInfoViewModel : ViewModel() {

    /**
     * 数据加载job
     */
    private var loadJob: Job? = null
    private val stationInfoDetail = MutableLiveData<StationInfoDetailBean>()
    private val loadCompleted = MutableLiveData<Boolean>()

    /**
     * 请求数据
     */
    private suspend fun requestStationInfoDetail(obj: JsonObject): RespDataJavaBean<StationInfoDetailBean> =
        withContext(Dispatchers.IO) {
            // Any exception from creating the service or making the call is returned as a
            // RespDataJavaBeanError holding it, so callers check the response instead of catching.
            try {
                val apiService = RetrofitManager.createService(StationApiService::class.java)
                apiService.getMasterDetail(obj)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常", e)
            }
        }

    /**
     * 点赞请求
     */
    private suspend fun requestLikeStation(obj: JsonObject) = withContext(Dispatchers.IO) {
        try {
            val apiService = RetrofitManager.createService(StationApiService::class.java)
            apiService.thumbMaster(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            RespDataJsonObjError("网络请求异常", e)
        }
    }

    fun getLoadCompletedLiveData(): LiveData<Boolean> = loadCompleted

    fun getStationInfoDetailLiveData(): LiveData<StationInfoDetailBean> = stationInfoDetail

    /**
     * 加载
     */
    fun loadStationInfoDetail(stationId : Int) {
        // 已有的任务仍在运行时先取消
        if (loadJob != null && loadJob?.isActive == true) {
            // Cancelling an active earlier load before starting a new one means loadJob tracks
            // only the newest call's coroutine.
            loadJob?.cancel()
        }

        // viewModelScope ties the job to this ViewModel and resumes on the main thread after the
        // IO call, where setting value directly is allowed.
        loadJob = viewModelScope.launch(
            CoroutineErrorHandler.handler) {
            val obj = JsonObject()
            obj.addProperty("siteId", stationId)

            val bean = requestStationInfoDetail(obj)
            // The detail is published only when isSuccessDataNotNull passes; otherwise observers
            // keep the previous value.
            if (bean.isSuccessDataNotNull()) {
                stationInfoDetail.value = bean.data!!
            }
            // This is set on success and failure alike, and nothing here sets it back to false.
            loadCompleted.value = true
        }
    }

    suspend fun likeStation(like: Boolean, stationId :Int) : RespDataJsonObj {
        val obj = JsonObject()
        obj.addProperty("siteId", stationId)
        // For example, likeStation(true, 5) sends siteId 5 with type 1, and like false sends type
        // 0.
        obj.addProperty("type", if (like) 1 else 0)

        return requestLikeStation(obj)
    }
}
