/*
 * Wraps the order endpoints of OrderApi for a screen: adding to the cart, fetching customer info,
 * listing orders, cancelling, confirming receipt and paying. Every method launches in
 * viewModelScope, so its work is cancelled when the ViewModel is cleared. Each request uses the
 * mall user id and brand id read from UserCache and AppInfoCache at call time. Results reach the
 * caller through a callback, or, for the order list, through the orderList LiveData, which is the
 * only state the class keeps. Failure responses show the server's message as a toast, while
 * exceptions show a fixed toast or are handled without one.
 */
package com.zenvetia.dailystudy.usercenter.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import orderapi.OrderApi
import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import app.storage.UserCache
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConstants
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.pay.WxPay
import com.zenvetia.calligraphy.utils.pay.WxPayChecker
import com.zenvetia.dailystudy.learn.entity.WxPayParams
import com.zenvetia.dailystudy.usercenter.order.entity.CustomerInfo
import com.zenvetia.dailystudy.usercenter.order.entity.OrderListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.Context

class OrderViewModel : ViewModel() {

    /**
     * Backing field written only by loadOrderList; callers observe the read-only orderList view
     * instead.
     */
    private val _orderList = MutableLiveData<List<OrderListBean>>()

    val orderList: LiveData<List<OrderListBean>> get() = _orderList


