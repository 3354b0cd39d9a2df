/*
 * Wraps the mall's product, coupon and cart endpoints in suspend functions. Each builds its
 * request body from the given ids plus the cached mall brand and user ids, then switches to a
 * background context. No method lets an Exception escape: each catch returns an error bean
 * instead. Some methods return the server's response as is. addCart, getProductDetail,
 * getSpecsDetail and getShoppingCartCount build a new RespDataJavaBean from it. One shared
 * instance serves all callers and holds no state besides the dispatcher.
 */
package com.zenvetia.mall

import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import app.storage.UserCache
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.mall.cart.CartApi
import com.zenvetia.mall.dialog.SpecsDetailEntity
import com.zenvetia.mall.entity.CartCheckStockEntity
import com.zenvetia.mall.product.CouponListResultObject
import com.zenvetia.mall.product.ProductDetailDataObject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Singleton with a private constructor, so callers go through getInstance(). Methods that use
 * `dispatcher` run on Dispatchers.IO unless another context is passed here.
 */
class MallRepository private constructor(
        private val dispatcher:CoroutineContext = Dispatchers.IO){

    companion object{
        /**
         * The only construction uses the default, so `dispatcher` is Dispatchers.IO in practice.
         * The instance is made when the companion is first loaded.
         */
        private val instance = MallRepository()
        fun getInstance() = instance
    }

    /**
     * The returned value is true only when the response's data reads as true.
     */
    suspend fun addCart(productSkuId:Int, productNum:Int, secChannelCode:String): RespBase<Boolean>{
        return withContext(dispatcher){
            try {
                // The endpoint takes an array, but only one SKU is sent per call.
                val productInfos = JsonArray()

                val productInfo = JsonObject()
                // Brand and user ids are read from the caches at call time, so a call made before
                // they are set sends whatever those caches hold.
                productInfo.addProperty("brandId", AppInfoCache.instance.apiMallBrandId.id)
                productInfo.addProperty("userId", UserCache.instance.mallUserId.id)
                //sku
                productInfo.addProperty("productId", productSkuId)
                //商品数量
                productInfo.addProperty("productNum", productNum)
                productInfo.addProperty("channelAppId", AppConfig.androidAppId)
                //渠道配置名
                productInfo.addProperty("secChannelCode", secChannelCode)

                productInfos.add(productInfo)
                // createService is called anew on every request, and the call itself runs on
                // `dispatcher`.
                val json = RetrofitManager.instance
                        .createService(MallApi::class.java)
                        .addToCart(productInfos)

                // MallApi.addToCart returns org.json's JSONObject. Any failure ends in the generic
                // error below.
                return@withContext json.run{
                    // opt* reads never throw on a missing key: code defaults to 0, msgDetail to ""
                    // and value to false. So {"data":true} alone gives code 0 and value true.
                    RespDataJavaBean(
                            code = optInt("code"),
                            msgDetail = optString("msgDetail"),
                            value = optBoolean("data"))
                }
            }catch (e:Exception){
                // Any exception, from the network or the JSON, lands here, is printed, and becomes
                // the same generic error, so the caller can't tell them apart.
                e.printStackTrace()
                return@withContext RespJavaBeanError("网络请求异常")
            }
        }
    }

    /**
     * Sends one SKU and its buy count to CartApi.checkStock and returns that call's response
     * unchanged.
     */
    suspend fun checkStock(productSkuId:Int, productNum:Int):RespDataJavaBean<CartCheckStockEntity?>{
        // This always runs on Dispatchers.IO and ignores the constructor's `dispatcher`. The same
        // holds for getCouponList and receiveCoupon.
        return withContext(Dispatchers.IO) {
            try{
                val requestBody = JSONObject()
                val productSkuList = JSONArray()
                val productSkuInfo = JSONObject()

                productSkuInfo.put("productSkuId",productSkuId)
                productSkuInfo.put("buyCount",productNum)

                productSkuList.put(productSkuInfo)
                // The request body is {"list":[{productSkuId, buyCount}]}, always with exactly one
                // item.
                requestBody.put("list",productSkuList)

                // The brand id travels as a separate argument, not inside the body.
                RetrofitManager.instance.createService(CartApi::class.java).checkStock(
                        brandId = AppInfoCache.instance.apiMallBrandId.id,
                        requestBody = requestBody)
            }catch (e:Exception){
                // This catch doesn't print the exception and uses its own message.
                RespDataJavaBeanError("校验库存接口failed")
            }
        }
    }

    suspend fun getCouponList(productSpuId:Int):RespBase<CouponListResultObject?>{
        return withContext(Dispatchers.IO) {
            try {
                val request = JsonObject()
                request.addProperty("userId", UserCache.instance.mallUserId.id)
                request.addProperty("productSpuId", productSpuId)
                // The response is returned unchanged, so here the server's msgDetail reaches the
                // caller, unlike in getProductDetail.
                return@withContext RetrofitManager.instance
                        .createService(MallApi::class.java)
                        .findCouponsBySku(request)
            }catch (e:Exception){
                e.printStackTrace()
                return@withContext RespJavaBeanError("网络请求异常")
            }
        }
    }

    suspend fun getProductDetail(productSpuId:Int):RespBase<ProductDetailDataObject?>{
        return withContext(dispatcher){
            try {
                val jsonObject = JsonObject()
                jsonObject.addProperty("productSpuId", productSpuId)
                // Both product endpoints send the release WeChat app key as appId.
                jsonObject.addProperty("appId", AppConfig.wxAppKeyRelease)
                // run only scopes the service; result is the raw response, whose code and value
                // are copied below.
                val result = RetrofitManager.instance.createService(MallApi::class.java).run {
                    getProductDetail(jsonObject)
                }
                // The server's msgDetail is dropped, and callers only get the code and value.
                RespDataJavaBean(result.code, "", result.value)
            }catch (e:Exception){
                e.printStackTrace()
                RespJavaBeanError("网络请求异常")
            }
        }
    }

    /**
     * Uses the same request and response handling as getProductDetail, against the getSpecsDetail
     * endpoint.
     */
    suspend fun getSpecsDetail(productSpuId:Int):RespBase<SpecsDetailEntity?>{
        return withContext(dispatcher){
            try {
                val jsonObject = JsonObject()
                jsonObject.addProperty("productSpuId", productSpuId)
                jsonObject.addProperty("appId", AppConfig.wxAppKeyRelease)

                val result = RetrofitManager.instance
                        .createService(MallApi::class.java)
                        .getSpecsDetail(jsonObject)

                RespDataJavaBean(result.code, "", result.value)
            }catch (e:Exception){
                e.printStackTrace()
                RespJavaBeanError("网络请求异常")
            }
        }
    }

    //获取购物车数量
    suspend fun getShoppingCartCount():RespBase<Int?>{
        return withContext(dispatcher){
            try {
                val jsonObject = JsonObject()
                // The count is derived from the full cart list for this user and brand.
                jsonObject.addProperty("userId", UserCache.instance.mallUserId.id)
                jsonObject.addProperty("brandId", AppInfoCache.instance.apiMallBrandId.id)

                val result = RetrofitManager.instance
                        .createService(MallApi::class.java)
                        .getShoppingCartList(jsonObject)

                // The server's code is kept in both branches, and msgDetail is always empty.
                return@withContext RespDataJavaBean(
                        code = result.code,
                        msgDetail = "",
                        value = if(result.isSuccess){
                            // The sum of productNum over all cart entries, for example two entries
                            // of 2 and 3 give 5. If productList is null, `?.run` is skipped and
                            // the value is null, not 0. A null entry throws at `!!`, and the catch
                            // below turns that into the error result.
                            var count = 0
                            result.value?.productList?.run {
                                for (entity in this) {
                                    count += entity!!.productNum
                                }
                                count
                            }
                        }else{
                            // A failed cart call still reports the server's code, but the count is
                            // 0.
                            0
                        })
            }catch (e:Exception){
                e.printStackTrace()
                RespJavaBeanError("网络请求异常")
            }
        }
    }

    /**
     * Returns RespDataJsonObj rather than a typed bean, and its failure is a RespDataJsonObjError.
     */
    suspend fun receiveCoupon(couponId:Int):RespDataJsonObj{
        return withContext(Dispatchers.IO) {
            try{
                val request = JsonObject()
                request.addProperty("userId", UserCache.instance.mallUserId.id)
                request.addProperty("couponId", couponId)
                RetrofitManager.instance
                        .createService(MallApi::class.java)
                        .receiveCoupon(request)
            }catch (e:Exception){
                e.printStackTrace()
                RespDataJsonObjError("网络请求异常")
            }

        }
    }
}
