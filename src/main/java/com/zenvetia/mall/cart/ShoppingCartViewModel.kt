/*
 * Keeps the state of a shopping-cart screen and sends each cart change to the server. Every public
 * method launches a coroutine in viewModelScope and builds a JSON body, usually with the cached
 * mall user id and brand id. It calls a CartApi service on the IO dispatcher and publishes the
 * outcome to a LiveData on the main thread. An exception while building or sending a request
 * becomes a RespDataJavaBeanError, so a failed call falls into the else branches below instead of
 * ending the coroutine. The brand id is also passed as the first argument of every service call.
 */
package com.zenvetia.mall.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import app.storage.UserCache
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.mall.entity.CartCheckStockEntity
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.mall.entity.ShoppingCartGoodsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject

class ShoppingCartViewModel : ViewModel() {
    private val loadingStatus = MutableLiveData<Boolean>()
    /**
     * Filled by showList, and set to null when the list request does not succeed.
     */
    val cartGoods: LiveData<ShoppingCartGoodsEntity>
        get() = _cartGoods
    private var _cartGoods = MutableLiveData<ShoppingCartGoodsEntity>()
    /**
     * Written by both checkedStatus and selectAll, so an observer cannot tell which call produced
     * the value.
     */
    val checkedStatus: LiveData<Boolean>
        get() = _checkedStatus
    private var _checkedStatus = MutableLiveData<Boolean>()

    val deleteResult: LiveData<Boolean>
        get() = _deleteResult
    private var _deleteResult = MutableLiveData<Boolean>()

    /**
     * Only ever set to true, by checkStock, when the response reports a product that is not
     * public; nothing in this class resets it.
     */
    val stockAlert: LiveData<Boolean>
        get() = _stockAlert
    private var _stockAlert = MutableLiveData<Boolean>()


    /**
     * Three states from checkStock: true means every item is in stock, false means some quantities
     * were lowered, and null means the request failed.
     */
    val checkStockResult: LiveData<Boolean?>
        get() = _checkStockResult
    private var _checkStockResult = MutableLiveData<Boolean?>()

    val modifyAmountResult: LiveData<Boolean>
        get() = _modifyAmountResult
    private var _modifyAmountResult = MutableLiveData<Boolean>()


    /**
     * Not launched on its own, so it runs on the caller's context; checkedStatus and selectAll
     * both move it to Dispatchers.IO.
     */
    private suspend fun checkedStatusRequest(shoppingCarId: Int, isChecked: Boolean) = try {
        val requestParams = JSONObject()
        requestParams.put("shoppingCarId", shoppingCarId)
        requestParams.put("userId", UserCache.instance.getMallUserId().id)
        requestParams.put("brandId", AppInfoCache.instance.getApiMallBrandId().id)
        // Any false flag is sent as UNCHECK; the server sees only these two status strings.
        requestParams.put("status", if (isChecked) "CHECKED" else "UNCHECK")
        val serviceApi = RetrofitManager.instance.createService<CartApi>()
        serviceApi.updateCheckedStatus(AppInfoCache.instance.getApiMallBrandId().id, requestParams)
    } catch (e: Exception) {
        RespDataJavaBeanError<JSONObject>("选择商品接口" + "failed")
    }

    /**
     * Besides publishing a result, this changes productNum on the caller's own entities when stock
     * is short.
     */
    fun checkStock(checkList: List<GoodsItemEntity>) {
        viewModelScope.launch {
            val res = withContext(Dispatchers.IO) {
                try {
                    val requestParams = JSONObject()
                    val jsonArray = JSONArray()
                    for (entity in checkList) {
                        jsonArray.put(JSONObject().apply {
                            // An item without a SKU id is sent as SKU 0.
                            put("productSkuId", entity.productSkuId ?: 0)
                            put("buyCount", entity.productNum)
                        })
                    }
                    requestParams.put("list", jsonArray)
                    val serviceApi = RetrofitManager.instance.createService<CartApi>()
                    serviceApi.checkStock(AppInfoCache.instance.getApiMallBrandId().id, requestParams)
                } catch (e: Exception) {
                    RespDataJavaBeanError<CartCheckStockEntity>("校验库存接口" + "failed")
                }
            }
            if (res.isSuccessDataNotNull) {
                // When this flag is set, only stockAlert changes and checkStockResult keeps its
                // previous value.
                if (res.value?.isHaveNotPublicProduct == true) {
                    _stockAlert.value = true
                } else {
                    // Only items explicitly marked isStock == false count as short; a null isStock
                    // is treated as available.
                    val publicList = res.value?.list?.filter { it.isStock == false }
                    if (!publicList.isNullOrEmpty()) {
                        for (entity in checkList) {
                            for (stockEntity in publicList) {
                                if (entity.productSkuId == stockEntity.productSkuId) {
                                    // Example: a cart item with SKU 7 and productNum 5, against a
                                    // response entry with SKU 7 and stockNum 3, ends with
                                    // productNum 3; a missing stockNum gives 1.
                                    entity.productNum = stockEntity.stockNum ?: 1
                                }
                            }
                        }
                    }
                    // Is true only when no item was short, and is published after the quantities
                    // above were adjusted.
                    _checkStockResult.value = publicList.isNullOrEmpty()
                }
            } else {
                _checkStockResult.value = null
            }
        }
    }

