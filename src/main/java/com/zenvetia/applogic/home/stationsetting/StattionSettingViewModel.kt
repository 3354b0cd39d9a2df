/*
 * Sends follow and pin requests for a station. The public suspend methods build a JsonObject
 * holding siteId and a 0/1 flag. Private helpers then call StationApiService on the IO dispatcher.
 * Any exception is printed and turned into an error response that carries a network-error message
 * and the exception, so callers receive a response object instead of a thrown error.
 */
package com.zenvetia.applogic.home.stationsetting

import androidx.lifecycle.ViewModel
import app.retrofit.RetrofitManager
import com.google.gson.JsonObject
import com.zenvetia.applogic.home.StationApiService
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StattionSettingViewModel : ViewModel() {

    private suspend fun focusStationReq(param: JsonObject): RespDataJavaBean<Boolean> =

        withContext(Dispatchers.IO) {
            try {
                // A new service proxy is created on each request.
                RetrofitManager.instance.createService(StationApiService::class.java)
                    .attentionMaster(param)
            } catch (e: Exception) {
                e.printStackTrace()
                // CancellationException is also an Exception, so a cancelled call ends here as an
                // error response too.
                RespDataJavaBeanError("网络请求异常", e)
            }
        }

    private suspend fun stickyStationReq(param: JsonObject): RespDataJsonObj {
        return withContext(Dispatchers.IO) {
            try {
                RetrofitManager.instance.createService(StationApiService::class.java)
                    .stickySite(param)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJsonObjError("网络请求异常", e)
            }
        }
    }

    /**
     * 关注或取消关注工站
     */
    suspend fun setStationFocus(checked: Boolean, siteId: Int): RespDataJavaBean<Boolean> {
        val param = JsonObject()
        param.addProperty("siteId", siteId)
        // For example, checked=false with siteId=7 sends {"siteId":7,"type":0}.
        param.addProperty("type", if (checked) 1 else 0)
        return focusStationReq(param)
    }

    /**
     * 置顶或取消置顶工站
     */
    suspend fun setStationSticky(checked: Boolean, siteId: Int): RespDataJsonObj{
        val param = JsonObject()
        param.addProperty("siteId", siteId)
        // The pin request carries its flag under stickieType rather than type, using the same 1/0
        // mapping.
        param.addProperty("stickieType", if (checked) 1 else 0)
        return stickyStationReq(param)
    }
}
