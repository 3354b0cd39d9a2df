/*
 * Fetches one order's details over the network and publishes them through LiveData. getOrderDetail
 * builds a JSON body from the channel code, the order number and the app id, then hands it to
 * getOrderDetailReq, which runs the call on the IO dispatcher. Back in viewModelScope, the result
 * reaches orderDetail only when isSuccessDataNotNull() holds. A thrown exception becomes an error
 * bean, so a failed request leaves the LiveData unchanged.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderDetailViewModel : ViewModel() {
    /**
     * Java callers see this getter as orderDetailData().
     */
    @get:JvmName("orderDetailData")
    val orderDetail = MutableLiveData<MyOrderDetailEntity>()

    private val loading = MutableLiveData(false)

    /**
     * Read-only view of orderDetail, so observers cannot push values into it.
     */
    fun getOrderDetailLiveData(): LiveData<MyOrderDetailEntity> = orderDetail

    fun getOrderDetail(orderNo: String) {
        viewModelScope.launch {
            val params = JsonObject()
            params.addProperty("channelCode", AppConfig.getAppTag())
            params.addProperty("orderNo", orderNo)
            params.addProperty("channelAppId", AppConfig.getAndroidAppId())
            val result = getOrderDetailReq(params)
            if (result.isSuccessDataNotNull()) {
                // viewModelScope resumes on the main thread after withContext, which is why a
                // direct value assignment works here.
                orderDetail.value = result.value
            }
        }
    }

    private suspend fun getOrderDetailReq(params: JsonObject): RespDataJavaBean<MyOrderDetailEntity> =
        withContext(Dispatchers.IO) {
            try {
                RetrofitManager
                    .createService(
                        MyOrderApi::class.java
                    ).fetchOrderDetail(params)
            } catch (e: java.lang.Exception) {
                // The exception is wrapped in an error bean rather than rethrown, so the caller
                // only has to check the result.
                RespDataJavaBeanError("网络请求异常", e)
            }
        }

}
