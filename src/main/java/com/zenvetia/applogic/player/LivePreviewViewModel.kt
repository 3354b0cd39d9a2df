/*
 * Loads a site's live previews and a course's reservation status from the server on an IO thread,
 * then posts the outcome to two LiveData streams that the UI observes. Each request builds a JSON
 * body holding the target id and the cached user id. It then calls the service and catches any
 * thrown exception, replacing it with an error response so the exception never escapes the
 * coroutine. Saving a reservation sends the same kind of body but posts nothing.
 */
package com.zenvetia.applogic.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.zenvetia.applogic.player.entity.PreviewQueryEntity
import com.zenvetia.applogic.station.entity.LivePreviewEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LivePreviewViewModel: ViewModel() {
    /**
     * The mutable holder stays private so only this view model posts values, while observers get
     * the read-only previewList view of it.
     */
    private val previewListLiveData = MutableLiveData<List<LivePreviewEntity>>()
    val previewList: LiveData<List<LivePreviewEntity>>
        get() = previewListLiveData

    private val reserveQueryLiveData = MutableLiveData<PreviewQueryEntity>()
    val reserveQuery: LiveData<PreviewQueryEntity>
        get() = reserveQueryLiveData

    fun getPreviewList(siteId: Int){
        viewModelScope.launch {
            // The request runs on the IO dispatcher. The LiveData value is then set after
            // withContext returns, back on the launching scope's dispatcher.
            val resp = withContext(Dispatchers.IO){
                try {
                    val requestJsonObject = JSONObject()
                    requestJsonObject.put("siteId", siteId)
                    requestJsonObject.put("userId", UserCache.getUserId().value)
                    val client = RetrofitManager.instance.createService(LivePreviewApi::class.java)
                    client.listPreviews(requestJsonObject)
                }catch (e: Exception){
                    RespDataJavaBeanError("get preview list failed!")
                }
            }
            // Both an unsuccessful response and a caught exception end here with null. Observers
            // therefore get null for failure, which is distinct from an empty list.
            if(resp.isSuccess()){
                previewListLiveData.value = resp.value
            }else{
                previewListLiveData.value = null
            }
        }
    }

    fun queryReserve(courseId : String){
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO){
                try {
                    val requestJsonObject = JSONObject()
                    requestJsonObject.put("courseId", courseId)
                    // The user id is read from UserCache at the moment of each call, so every
                    // request carries whatever user is cached then.
                    requestJsonObject.put("userId", UserCache.getUserId().value)
                    val client = RetrofitManager.instance.createService(LivePreviewApi::class.java)
                    client.queryPreview(requestJsonObject)
                }catch (e: Exception){
                    RespDataJavaBeanError("query reserve failed!")
                }
            }
            // This mirrors getPreviewList. A failed query clears the reservation state to null
            // instead of keeping the previous result.
            if(resp.isSuccess()){
                reserveQueryLiveData.value = resp.value
            }else{
                reserveQueryLiveData.value = null
            }
        }
    }

    /**
     * The response, success or error, is discarded and no LiveData changes. The reservation state
     * shown only changes when queryReserve is called.
     */
    fun saveReserve(courseId : String){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                try {
                    val requestJsonObject = JSONObject()
                    requestJsonObject.put("courseId", courseId)
                    requestJsonObject.put("userId", UserCache.getUserId().value)
                    val client = RetrofitManager.instance.createService(LivePreviewApi::class.java)
                    client.savePreview(requestJsonObject)
                }catch (e: Exception){
                    RespDataJavaBeanError("save reserve failed!")
                }
            }
        }
    }
}
