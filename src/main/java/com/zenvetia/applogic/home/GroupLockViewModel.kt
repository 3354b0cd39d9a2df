/*
 * Looks up a product's detail over the mall API on the IO dispatcher and reduces it to the first
 * preview image URL. Any exception is turned into an error response, so callers only see a null
 * result.
 */
package com.zenvetia.applogic.home

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import app.retrofit.RetrofitManager
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.mall.MallApi
import com.zenvetia.mall.product.ProductDetailDataObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupLockViewModel : ViewModel() {
    /**
     * The request body carries the product id and the app id from AppConfig. An exception is
     * printed and replaced by RespJavaBeanError, so a failed request comes back as an error
     * response instead of being thrown.
     */
    private suspend fun fetchProductDetail(productSpuId: Int): RespBase<ProductDetailDataObject> {
        return withContext(Dispatchers.IO) {
            try {
                val params = JsonObject().apply {
                    addProperty("productSpuId", productSpuId)
                    addProperty("appId", AppConfig.wxAppKeyRelease)
                }

                val service = RetrofitManager.createService(MallApi::class.java)
                return@withContext service.getProductDetail(params)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return@withContext RespJavaBeanError<ProductDetailDataObject>("网络请求异常")
        }
    }

    suspend fun getProductImg(productSpuId: Int): String? {
        val resp = fetchProductDetail(productSpuId = productSpuId)
        // A failed call or missing data gives null, while a headImg of "a.jpg,b.jpg" yields
        // "a.jpg".
        if (resp.isSuccessDataNotNull()) {
            // headImg holds a comma-separated list; the first entry is the preview
            return resp.getValue()?.headImg?.split(",")?.getOrNull(0)
        }
        return null
    }
}
