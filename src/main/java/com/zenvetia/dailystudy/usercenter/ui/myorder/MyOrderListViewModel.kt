/*
 * Keeps the user's order list for the screen and reloads it from the server. fetchMyOrderList
 * sends the app's channel code and app id, runs the call on the IO dispatcher through
 * requestMyOrderList, and publishes to orderLiveData only when the response succeeds with data.
 * cancelDeposit and cancelOrder each post a revoke request and, on success, pause and then call
 * fetchMyOrderList again. A failure with code 60003 shows a toast.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import app.resources.StringRes
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyOrderListViewModel : ViewModel() {
    private val orderLiveData = MutableLiveData<MyOrderWrapBean>()

    private suspend fun requestMyOrderList(
        requestParams: JsonObject
    ): RespDataJavaBean<MyOrderWrapBean> {
        return withContext(Dispatchers.IO) {
            // An exception from building the service or from the call becomes an error response
            // instead of reaching the caller.
            try {
                RetrofitManager.instance.createService(MyOrderApi::class.java)
                    .fetchOrderList(requestParams)
            } catch (e: Exception) {
                RespDataJavaBeanError("网络请求异常", e)
            }
        }
    }

    /**
     * Returns the Job of a coroutine launched in viewModelScope, so it returns before the revoke
     * request finishes, and the work lasts as long as the ViewModel.
     */
    suspend fun cancelDeposit(context: Context, depositNo: String) =
        withContext(Dispatchers.IO) {
            //60003error
            viewModelScope.launch {
                val parms = JsonObject().apply {
                    addProperty("depositNo", depositNo)
                }
                val respBean = try {
                    RetrofitManager.instance.createService(MyOrderApi::class.java).revokeDeposit(parms)
                } catch (e: Exception) {
                    RespDataJavaBeanError("网络请求异常", e)
                }
                // Failure codes other than 60003, including wrapped exceptions, end with no toast
                // and no reload.
                if (!respBean.isSuccess()) {
                    when (respBean.code) {
                        60003 -> {
                            ToastUtils2.showToast(
                                context,
                                context.getString(StringRes.cancel_deposit_error_tips)
                            )
                        }
                    }
                } else {
                    delay(300L)
                    fetchMyOrderList()
                }
            }

        }

    /**
     * Follows the same flow as cancelDeposit, but revokes by orderNo and waits 1000 ms instead of
     * 300 ms before reloading.
     */
    suspend fun cancelOrder(context: Context, orderNo: String) =
        withContext(Dispatchers.IO) {
            //60003error
            viewModelScope.launch {
                val parms = JsonObject().apply {
                    addProperty("orderNo", orderNo)
                }
                val respBean = try {
                    RetrofitManager.instance.createService(MyOrderApi::class.java).revokeOrder(parms)
                } catch (e: Exception) {
                    RespDataJavaBeanError<Nothing>("网络请求异常", e)
                }
                if (!respBean.isSuccess()) {
                    when (respBean.code) {
                        60003 -> {
                            ToastUtils2.showToast(
                                context,
                                context.getString(StringRes.cancel_deposit_error_tips)
                            )
                        }
                    }
                } else {
                    delay(1000L)
                    fetchMyOrderList()
                }
            }
        }

    fun fetchMyOrderList() {
        viewModelScope.launch {
            val requestParams = JsonObject().apply {
                addProperty("channelCode", AppConfig.getAppTag())
                addProperty("channelAppId", AppConfig.getAppId())
            }
            // requestMyOrderList switches back from IO when it returns, so the assignment below
            // runs on viewModelScope's main dispatcher, where setting value directly is allowed.
            requestMyOrderList(requestParams).apply {
                // On failure or missing data the LiveData is left as it is, so observers keep the
                // previous list.
                if (isSuccessDataNotNull()) {
                    orderLiveData.value = value
                }
            }
        }
    }

    fun getOrderLiveData(): LiveData<MyOrderWrapBean> {
        return orderLiveData
    }

}
