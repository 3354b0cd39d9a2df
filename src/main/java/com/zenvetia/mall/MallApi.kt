/*
 * Retrofit service for the mall: cart, product specs, coupons and product detail. Every method is
 * a suspend POST that takes a Gson JSON body and returns a parsed result. Callers must therefore
 * run it in a coroutine and handle exceptions from network or conversion failures.
 */
package com.zenvetia.mall

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.mall.dialog.SpecsDetailEntity
import com.zenvetia.mall.entity.ShoppingCartGoodsEntity
import com.zenvetia.mall.product.CouponListResultObject
import com.zenvetia.mall.product.ProductDetailDataObject
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MallApi {

    /**
     * Every endpoint sends these same three static headers. Retrofit trims the value after the
     * colon, so "Unsafe:True" further down yields the same header as "Unsafe: True".
     */
    @Headers(
        "gateway:1",
        "Unsafe: True",
        "common_header:mail_brandId"
    )
    /**
     * Only this call takes a JsonArray body, and it returns an org.json JSONObject rather than a
     * response bean, so the configured converter must produce that type.
     */
    @POST("/miniMall/order_api/shoppingCar/addShop")
    suspend fun addToCart(@Body body: JsonArray): JSONObject

    @Headers(
        "gateway:1",
        "Unsafe: True",
        "common_header:mail_brandId"
    )
    @POST("/miniMall/order_api/shoppingCar/showList")
    suspend fun getShoppingCartList(@Body body: JsonObject): RespDataJavaBean<ShoppingCartGoodsEntity>

        @Headers(
        "gateway:1",
        "Unsafe: True",
        "common_header:mail_brandId"
    )
    @POST("/miniMall/order_api/product/productSpecsDetails")
    suspend fun getSpecsDetail(@Body body: JsonObject): RespDataJavaBean<SpecsDetailEntity>

        @Headers(
        "gateway:1",
        "Unsafe: True",
        "common_header:mail_brandId"
    )
    /**
     * Returns the untyped JSON wrapper rather than a typed bean, leaving field parsing to the
     * caller.
     */
    @POST("/miniMall/order_api/product/receiveCouponInProduct")
    suspend fun receiveCoupon(@Body body: JsonObject): RespDataJsonObj

        @Headers(
        "gateway:1",
        "Unsafe: True",
        "common_header:mail_brandId")
    @POST("/miniMall/order_api/product/findCouponsBuSku")
    suspend fun findCouponsBySku(@Body body: JsonObject): RespDataJavaBean<CouponListResultObject>


    @Headers(
        "gateway:1",
        "Unsafe:True",
        "common_header:mail_brandId")
    @POST("/miniMall/order_api/product/productDetailsByFreeStudy")
    suspend fun getProductDetail(@Body body: JsonObject): RespDataJavaBean<ProductDetailDataObject>

}
