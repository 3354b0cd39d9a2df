/*
 * Drives an order screen by building JSON request bodies from cached user and brand ids and
 * sending them to order services through Retrofit. Preview and coupon results are posted to
 * LiveData that the screen observes. Payment flows create an order, get WeChat pay parameters and
 * launch WxPay. Those parameters come from a separate pay-info call, or, for course orders, from
 * the create response itself. Payment callbacks get the order number on success and an empty
 * string on failure. Evaluation orders use the aliased EvaluationApi service, with the general
 * user id and joint mall brand id; the other flows use the mall user id and API mall brand id.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import app.storage.UserCache
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppConstants
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.pay.WxPay
import com.zenvetia.calligraphy.utils.pay.WxPayChecker
import com.zenvetia.dailystudy.learn.entity.WxPayParams
import com.zenvetia.dailystudy.usercenter.order.entity.OrderDetailBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.mall.entity.GoodsItemEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orderapi.OrderApi
import com.zenvetia.dailystudy.usercenter.order.OrderApi as EvaluationApi

/**
 * Holds no order state of its own beyond the three LiveData below, so each request method can be
 * called independently and in any order.
 */
class OrderDetailViewModel : ViewModel() {

    /**
     * Created once per ViewModel; the evaluation calls instead create an EvaluationApi service on
     * every call.
     */
    val api: OrderApi = RetrofitManager.instance.createService(OrderApi::class.java)

    /**
     * Starts false; getCourseDetail sets it to whether the preview response carries a couponUser,
     * not to whether a request is running.
     */
    private val loadingState = MutableLiveData<Boolean>(false)
    /**
     * Written with postValue from IO coroutines; getCourseDetail posts an empty OrderDetailBean on
     * failure so observers still receive a value.
     */
    private val orderDetailData = MutableLiveData<OrderDetailBean>()
    /**
     * Changed only by a successful getCoupons call; failures leave the previous list in place.
     */
    private val couponsData = MutableLiveData<List<OrderDetailBean.CouponBean>>()
    fun getLoadingState(): LiveData<Boolean> {
        return loadingState
    }

    fun getOrderDetail(): LiveData<OrderDetailBean> {
        return orderDetailData
    }

    /**
     * 查询订单支付状态
     */
    fun queryOrderStatus(
        context: Activity,
        productId: Int,
        callBack: () -> Unit
    ) {
        // Uses the scope's default main dispatcher, so the toast and callback below run on the
        // main thread after the IO block returns.
        viewModelScope.launch {
            val respData = withContext(Dispatchers.IO) {
                try {
                    val evaJson = JsonObject()
                    evaJson.addProperty("userId", UserCache.getUserId().id)
                    evaJson.addProperty("productSkuId", productId)
                    evaJson.addProperty("appId", "APP")
                    evaJson.addProperty("brandId", AppInfoCache.getApiMallBrandId().id)
                    // Any exception becomes an error object, so respData is never null and only
                    // its code decides the outcome.
                    RetrofitManager.instance.createService(EvaluationApi::class.java).getOrderInfo(
                        evaJson
                    )
                } catch (e: java.lang.Exception) {
                    RespDataJsonObjError("支付状态查询失败")
                }
            }

            // Only a code of exactly 20000 runs callBack; a null code or any other value shows a
            // failure toast instead.
            if (respData.code == null || respData.code != 20000) {
                ToastUtils2.show(context, "支付状态查询失败")
            } else {
                callBack.invoke()
            }
        }
    }


