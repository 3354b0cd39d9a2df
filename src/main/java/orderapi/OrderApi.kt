/*
 * Retrofit declarations of the mall order endpoints, each a suspend function whose reply comes
 * wrapped in RespDataJavaBean. Most take a caller-built Gson JsonObject as the POST body, so the
 * field names live with the callers, not here. addShop alone posts a JsonArray, and
 * getCustomerInfo alone sends query parameters. Every call but checkOrderComplete carries the same
 * three headers. The gateway:1 header is the mark SignatureInterceptor looks for before it adds
 * the date, body digest and HMAC signature, as SignatureInterceptorTest checks. getPayInfo and
 * payOrder post to the same path and return the same WxPayParams.
 */
package orderapi

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.learn.entity.WxPayParams
import com.zenvetia.dailystudy.usercenter.order.entity.CustomerInfo
import com.zenvetia.dailystudy.usercenter.order.entity.OrderDetailBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderListBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The mall order service: settlement of the goods to buy (price, coupons, address), order
 * creation and payment parameters, the user's order list and one order's status, cancel and
 * confirm receipt. The order confirmation page, the order list and the order status page use it
 * (also imported as app.api.OrderApi and api.OrderApi).
 */
interface OrderApi {

    /**
     * 结算：商品、运费、优惠券、收货地址
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/miniMall/order_api/order/settlement")
    suspend fun getCourseDetail(@Body body: JsonObject): RespDataJavaBean<OrderDetailBean>

    /**
     * 可选优惠券
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/miniMall/order_api/order/coupons")
    suspend fun getCoupons(@Body body: JsonObject): RespDataJavaBean<List<OrderDetailBean.CouponBean>>

    /**
     * 创建订单，返回订单号
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/miniMall/order_api/order/createOrder")
    suspend fun createOrder(@Body body: JsonObject): RespDataJavaBean<String>

    /**
     * 创建课程订单，返回订单号和支付参数
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/miniMall/order_api/order/createCourseOrder")
    suspend fun createCourseOrder(@Body body: JsonObject): RespDataJavaBean<CourseOrderPayParams>

    /**
     * 订单的微信支付参数
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/miniMall/order_api/order/getPayInfo")
    suspend fun getPayInfo(@Body body: JsonObject): RespDataJavaBean<WxPayParams>

    /**
     * 订单列表里的支付，与 getPayInfo 同一接口
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/miniMall/order_api/order/getPayInfo")
    suspend fun payOrder(@Body body: JsonObject): RespDataJavaBean<WxPayParams>

    /**
     * 再次购买：加入购物车
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/miniMall/order_api/shoppingCar/addShop")
    suspend fun addShop(@Body body: JsonArray): RespDataJavaBean<Boolean>

    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/miniMall/order_api/order/customerInfo")
    suspend fun getCustomerInfo(@Query("brandId") brandId: Int, @Query("userId") userId: Int): RespDataJavaBean<CustomerInfo>

    /**
     * 订单列表，orderStatus 为空或 ALL 时全部
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/miniMall/order_api/order/list")
    suspend fun getOrderList(@Body body: JsonObject): RespDataJavaBean<List<OrderListBean>>

    /**
     * Body fields are set by the caller; the reply is parsed as one OrderStatusBean, not the
     * OrderListBean items of getOrderList.
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/miniMall/order_api/order/detail")
    suspend fun getOrderDetail(@Body body: JsonObject): RespDataJavaBean<OrderStatusBean>

    /**
     * Like confirmGoods, the Boolean result comes inside the wrapper rather than as a bare value.
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/miniMall/order_api/order/cancel")
    suspend fun cancelOrder(@Body body: JsonObject): RespDataJavaBean<Boolean>

    /**
     * Same path prefix and headers as cancelOrder; only the last path segment differs.
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/miniMall/order_api/order/confirm")
    suspend fun confirmGoods(@Body body: JsonObject): RespDataJavaBean<Boolean>

    /**
     * 订单是否已支付
     */
    @Headers("gateway:1", "Unsafe: True")
    @GET("/miniMallFreeStudy/miniMallFreeStudy/memberInfo/pay/status")
    suspend fun checkOrderComplete(@Query("orderNo") orderNo: String): RespDataJavaBean<Boolean>
}
