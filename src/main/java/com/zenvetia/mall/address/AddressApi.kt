/*
 * Declares the Retrofit suspend calls the address screens use to list, save, modify and delete a
 * user's shipping addresses. Every call sends the brand id in a brandId header and carries the
 * same two fixed gateway headers. The list call also repeats the brand id as a query parameter
 * next to userId. The three write calls post a JSONObject body built by the caller and return a
 * raw JSON response wrapper.
 */
package com.zenvetia.mall.address

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.mall.entity.AddressListEntity
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AddressApi {
    /**
     * The brand id goes out twice, once as the brandId header and once as a query parameter, so
     * callers pass it in both arguments.
     */
    @GET("/miniMall/api/userAddress/getList")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun getAddressList(
        @Header("brandId") brandId: Int,
        @Query("userId") userId: Int,
        @Query("brandId") brandIdParam: Int
    ): RespDataJavaBean<List<AddressListEntity>>

    /**
     * The body's fields are not set here; the caller fills the JSONObject before the call.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/miniMall/api/userAddress/save")
    suspend fun saveAddress(
        @Header("brandId") brandId: Int,
        @Body jsonObject: JSONObject
    ): RespDataJsonObj

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/miniMall/api/userAddress/modify")
    suspend fun modifyAddress(
        @Header("brandId") brandId: Int,
        @Body body: JSONObject
    ): RespDataJsonObj

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/miniMall/api/userAddress/del")
    suspend fun deleteAddress(
        @Header("brandId") brandId: Int,
        @Body body: JSONObject
    ): RespDataJsonObj
}