    /**
     * 订单下单的支付
     */
    fun addOrder(
        context: Activity,
        jsonObject: JsonObject,
        receivableAmount: Double,
        block: (String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val orderNo = withContext(Dispatchers.IO) {
                val mallId = UserCache.getMallUserId().id
                val mallUser = UserCache.getMallUserId()
                // Mutates the caller's JsonObject; addProperty replaces existing keys, so reusing
                // the same object on a retry overwrites these fields rather than duplicating them.
                jsonObject.addProperty("userId", UserCache.getMallUserId().id)
                jsonObject.addProperty("brandId", AppInfoCache.getApiMallBrandId().id)
                jsonObject.addProperty("channelCode", "APP")
                jsonObject.addProperty("appId", AppConfig.getWxAppKeyRelease())
                // An empty string stands for failure; the failure has already been reported by a
                // toast and block("") before the IO block returns.
                var orderNo = ""
                try {
                    val orderRespData = api.createOrder(jsonObject)
                    // isSuccessDataNotNull is what makes the data!! below non-null.
                    if (orderRespData.isSuccessDataNotNull) {
                        orderNo = orderRespData.data!!
                    } else {
                        ToastUtils2.show(context, orderRespData.msgDetail)
                        block("")
                    }
                } catch (e: Exception) {
                    block("")
                    ToastUtils2.show(context, "支付失败")

                }
                orderNo
            }
            // Stops here on failure so no status screen or payment follows an order that was not
            // created.
            if (TextUtils.isEmpty(orderNo)) return@launch
            // A free order skips payment: a receivableAmount of 0.0 opens OrderStatusActivity and
            // finishes the screen, while 12.5 goes on to handlePayInfo. A destroyed activity with
            // 0.0 also falls through to handlePayInfo.
            if (receivableAmount == 0.0 && !context.isDestroyed) {
                OrderStatusActivity.launch(context, orderNo)
                context.finish()
            } else {
                handlePayInfo(orderNo, context, block)
            }
        }
    }

    /**
     * Requests WeChat pay parameters for an evaluation order; exceptions become
     * RespDataJavaBeanError, so the caller only needs to check isSuccess and value.
     */
    private suspend fun handleEvaPayInfo(orderNo: String): RespDataJavaBean<WxPayParams> {


        return withContext(Dispatchers.IO) {
            try {
                val evaJson = JsonObject()
                evaJson.addProperty("orderNo", orderNo)
                evaJson.addProperty("userId", UserCache.getUserId().id)
                evaJson.addProperty("brandId", AppInfoCache.getJointMallBrandId().id)
                evaJson.addProperty("openId", "")
                evaJson.addProperty("appId", AppConstants.appId)

                RetrofitManager.instance.createService(EvaluationApi::class.java).payOrder(
                    evaJson
                )

            } catch (e: java.lang.Exception) {
                RespDataJavaBeanError("接口异常")
            }
        }
    }

    /**
     * Fills the caller's body with identity fields and creates the evaluation order; any
     * exception, including a malformed productList, returns an error response instead of throwing.
     */
    private suspend fun createEvaOrder(jsonObject: JsonObject): RespDataJsonObj {
        return withContext(Dispatchers.IO) {
            try {
                jsonObject.addProperty("userId", UserCache.getUserId().id)
                jsonObject.addProperty("brandId", AppInfoCache.getJointMallBrandId().id)
                jsonObject.addProperty("channelCode", "APP")
                jsonObject.addProperty("appId", AppConfig.getWxAppKeyRelease())
                // Requires productList to be a non-empty array whose first element has productId;
                // for [{"productId":"p1"},{"productId":"p2"}] only "p1" is copied to the top
                // level.
                val productId = jsonObject.get("productList").asJsonArray.get(0).asJsonObject[
                        "productId"].asString

                jsonObject.addProperty(
                    "productId",
                    productId
                )
                RetrofitManager.instance.createService(EvaluationApi::class.java)
                    .createOrder(jsonObject)
            } catch (e: java.lang.Exception) {
                RespDataJsonObjError("支付失败")
            }

        }
    }

    /**
     * 创建并支付测评订单
     */
    fun createEvaluationOrder(
        context: Activity, jsonObject: JsonObject,
        block: (String) -> Unit
    ) {

        // The shared CoroutineErrorHandler handler receives any exception that escapes the two
        // suspend helpers.
        viewModelScope.launch(CoroutineErrorHandler.instance.handler) {
            val orderNoRespData = createEvaOrder(jsonObject)
            val orderNo = orderNoRespData.data?.optString("orderNo")
            // Both a failed response and a missing or empty orderNo end the flow with block("")
            // and no payment request.
            if (!orderNoRespData.isSuccessDataNotNull || orderNo.isNullOrEmpty()) {
                block("")
                return@launch
            }
            val respData = handleEvaPayInfo(orderNo)
            val data = respData.value
            if (respData.isSuccess && data != null) {
                // If WeChat is missing, only a toast is shown, but block still gets orderNo
                // because the order already exists.
                if (WxPayChecker().check(context, "FM_WEIXIN")) {
                    WxPay.pay(
                        context,
                        data.partnerId,
                        data.prepayId,
                        data.packageValue,
                        data.nonceStr,
                        data.timeStamp,
                        data.sign
                    )
                } else {
                    ToastUtils2.show(context, "未安装微信，无法完成支付")
                }
                block(orderNo)
            } else {
                block("")
                ToastUtils2.show(context, "支付失败")
            }
        }
    }

