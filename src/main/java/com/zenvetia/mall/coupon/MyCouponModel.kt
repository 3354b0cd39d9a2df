/*
 * Loads the user's coupons with two requests run at once, one with couponType 1 and one with
 * couponType 2, then publishes them together in couponsData. getMyCoupons waits for both with
 * awaitAll. It stamps each coupon's reqStatus with the request it came from, and the list adapter
 * reads that value to choose a row type. getMyCouponsReq runs the network call on the IO
 * dispatcher and turns any Exception into an error response instead of throwing, so one failed
 * request does not make awaitAll fail for the other.
 */
package com.zenvetia.mall.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.retrofit.RetrofitManager

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.dailystudy.usercenter.ui.vip.VipApi
import com.zenvetia.mall.coupon.bean.MallCouponBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyCouponModel : ViewModel() {

    companion object {

    }

    /**
     * The keys are "Valid" and "notValid". A key is missing when its request failed or returned no
     * coupons, so an empty map means neither request had data.
     */
    private val _couponsData = MutableLiveData<Map<String, List<MallCouponBean>>>()
    val couponsData: LiveData<Map<String, List<MallCouponBean>>>
        get() = _couponsData

    private val loadingFlag = MutableLiveData<Boolean>()
    public fun getLoading(): MutableLiveData<Boolean> {
        return loadingFlag
    }

    fun getMyCoupons() {
        viewModelScope.launch(CoroutineErrorHandler.instance.getHandler()) {

            val paramsValid = JsonObject().apply {
                addProperty("couponType", 1)
                addProperty("appId", AppConfig.wxAppKeyRelease)
            }

            val paramsNotValid = JsonObject().apply {
                addProperty("couponType", 2)
                addProperty("appId", AppConfig.wxAppKeyRelease)
            }

            // The order of this list matters: index 0 is the couponType 1 result and index 1 is
            // the couponType 2 result.
            val asyncReq = listOf(
                async { getMyCouponsReq(paramsValid) },
                async { getMyCouponsReq(paramsNotValid) }
            ).awaitAll()

            val ret = mutableMapOf<String, List<MallCouponBean>>()

            // Tag each coupon with the list it came from: 1 valid, 2 not valid
            if (asyncReq[0].isSuccessDataNotNull() && !asyncReq[0].value.isNullOrEmpty()) {
                // This changes each bean in place, so the list stored in the map below carries the
                // tag.
                asyncReq[0].data!!.map {
                    it.reqStatus = 1
                }
                ret.put("Valid", asyncReq[0].data!!)
            }

            if (asyncReq[1].isSuccessDataNotNull() && !asyncReq[1].value.isNullOrEmpty()) {
                asyncReq[1].data!!.map {
                    it.reqStatus = 2
                }
                ret.put("notValid", asyncReq[1].data!!)
            }

            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            _couponsData.value = ret
        }
    }

    private suspend fun getMyCouponsReq(params: JsonObject): RespDataJavaBean<List<MallCouponBean>> {
        return withContext(Dispatchers.IO) {
            try {
                val api = RetrofitManager.instance.createService(VipApi::class.java)
                api.myCoupons(params)
            } catch (e: Exception) {
                e.printStackTrace()
                // Returns an error bean that holds the exception, so the caller sees a failed
                // response rather than an exception.
                RespDataJavaBeanError("网络请求异常", e)
            }
        }
    }
}
