/*
 * Fetches an order's detail from the order API and either publishes it to observers or checks
 * whether the order has reached a given status. loadOrderDetail runs getOrderDetailSuspend and
 * posts only successful results to the LiveData. The completion checks call the suspend functions
 * directly and reduce each response to a Boolean. Network exceptions become an error response with
 * a fixed message rather than being thrown.
 */
package com.zenvetia.dailystudy.usercenter.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import orderapi.OrderApi
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import app.storage.UserCache

class OrderStatusViewModel: ViewModel() {

    private val orderDetailLive = MutableLiveData<OrderStatusBean>()

    fun loadOrderDetail(id:String?){
        // A null id sends no request, so observers keep whatever value they last received.
        if(id==null) return
        viewModelScope.launch(Dispatchers.IO) {
            val orderDetailRes = getOrderDetailSuspend(id)
            if(orderDetailRes.isSuccess){
                // postValue is used because this coroutine runs on the IO dispatcher; failed
                // responses post nothing.
                orderDetailLive.postValue(orderDetailRes.value)
            }
        }
    }

    suspend fun getOrderDetailSuspend(orderNo: String) = withContext(Dispatchers.IO) {
        try {
            val body = JsonObject().apply {
                run {
                    addProperty("userId", UserCache.getMallUserId().get())
                    addProperty("brandId", AppInfoCache.getApiMallBrandId().get())
                    addProperty("orderNo", orderNo)
                }
            }
            val res = RetrofitManager
                .createService(OrderApi::class.java)
                .getOrderDetail(body)
            res
        } catch (e: Exception) {
            // Wrapping the exception in a response typed to OrderStatusBean lets callers check
            // isSuccess instead of catching.
            RespJavaBeanError<OrderStatusBean>("网络请求异常")
        }
    }

    suspend fun getOrderDetailOptSuspend(orderNo: String) = withContext(Dispatchers.IO) {
        try {
            RetrofitManager
                .createService(OrderApi::class.java)
                .checkOrderComplete(orderNo)
        } catch (e: Exception) {
            RespJavaBeanError<Boolean>("网络请求异常")
        }
    }

    val orderDetailLiveData: LiveData<OrderStatusBean> get() = orderDetailLive
    //查询订单状态是否为完成状态
    suspend fun isComplateOrder(orderNo: String,compareStatus:String? = "COMPLETE"): Boolean {
        return withContext(Dispatchers.IO) {
            val orderStatusInfoRes =  getOrderDetailSuspend(orderNo)
            // With compareStatus passed as null, a successful response whose orderStatus is null
            // also counts as a match.
            orderStatusInfoRes.isSuccessDataNotNull && orderStatusInfoRes.value?.orderStatus == compareStatus
        }
    }

    suspend fun isComplateOrderOpt(orderNo: String): Boolean {
        return withContext(Dispatchers.IO) {
            val res = getOrderDetailOptSuspend(orderNo)
            // Because && short-circuits, the !! is reached only after isSuccessDataNotNull is
            // true.
            res.isSuccessDataNotNull && res.value!!
        }
    }
}