    /**
     * 创建并支付课程订单
     */
    fun createCourseOrder(
        context: Activity,
        jsonObject: JsonObject,
        totalPrice: Double,
        block: (String) -> Unit,
        extBean: OrderExtBean
    ) {
        // Unlike addOrder, no separate pay-info call follows; the create response already holds
        // both the order number and the pay parameters.
        viewModelScope.launch {

            val orderNoData = withContext(Dispatchers.IO) {
                try {
                    jsonObject.addProperty("userId", UserCache.getMallUserId().id)
                    jsonObject.addProperty("brandId", AppInfoCache.getApiMallBrandId().id)
                    jsonObject.addProperty("channelCode", "APP")
                    jsonObject.addProperty("appId", AppConfig.getWxAppKeyRelease())
                    jsonObject.addProperty("openId", "")
                    // bizInfo is nested under the order body and carries the course identifiers
                    // from extBean together with the general user id.
                    val bizInfo = JsonObject().apply {
                        this.addProperty("create_channel_info",6)
                        this.addProperty("userId",UserCache.getUserId().id)
                        this.addProperty("courseType", extBean.courseType)
                        this.addProperty("courseId",extBean.courseId)
                        this.addProperty("channelCode","sunalnds_app_android")
                    }
                    jsonObject.add("bizInfo", bizInfo)
                    api.createCourseOrder(jsonObject)

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Exceptions become an error response, so the check below handles network
                    // failures and server rejections the same way.
                    RespDataJavaBeanError("请求异常")
                }
            }
            if (orderNoData.isSuccessDataNotNull) {
                val data = orderNoData.data!!
                val orderNo = data.orderNo
                // The caller gets the order number before the WeChat payment is launched.
                block(orderNo)
                // 需要支付
                if (WxPayChecker().check(context, "FM_WEIXIN")) {
                    WxPay.pay(
                        context,
                        data.partnerId,
                        data.prepayId,
                        data.packageValue,
                        data.nonceStr,
                        data.timeStamp,
                        data.sign
                    )
                } else {
                    ToastUtils2.show(context, "未安装微信，无法完成支付")
                }

            } else {
                // The server's error text is shown, then the caller is told there is no order.
                ToastUtils2.show(context, orderNoData.error)
                block("")
            }
        }
    }