    /**
     * 更改商品选中状态
     */
    fun checkedStatus(id: Int, isChecked: Boolean) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                checkedStatusRequest(id, isChecked)
            }
            // Only code 20000 counts as success; an error response or any other code publishes
            // false.
            _checkedStatus.value = result.code == 20000

        }
    }

    /**
     * 删除购物车中商品
     */
    fun delete(list: List<Int>) {
        viewModelScope.launch {
            val res = withContext(Dispatchers.IO) {
                try {
                    val requestParams = JSONObject()
                    requestParams.put("userId", UserCache.instance.getMallUserId().id)
                    requestParams.put("brandId", AppInfoCache.instance.getApiMallBrandId().id)
                    val jsonArray = JSONArray()
                    // The ids are cart entry ids, sent in the order given.
                    for (i in list) {
                        jsonArray.put(i)
                    }
                    requestParams.put("shoppingCarList", jsonArray)
                    val serviceApi = RetrofitManager.instance.createService<CartApi>()
                    serviceApi.removeCartItems(AppInfoCache.instance.getApiMallBrandId().id, requestParams)
                } catch (e: Exception) {
                    RespDataJavaBeanError<Boolean>("删除商品接口" + "failed")
                }
            }
            // On success the server's own value is published, so a successful call can still
            // report false or null.
            if (res.isSuccess) {
                _deleteResult.value = res.value
            } else {
                _deleteResult.value = false
            }
        }
    }

    /**
     * 修改购物车中商品数量
     */
    fun modifyProductAmount(id: Int, amount: Int) {
        viewModelScope.launch {
            val res = withContext(Dispatchers.IO) {
                try {
                    val requestParams = JSONObject()
                    requestParams.put("userId", UserCache.instance.getMallUserId().id)
                    requestParams.put("brandId", AppInfoCache.instance.getApiMallBrandId().id)
                    requestParams.put("shoppingCarId", id)
                    requestParams.put("productNum", amount)
                    val serviceApi = RetrofitManager.instance.createService<CartApi>()
                    serviceApi.updateProductNum(AppInfoCache.instance.getApiMallBrandId().id, requestParams)
                } catch (e: Exception) {
                    RespDataJavaBeanError<Boolean>("修改商品数量接口" + "failed")
                }
            }
            // Same handling as delete: the server's value on success, false on any failure.
            if (res.isSuccess) {
                _modifyAmountResult.value = res.value
            } else {
                _modifyAmountResult.value = false
            }
        }
    }

    /**
     * 购物车的全选按钮
     */
    fun selectAll(
        validList: List<GoodsItemEntity>,
        isChecked: Boolean
    ) {
        // Shadows the parameter so the filter below can replace the list.
        var validList = validList
        //先把有变化的过滤出来
        if (isChecked) { //全选，就把没选中的取出来
            // When selecting all, only entries not already CHECKED are sent, e.g. 5 entries with 2
            // checked cost 3 requests; when unselecting, every entry is sent.
            validList = validList.filter { entity: GoodsItemEntity -> entity.status != "CHECKED" }
        }
        viewModelScope.launch {
            var allSuccess = true
            // Requests run one after another on IO through flowOn, and buffer lets the next
            // request start while the collector handles the previous response.
            flow {
                for (entity in validList) {
                    val response = checkedStatusRequest(entity.id ?: 0, isChecked)
                    emit(response)
                }
            }
                .buffer()
                .flowOn(Dispatchers.IO)
                .catch {
                    _checkedStatus.postValue(true)
                }
                .collect {
                    it.value?.toString()
                    // One non-20000 response is enough to publish false; an empty list sends
                    // nothing and publishes true.
                    if (it.code != 20000) allSuccess = false
                }
            // Runs only after the collection finishes, on the main thread, so it reports the whole
            // batch.
            _checkedStatus.value = allSuccess
        }
    }

    /**
     * 得到购物车列表
     */
    fun showList() {
        viewModelScope.launch {
            val cartResource = withContext(Dispatchers.IO) {
                try {
                    val requestParams = JSONObject()
                    requestParams.put("userId", UserCache.instance.getMallUserId().id)
                    requestParams.put("brandId", AppInfoCache.instance.getApiMallBrandId().id)
                    // Unlike the other requests, the list request also carries the release app key
                    // from AppConfig.
                    requestParams.put("appId", AppConfig.getWxAppKeyRelease())
                    val serviceApi = RetrofitManager.instance.createService<CartApi>()
                    serviceApi.getCartList(AppInfoCache.instance.getApiMallBrandId().id, requestParams)
                } catch (e: Exception) {
                    RespDataJavaBeanError<ShoppingCartGoodsEntity>("购物车商品列表接口" + "failed")
                }
            }
            // A failed list request publishes null, so observers of cartGoods must handle a null
            // value.
            if (cartResource.isSuccess) {
                _cartGoods.value = cartResource.value
            } else {
                _cartGoods.value = null
            }
        }
    }
}