    /**
     * 加入购物车
     */
    fun addShop(params:JsonArray,block: () -> Unit){
        // The whole coroutine runs on the IO dispatcher, so block is invoked on a background
        // thread, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dataJson =
                    RetrofitManager.instance.createService(OrderApi::class.java)
                        .addShop(params)
                if (dataJson.isSuccess()) {
                    block.invoke()
                } else {
                    // A null message falls back to an empty string rather than skipping the toast.
                    ToastUtils2.showToast(AppContextHolder.getApp(), dataJson.getMsgDetail() ?: "")
                }
            }catch (e: java.lang.Exception){
                ToastUtils2.showToast(AppContextHolder.getApp(), "添加失败")
            }
        }
    }

    fun loadCustomerInfo(block: (CustomerInfo) -> Unit){
        // Launched on viewModelScope's default main dispatcher; only the network call is moved to
        // IO by withContext, so block runs back on the main thread.
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO){
                 try {
                     val dataJson =  RetrofitManager.instance.createService(OrderApi::class.java).getCustomerInfo(
                         AppInfoCache.apiMallBrandId.get(),UserCache.mallUserId.get())
                     dataJson }
                catch (e:Exception){
                    // Exceptions become an error response instead of propagating, so the check
                    // below treats both kinds of failure alike, and the caller is not told about
                    // either.
                    RespDataJavaBeanError<CustomerInfo>("网络请求异常",e)
                }}
            if (resp.isSuccessDataNotNull()){
                // The !! assertion depends on the isSuccessDataNotNull check above; it throws if
                // value is still null.
                block.invoke(resp.value!!)
            }
        }
    }

    /**
     * Loads the list that orderList exposes, and posts to it from the IO thread.
     */
    fun loadOrderList(type:String?){
        viewModelScope.launch(Dispatchers.IO) {
            val orderListParams: JsonObject = JsonObject()
            orderListParams.addProperty("userId", UserCache.mallUserId.get())
            orderListParams.addProperty("brandId", AppInfoCache.apiMallBrandId.get())
            // type may be null, and it is handed to addProperty as it is.
            orderListParams.addProperty("orderStatus",type)
            try {
                val dataJson =
                    RetrofitManager.instance.createService(
                        OrderApi::class.java
                    ).getOrderList(orderListParams)
                // When the response is not a success with data, only the toast is shown and
                // orderList keeps its previous value.
                if (dataJson.isSuccessDataNotNull()) {
                    _orderList.postValue(dataJson.getValue() )
                } else {
                    ToastUtils2.showToast(AppContextHolder.getApp(), (dataJson.getMsgDetail()) ?: "")
                }
            }catch(e:Exception){
                // An exception publishes an empty list without a toast, so observers clear their
                // view rather than keep stale orders.
                _orderList.postValue(ArrayList<OrderListBean>())
            }
        }
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderNo:String,block: () -> Unit){
        // On an exception a toast is shown and the callback is not called.
        viewModelScope.launch(Dispatchers.IO) {
            // cancelOrder, confirmGoods and payOrder all send this shape: the order number plus
            // the current user id and brand id.
            val orderListParams: JsonObject = JsonObject()
            orderListParams.addProperty("orderNo",orderNo)
            orderListParams.addProperty("userId", UserCache.mallUserId.get())
            orderListParams.addProperty("brandId", AppInfoCache.apiMallBrandId.get())
            try {
                val dataJson =
                    RetrofitManager.instance.createService(
                        OrderApi::class.java
                    ).cancelOrder(orderListParams)
                // block runs only on success; a failure response shows the server message and
                // nothing else.
                if (dataJson.isSuccess()) {
                     block.invoke()
                } else {
                    ToastUtils2.showToast(AppContextHolder.getApp(), (dataJson.getMsgDetail()) ?: "")
                }
            }catch(e:Exception){
                e.printStackTrace()
                ToastUtils2.showToast(AppContextHolder.getApp(), "取消失败")
            }
        }
    }
    /**
     * 确认收货
     */
    fun confirmGoods(orderNo: String,block: () -> Unit){
        // On an exception a toast is shown and the callback is not called.
        viewModelScope.launch(Dispatchers.IO) {
            val orderListParams: JsonObject = JsonObject()
            orderListParams.addProperty("orderNo",orderNo)
            orderListParams.addProperty("userId", UserCache.mallUserId.get())
            orderListParams.addProperty("brandId", AppInfoCache.apiMallBrandId.get())
            try {
                val dataJson =
                    RetrofitManager.instance.createService(
                        OrderApi::class.java
                    ).confirmGoods(orderListParams)
                // As in cancelOrder, block runs only on success, and a failure response only
                // toasts.
                if (dataJson.isSuccess()) {
                    block.invoke()
                } else {
                    ToastUtils2.showToast(AppContextHolder.getApp(), (dataJson.getMsgDetail()) ?: "")
                }
            }catch (e:Exception){
                ToastUtils2.showToast(AppContextHolder.getApp(), "确认收货失败")
            }
        }
    }
    /**
     * 支付订单
     */
    fun payOrder(context: Context,orderNo:String,block: () -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            val orderListParams: JsonObject = JsonObject()
            orderListParams.addProperty("orderNo",orderNo)
            orderListParams.addProperty("userId", UserCache.mallUserId.get())
            orderListParams.addProperty("brandId", AppInfoCache.apiMallBrandId.get())
            orderListParams.addProperty("openId", "")
            orderListParams.addProperty("appId", AppConstants.CHANNEL_RTOS)

            try {
                val payParamsJson =
                    RetrofitManager.instance.createService(
                        OrderApi::class.java
                    ).payOrder(orderListParams)
                // Unlike the other methods, block is invoked on every outcome here: after payment
                // starts, after the not-installed toast, on a failure response and on an
                // exception. So it does not signal that payment succeeded.
                if (payParamsJson.isSuccessDataNotNull()) {
                    val wxPayParams: WxPayParams = payParamsJson.getData()!!
                    // WxPay.pay is reached only when this check reports the app installed;
                    // otherwise the user gets a toast and no payment starts.
                    if (WxPayChecker().isInstalled(
                            context,
                            "FM_WEIXIN"
                        )
                    ) {
                        // Called from the IO coroutine with the caller's Context, passing the
                        // WxPayParams fields in this order.
                        WxPay.pay(
                            context,
                            wxPayParams.partnerId,
                            wxPayParams.prepayId,
                            wxPayParams.packageValue,
                            wxPayParams.nonceStr,
                            wxPayParams.timeStamp,
                            wxPayParams.sign
                        )
                    } else {
                        ToastUtils2.showToast(context, "微信未安装，请安装后重试。")
                    }
                    block.invoke()
                } else {
                    // Here block runs before the error toast, while in the not-installed branch
                    // the toast comes first.
                    block.invoke()
                    ToastUtils2.showToast(AppContextHolder.getApp(), payParamsJson.getMsgDetail() ?: "")
                }
            }catch(e: Exception){
                // Any exception lands here, including one from the payment call or from the data
                // assertion above.
                block.invoke()
                ToastUtils2.showToast(AppContextHolder.getApp(),"支付失败")
            }

        }
    }
}
