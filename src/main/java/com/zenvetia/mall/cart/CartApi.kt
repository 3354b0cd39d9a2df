/*
 * Declares the Retrofit suspend calls for the shopping cart: load the list, change checked state,
 * change quantity, remove items, and check stock. Every call is a POST with a caller-built
 * JSONObject body, the brandId header and the fixed gateway headers. Only the response type
 * differs from one call to the next. The stock check uses a product path, not the shoppingCar
 * path.
 */
package com.zenvetia.mall.cart

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.mall.entity.CartCheckStockEntity
import com.zenvetia.mall.entity.ShoppingCartGoodsEntity
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface CartApi {
    /**
     * The response wraps a single ShoppingCartGoodsEntity, not a list.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/miniMall/order_api/shoppingCar/showList")
    suspend fun getCartList(
        @Header("brandId") brandId: Int,
        @Body requestBody: JSONObject
    ): RespDataJavaBean<ShoppingCartGoodsEntity>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/miniMall/order_api/shoppingCar/checkedStatus")
    suspend fun updateCheckedStatus(
        @Header("brandId") brandId: Int,
        @Body requestBody: JSONObject
    ): RespDataJavaBean<JSONObject>

    /**
     * The response payload is a Boolean, as it is for removeCartItems.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/miniMall/order_api/shoppingCar/addProductNum")
    suspend fun updateProductNum(
        @Header("brandId") brandId: Int,
        @Body requestBody: JSONObject
    ): RespDataJavaBean<Boolean>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/miniMall/order_api/shoppingCar/delShop")
    suspend fun removeCartItems(
        @Header("brandId") brandId: Int,
        @Body requestBody: JSONObject
    ): RespDataJavaBean<Boolean>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/miniMall/order_api/product/checkStock")
    suspend fun checkStock(
        @Header("brandId") brandId: Int,
        @Body requestBody: JSONObject
    ): RespDataJavaBean<CartCheckStockEntity>
}
