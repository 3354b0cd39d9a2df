package com.zenvetia.dailystudy.usercenter.ui.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponBean
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponWrapBean
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipInfo
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipOrderReq
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipPayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The VIP purchase page: the membership's products and coupons, the order of a product and the
 * server's word on whether it was paid.
 */
class VipViewModel : ViewModel() {
    val vipInfo = MutableLiveData<VipInfo>()
    val vipCoupon = MutableLiveData<VipCouponWrapBean>()

    /** The order just created, with its WeChat Pay request. */
    val orderCommitResult = MutableLiveData<VipPayBean>()

    /** Why an order could not be created. */
    val payMessage = MutableLiveData<String?>()

    /** True once the server reports the order paid. */
    val paySuccess = MutableLiveData<Boolean>()

    private val api: VipApi get() = RetrofitManager.createService(VipApi::class.java)

    private suspend fun <T> call(block: suspend VipApi.() -> RespDataJavaBean<T>): RespDataJavaBean<T> =
        withContext(Dispatchers.IO) {
            try {
                api.block()
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常", e)
            }
        }

    private fun skuBody(skuId: Int) = JsonObject().apply { addProperty("skuId", skuId) }

    fun requestVipInfo(skuId: Int) {
        viewModelScope.launch(CoroutineErrorHandler.handler) {
            val resp = call { vipPurchasePage(skuBody(skuId)) }
            if (resp.isSuccessDataNotNull) vipInfo.value = resp.data
        }
    }

    fun requestVipCoupon(skuId: Int) {
        viewModelScope.launch(CoroutineErrorHandler.handler) {
            val resp = call { vipCoupons(skuBody(skuId)) }
            if (resp.isSuccessDataNotNull) vipCoupon.value = resp.data
        }
    }

    fun createOrder(productSkuId: Int) {
        viewModelScope.launch(CoroutineErrorHandler.handler) {
            val resp = call { buyVip(VipOrderReq(productSkuId)) }
            if (resp.isSuccessDataNotNull) {
                orderCommitResult.value = resp.data
            } else {
                payMessage.value = resp.error
            }
        }
    }

    /** Claims these coupons; the answer's data is how many were claimed. */
    suspend fun receiveCoupons(skuId: Int, coupons: Set<VipCouponBean>): RespDataJavaBean<Int> {
        val body = skuBody(skuId).apply {
            add("couponIds", JsonArray().apply { coupons.forEach { add(it.couponId) } })
        }
        return call { receiveVipCoupons(body) }
    }

    suspend fun queryPayResult(orderNo: String): RespDataJavaBean<Boolean> {
        val resp = call { payStatus(orderNo) }
        if (resp.isSuccess && resp.data == true) paySuccess.value = true
        return resp
    }
}
