/*
 * Loads the coupon list for the screen. loadCoupons runs the request on the IO dispatcher inside
 * viewModelScope and publishes the outcome through coupons, which the activity observes.
 * Exceptions during the request become an error response instead of escaping the coroutine.
 */
package com.zenvetia.dailystudy.usercenter.ui.coupon

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBeanError
import com.zenvetia.mall.entity.UsableCoupons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponViewModel(application: Application) : AndroidViewModel(application) {

    private val couponList = MutableLiveData<List<UsableCoupons>>()

    val coupons: LiveData<List<UsableCoupons>> = couponList

    private suspend fun requestCoupons(): RespDataInnerJavaBean<List<UsableCoupons>> =
        withContext(Dispatchers.IO) {
            try {
                // The request is sent with an empty JSON object as its parameters.
                val params = JsonObject()
                RetrofitManager.instance.createService(CouponService::class.java)
                    .getCouponList(params)
            } catch (e: Exception) {
                // Wrap the failure in an error response
                RespDataInnerJavaBeanError("网络请求异常", e)
            }
        }

    fun loadCoupons() {
        viewModelScope.launch {
            val resp = requestCoupons()
            if (resp.isSuccess && resp.value != null) {
                couponList.postValue(resp.value)
            } else {
                // On failure or a null value, the last good list is kept. An empty list is posted
                // only when nothing has been shown yet, so the activity still switches to the
                // empty view.
                if (couponList.value.isNullOrEmpty()) {
                    couponList.postValue(arrayListOf())
                }
            }
        }
    }
}
