/*
 * Keeps the wallet screen's state (recharge items, petal balance and a first-charge flag) in
 * private MutableStateFlows that callers read through StateFlow getters. Each fetch method
 * launches in viewModelScope and calls a private suspend helper. The helper runs a Retrofit
 * service call on Dispatchers.IO and turns any exception into an error response. A flow is written
 * only when the response reports success with data, so a failed fetch leaves the earlier value in
 * place. createChargeOrder is the only call that hands its result straight back to the caller
 * rather than through a flow.
 */
package com.zenvetia.applogic.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.applogic.player.LivePlayApi
import com.zenvetia.applogic.player.entity.RechargeItemEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipPayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyWalletViewModel : ViewModel() {

    /**
     * Stays null until the first successful items fetch, so a collector sees null both while
     * loading and after a failure.
     */
    private val rechargeItemsState = MutableStateFlow<List<RechargeItemEntity>?>(null)
    private val rechargeItemsFlow = rechargeItemsState.asStateFlow()

    /**
     * Null until fetchWalletBalance gets a successful response.
     */
    private val balanceState = MutableStateFlow<Int?>(null)
    private val balanceFlow = balanceState.asStateFlow()

    /**
     * Starts false, so the user counts as not first-charge until checkFirstCharge gets a
     * successful answer.
     */
    private val firstChargeState = MutableStateFlow(false)
    private val firstChargeFlow = firstChargeState.asStateFlow()

    /**
     * 创建充值订单
     *
     * 通过传入充值产品 SKU ID，构建请求参数并调用创建订单接口，返回支付相关信息。
     *
     * @param subBrandId 子品牌 ID
     * @param productSkuId 充值产品的 SKU ID，用于标识用户选择的充值项
     * @param distributeSubBrandId 分销子品牌 ID，可选参数，默认为 -1
     * @return RespDataJavaBean<VipPayBean> 封装订单创建结果的统一响应数据，包含 VipPayBean（支付相关信息），异常时返回错误响应
     *
     * 实现细节：
     * 1. 构建 JSON 请求参数，包含子品牌 ID、分销子品牌 ID 和商品列表；
     * 2. 调用 createOrderReq 方法发送请求，完成订单创建；
     * 3. 若创建过程中出现异常，返回包含固定错误信息和原始异常的 RespDataJavaBeanError 对象。
     */
    suspend fun createChargeOrder(
        subBrandId: Int,
        productSkuId: Int,
        distributeSubBrandId: Int = -1,
    ): RespDataJavaBean<VipPayBean> = withContext(Dispatchers.IO) {
        // createOrderReq already turns request exceptions into an error response, so this catch
        // covers failures outside that call, such as building the parameters.
        try {
            val jsonParams = JsonObject().apply {
                addProperty("subBrandId", subBrandId)
                // When the caller passes nothing, the default -1 is sent as it is.
                addProperty("distributeSubBrandId", distributeSubBrandId)
                // The order always holds exactly one product with quantity 1; for example,
                // productSkuId 12 yields productReqVoList [{"productId":12,"productNum":1}].
                val productReqVoList = JsonArray()
                productReqVoList.add(JsonObject().apply {
                    addProperty("productId", productSkuId)
                    addProperty("productNum", 1)
                })
                add("productReqVoList", productReqVoList)
            }
            createOrderReq(jsonParams)
        } catch (e: Exception) {
            e.printStackTrace()
            RespDataJavaBeanError("网络请求异常", e)
        }
    }

    fun getBalanceFlow(): StateFlow<Int?> = balanceFlow

    /**
     * 异步获取钱包余额
     *
     * 该方法启动协程从服务器获取钱包余额，获取成功后更新本地余额状态。
     */
    fun fetchWalletBalance() {
        viewModelScope.launch {
            val jsonParams = JsonObject()
            // The balance request sends an empty JSON body.
            val result = getWalletBalanceReq(jsonParams)
            if (result.isSuccessDataNotNull()) {
                // The balance is read from the "petalBalance" field of the response data.
                balanceState.value = result.data?.getInt("petalBalance")
            }
        }
    }

    fun getRechargeItemsFlow(): StateFlow<List<RechargeItemEntity>?> = rechargeItemsFlow

    /**
     * 异步获取充值项列表
     *
     * 请求成功且数据非空时更新充值项列表状态。
     */
    fun fetchWalletInfo() {
        viewModelScope.launch {
            val result = getChargeInfoReq()
            // An empty list counts as a miss, so the previously shown items remain.
            if (result.isSuccessDataNotEmpty()) {
                rechargeItemsState.value = result.data
            }
        }
    }

    fun getFirstChargeFlow(): StateFlow<Boolean> = firstChargeFlow

    /**
     * 检查用户的首充状态
     *
     * 通过调用isFirstChargeReq方法获取用户首充标记，更新首充状态到firstChargeState的StateFlow中
     *
     * @return 无返回值，需通过Flow订阅获取首充状态结果
     */
    fun checkFirstCharge() {
        viewModelScope.launch {
            val jsonParams = JsonObject()
            val result = isFirstChargeReq(jsonParams)
            if (result.isSuccessDataNotNull()) {
                // A flag value of 0 maps to true and any other value maps to false; for example,
                // firstPayFlag 1 gives false. A null data makes the comparison null == 0, which is
                // false.
                val firstPayFlag = result.data?.getInt("firstPayFlag") == 0
                firstChargeState.value = firstPayFlag
            }
        }
    }

    /**
     * The three launches run concurrently with no ordering between them, and each flow updates
     * when its own request finishes.
     */
    fun refreshAll() {
        fetchWalletInfo()
        fetchWalletBalance()
        checkFirstCharge()
    }

    /**
     * 创建订单的异步请求
     *
     * 该方法通过调用WalletApi的创建订单接口发送订单请求，处理网络请求过程中可能出现的异常，
     * 同时会在IO线程中执行请求操作，返回请求结果的统一数据封装对象。
     *
     * @param params 包含订单相关参数的JSON对象
     * @return RespDataJavaBean<VipPayBean> 封装请求结果的对象，包含支付相关信息或错误信息
     */
    private suspend fun createOrderReq(params: JsonObject) = withContext(Dispatchers.IO) {
        try {
            // A new service instance is requested from RetrofitManager on every call.
            val api = RetrofitManager.instance.createService(WalletApi::class.java)
            return@withContext api.createOrder(params)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext RespDataJavaBeanError<VipPayBean>("网络请求异常", e)
        }
    }

    /**
     * 异步获取充值信息请求
     *
     * 通过调用服务接口发起请求，获取充值产品信息列表
     *
     * 具体获取结果：
     * - 成功：返回包含充值产品列表的 `RespDataJavaBean`
     * - 失败：返回包含错误信息的 `RespDataJavaBean`
     */
    private suspend fun getChargeInfoReq() = withContext(Dispatchers.IO) {
        try {
            val api = RetrofitManager.instance.createService(LivePlayApi::class.java)
            // The brand id is read from AppInfoCache at request time, so a change there affects
            // the next fetch.
            return@withContext api.getRechargeProducts(AppInfoCache.instance.getJointMallBrandId().id)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext RespDataJavaBeanError<List<RechargeItemEntity>>("网络请求异常", e)
        }
    }

    /**
     * 异步获取钱包余额请求函数
     *
     * 该函数通过调用后端接口查询用户钱包的余额信息，使用协程在IO线程执行网络请求操作，
     * 并处理请求过程中的异常情况。
     *
     * @param params 请求参数的JSON对象
     * @return RespDataJsonObj 封装了钱包余额请求结果的响应数据对象
     */
    private suspend fun getWalletBalanceReq(params: JsonObject) = withContext(Dispatchers.IO) {
        try {
            val api = RetrofitManager.instance.createService(WalletApi::class.java)
            // Whatever the API returns, success or server error, is passed through unchanged; only
            // thrown exceptions become the error wrapper.
            return@withContext api.myWallet(params)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext RespDataJsonObjError("网络请求异常", e)
        }
    }

    /**
     * 判断用户是否首次充值的异步请求函数
     *
     * 该函数通过调用 [WalletApi.payUser] 接口，根据传入的参数 [params] 向后端发起请求，
     * 获取用户是否首次充值的状态信息。函数在 IO 线程中执行网络请求，处理网络请求过程中可能出现的异常情况。
     *
     * @param params 请求参数的 JSON 对象
     * @return RespDataJsonObj 封装了后端返回结果的数据对象，若请求成功则包含用户首次充值状态信息，若失败则包含错误信息
     */
    private suspend fun isFirstChargeReq(params: JsonObject) = withContext(Dispatchers.IO) {
        try {
            val api = RetrofitManager.instance.createService(WalletApi::class.java)
            // checkFirstCharge reads the "firstPayFlag" field from this response.
            return@withContext api.payUser(params)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext RespDataJsonObjError("网络请求异常", e)
        }
    }
}
