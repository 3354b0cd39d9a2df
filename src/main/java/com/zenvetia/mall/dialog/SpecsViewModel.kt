/*
 * Backs a product-spec dialog by loading a spec detail record into LiveData and offering suspend
 * calls to add a product to the cart and check its stock. Every network call runs on
 * Dispatchers.IO, and any exception is caught and returned as an error response with a fixed
 * failure message instead of being thrown. Callers of addShop and checkStock must call them from a
 * coroutine and inspect the returned response, while spec details reach observers only through
 * specsDetails.
 */
package com.zenvetia.mall.dialog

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
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.mall.MallApi
import com.zenvetia.mall.cart.CartApi
import com.zenvetia.mall.entity.CartCheckStockEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class SpecsViewModel : ViewModel() {
    /**
     * Public and mutable, yet also returned as read-only LiveData by getSpecsDetailsLiveData; both
     * give the same instance, so writes from either side reach all observers.
     */
    val specsDetails = MutableLiveData<SpecsDetailEntity>()
    /**
     * Sends a one-element array holding the cached user id, the cached brand id, the product, the
     * count and both channel codes, with the primary channel code fixed.
     */
    suspend fun addShop(productId: Int, productNum: Int, secChannelCode: String): RespBase<out Any> = withContext(Dispatchers.IO) {
        val jsonArray = JsonArray()
        val jsonObject = JsonObject()
        jsonObject.addProperty("userId", UserCache.instance.mallUserId.id)
        jsonObject.addProperty("brandId", AppInfoCache.instance.apiMallBrandId.id)
        jsonObject.addProperty("productId", productId)
        jsonObject.addProperty("productNum", productNum)
        jsonObject.addProperty("secChannelCode", secChannelCode)
        jsonObject.addProperty("channelCode", "APP_DAILY_STUDY")
        jsonArray.add(jsonObject)
        try {
            val mallService = RetrofitManager.instance.createService(MallApi::class.java)
            val addToCart = mallService.addToCart(jsonArray)

            // Rebuilds the raw reply as a typed response, passing an empty message fallback when
            // msgDetail is absent.
            val jsonRespJavaBean: RespDataJavaBean<Boolean> = RespDataJavaBean(addToCart.optInt("code"), addToCart.optString("msgDetail", ""), addToCart.optBoolean("data"))
            jsonRespJavaBean
        } catch (e: Exception) {
            e.printStackTrace()
            RespJavaBeanError("添加购物车失败")
        }
    }

    /**
     * Wraps a single SKU entry under "list" in the request body and sends the brand id as a
     * separate argument.
     */
    suspend fun checkStock(productSkuId: Int, productNum: Int): RespDataJavaBean<CartCheckStockEntity> = withContext(Dispatchers.IO) {
        try {
            val body = JSONObject()
            val array = JSONArray()
            val obj = JSONObject()
            obj.put("productSkuId", productSkuId)
            obj.put("buyCount", productNum)
            array.put(obj)
            body.put("list", array)
            val cartService = RetrofitManager.instance.createService(CartApi::class.java)
            cartService.checkStock(
                AppInfoCache.instance.apiMallBrandId.id,
                body
            )
        } catch (e: Exception) {
            e.printStackTrace()
            RespDataJavaBeanError("库存查询失败")
        }
    }

    fun getSpecsDetailsLiveData(): LiveData<SpecsDetailEntity> {
        return specsDetails
    }

    fun loadSpecsDetails(productSpuId: Int) {
        viewModelScope.launch {
            // Network work runs on IO, and the outer launch resumes on the main thread, so setting
            // value below is allowed.
            val result: RespBase<SpecsDetailEntity> = withContext(Dispatchers.IO) {
                try {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("productSpuId", productSpuId)
                    jsonObject.addProperty("appId", AppConfig.getWxAppKeyRelease())
                    val mallService = RetrofitManager.instance.createService(MallApi::class.java)
                    val request = mallService.getSpecsDetail(jsonObject)
                    request
                } catch (e: Exception) {
                    e.printStackTrace()
                    RespJavaBeanError("获取规格详情失败")
                }
            }

            // A failed request leaves the LiveData unchanged, so observers keep any earlier value
            // and get no error signal.
            if (result.isSuccess) {
                specsDetails.value = result.value
            }
        }
    }

    fun postSpecsDetails(spaceEntity: SpecsDetailEntity) {
        viewModelScope.launch {
            // Launching in viewModelScope runs on the main thread, which LiveData requires when
            // setting value, so callers on any thread can use this.
            specsDetails.value = spaceEntity
        }
    }
}