    /**
     * Fetches pay parameters for an order created by addOrder and launches WxPay. The pay launch,
     * toasts and block all run inside the IO context.
     */
    private suspend fun handlePayInfo(
        orderNo: String,
        context: Context,
        block: (String) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            try {
                val payInfoJson = JsonObject()
                payInfoJson.addProperty("orderNo", orderNo)
                payInfoJson.addProperty("userId", UserCache.getMallUserId().id)
                payInfoJson.addProperty("brandId", AppInfoCache.getApiMallBrandId().id)
                payInfoJson.addProperty("openId", "")
                payInfoJson.addProperty("appId", AppConstants.appId)

                val payInfoRespData = api.getPayInfo(payInfoJson)
                // Success passes orderNo to block even if WeChat is missing, since the order
                // exists; a rejected request or exception passes an empty string.
                if (payInfoRespData.isSuccessDataNotNull) {
                    val data = payInfoRespData.data!!

                    if (WxPayChecker().check(context, "FM_WEIXIN")) {
                        WxPay.pay(
                            context,
                            data.partnerId,
                            data.prepayId,
                            data.packageValue,
                            data.nonceStr,
                            data.timeStamp,
                            data.sign
                        )
                    } else {
                        ToastUtils2.show(context, "未安装微信，无法完成支付")
                    }
                    block(orderNo)
                } else {
                    block("")
                    ToastUtils2.show(context, payInfoRespData.msgDetail)
                }
            } catch (e: java.lang.Exception) {
                block("")
                ToastUtils2.show(context, "支付失败")
            }
        }
    }

    /**
     * Runs entirely on IO; a rejected request shows the server message through the application
     * context, and exceptions are only logged.
     */
    fun getCoupons(jsonObject: JsonObject) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val couponsData = api.getCoupons(jsonObject)
                if (couponsData.isSuccessDataNotNull) {
                    this@OrderDetailViewModel.couponsData.postValue(couponsData.data!!)
                } else {
                    ToastUtils2.show(AppContextHolder.getApplication(), couponsData.msgDetail ?: "")
                }
            } catch (e: java.lang.Exception) {
                Log.e("tag", "e===" + e.message)
            }
        }

    }

    /**
     * Exposes the MutableLiveData object itself, typed as MutableLiveData.
     */
    val couponsLiveData get() = couponsData

    /**
     * Builds an order preview request; coupons and coins default to off and credit to on, and the
     * result goes to orderDetailData and loadingState.
     */
    fun getCourseDetail(
        productList: ArrayList<GoodsItemEntity>,
        couponId: String,
        goldCoinNum: String,
        useCoupon: Boolean = false,
        useCoin: Boolean = false,
        secChannelCode: String,
        useCredit: Boolean = true
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val json = JsonObject()
            json.addProperty("userId", UserCache.getMallUserId().id)
            val mallId = UserCache.getMallUserId().id
            val mallUser = UserCache.getMallUserId()
            json.addProperty("brandId", AppInfoCache.getApiMallBrandId().id)
            json.addProperty("couponId", couponId)
            json.addProperty("goldCoinNum", goldCoinNum)
            json.addProperty("useCoupon", useCoupon)
            json.addProperty("useCoin", useCoin)
            json.addProperty("channelCode", "APP")
            json.addProperty("secChannelCode", secChannelCode)
            json.addProperty("useCredit",useCredit)
            json.addProperty("appId", AppConfig.getWxAppKeyRelease())

            val jsonArray = JsonArray()
            // Each product becomes one {productId, productNum} object, so two goods give a
            // productList array of two entries in the same order.
            productList.forEach {
                val item = JsonObject().apply {
                    addProperty("productId", it.productId)
                    addProperty("productNum", it.productNum)
                }
                jsonArray.add(item)
            }

            json.add("productList", jsonArray)

            try {
                val respData = api.getCourseDetail(json)
                if (respData.isSuccessDataNotNull) {
                    // Posts true only when the preview includes a couponUser; a preview without
                    // one posts false.
                    loadingState.postValue(respData.value?.couponUser != null)
                    orderDetailData.postValue(respData.value)
                } else {
                    ToastUtils2.show(AppContextHolder.getApplication(), respData.msgDetail ?: "")
                    orderDetailData.postValue(OrderDetailBean())
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                orderDetailData.postValue(OrderDetailBean())
            }
        }
    }


    /**
     * Re-requests the preview with a caller-built body such as a changed coupon selection; the
     * second channel code is fixed to "PRODUCT_PAGE".
     */
    fun updateCourseDetail(jsonObject: JsonObject) {
        viewModelScope.launch(Dispatchers.IO) {
            jsonObject.addProperty("userId", UserCache.getMallUserId().id)
            val mallId = UserCache.getMallUserId().id
            val mallUser = UserCache.getMallUserId()
            jsonObject.addProperty("brandId", AppInfoCache.getApiMallBrandId().id)
            jsonObject.addProperty("channelCode", "APP")
            jsonObject.addProperty("secChannelCode", "PRODUCT_PAGE")
            jsonObject.addProperty("appId", AppConfig.getWxAppKeyRelease())
            try {
                val respData = api.getCourseDetail(jsonObject)
                // Checks only isSuccess, so a successful response with a null value is posted as
                // null. On failure the old detail stays, unlike getCourseDetail, and loadingState
                // is never changed here.
                if (respData.isSuccess) {
                    orderDetailData.postValue(respData.value)
                } else {
                    ToastUtils2.show(AppContextHolder.getApplication(), respData.msgDetail ?: "")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // Cancellation, for example when the ViewModel is cleared, is excluded so leaving
                // the screen shows no error toast.
                if (e !is CancellationException) ToastUtils2.show(AppContextHolder.getApplication(), "请求异常")
            }
        }

    }

}
