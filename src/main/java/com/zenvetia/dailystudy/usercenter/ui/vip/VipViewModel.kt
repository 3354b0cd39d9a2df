/*
 * Holds the membership purchase screen's state as public LiveData and fills it from VipApi. Each
 * request runs through call, which moves it to Dispatchers.IO and turns any exception into an
 * error bean, so a network failure never throws out of these methods. The two loaders and
 * createOrder launch in viewModelScope and publish only successful data. receiveCoupons and
 * queryPayResult are suspend functions that hand the response back to their caller.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponBean
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponWrapBean
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipInfo
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipOrderReq
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipPayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * BuyVipActivity's data: the membership page of one sku, its coupons, the order that WeChat Pay
 * is started with, and the server's answer whether that order was paid.
 */
class VipViewModel : ViewModel() {
    val vipInfo = MutableLiveData<VipInfo>()
    val vipCoupon = MutableLiveData<VipCouponWrapBean>()
    val orderCommitResult = MutableLiveData<VipPayBean>()
    val payMessage = MutableLiveData<String?>()
    val paySuccess = MutableLiveData<Boolean>()

    /**
     * This is a getter, so createService runs again at every access, once per request.
     */
    private val api get() = RetrofitManager.createService(VipApi::class.java)

    /**
     * block runs with VipApi as its receiver, so a caller names the endpoint directly, as in call
     * { payStatus(no) }.
     */
    private suspend fun <T> call(block: suspend VipApi.() -> RespDataJavaBean<T>): RespDataJavaBean<T> =
        withContext(Dispatchers.IO) {
            try {
                api.block()
            } catch (e: Exception) {
                RespDataJavaBeanError("网络请求异常", e)
            }
        }

    fun requestVipInfo(skuId: Int) {
        viewModelScope.launch {
            val resp = call { vipPurchasePage(JsonObject().apply { addProperty("skuId", skuId) }) }
            if (resp.isSuccessDataNotNull) vipInfo.value = resp.data
        }
    }

    fun requestVipCoupon(skuId: Int) {
        viewModelScope.launch {
            val resp = call { vipCoupons(JsonObject().apply { addProperty("skuId", skuId) }) }
            if (resp.isSuccessDataNotNull) vipCoupon.value = resp.data
        }
    }

    /**
     * An empty set sends an empty couponIds array, and ids go in the set's iteration order.
     */
    suspend fun receiveCoupons(skuId: Int, coupons: Set<VipCouponBean>): RespDataJavaBean<Int> = call {
        receiveVipCoupons(JsonObject().apply {
            addProperty("skuId", skuId)
            add("couponIds", JsonArray().apply { coupons.forEach { add(it.couponId) } })
        })
    }

    /** The order comes back with WeChat Pay's parameters; a refusal becomes payMessage. */
    fun createOrder(productSkuId: Int) {
        viewModelScope.launch {
            // VipOrderReq gets only the sku, so couponId stays null.
            val resp = call { buyVip(VipOrderReq(productSkuId)) }
            if (resp.isSuccessDataNotNull) orderCommitResult.value = resp.data else payMessage.value = resp.error
        }
    }

    /**
     * A null orderNo is sent as an empty string. paySuccess is only ever set to true and never
     * reset. The write happens after withContext returns, on the caller's context, so this must be
     * called from the main thread for setValue.
     */
    suspend fun queryPayResult(orderNo: String?): RespDataJavaBean<Boolean> {
        val resp = call { payStatus(orderNo.orEmpty()) }
        if (resp.isSuccess && resp.data == true) paySuccess.value = true
        return resp
    }
}
