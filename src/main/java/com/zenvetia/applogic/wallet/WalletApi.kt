/*
 * Declares the wallet Retrofit endpoints, each a suspend POST that takes a Gson JsonObject body
 * and carries the same three headers. petalDetail and incomeDetail return a page wrapper around a
 * list of beans, and createOrder returns a typed VipPayBean. payUser and myWallet return the raw
 * JSON object wrapper, so callers read the fields themselves.
 */
package com.zenvetia.applogic.wallet

import com.google.gson.JsonObject
import com.zenvetia.applogic.wallet.bean.IncomeItemBean
import com.zenvetia.applogic.wallet.bean.IncomePageWrapper
import com.zenvetia.applogic.wallet.bean.WalletDetailItemBean
import com.zenvetia.applogic.wallet.bean.WalletPageWrapper
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipPayBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface WalletApi {

    /**
     * The caller builds the body; the interface fixes only the path, the headers and the response
     * type.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/my/petal/detail")
    suspend fun petalDetail(
        @Body body: JsonObject
    ): RespDataJavaBean<WalletPageWrapper<List<WalletDetailItemBean>>>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/pay/user")
    suspend fun payUser(
        @Body body: JsonObject
    ): RespDataJsonObj

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/my/wallet")
    suspend fun myWallet(
        @Body body: JsonObject
    ): RespDataJsonObj

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/api/order/createOrder")
    suspend fun createOrder(
        @Body body: JsonObject
    ): RespDataJavaBean<VipPayBean>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/income/detail")
    suspend fun incomeDetail(
        @Body body: JsonObject
    ): RespDataJavaBean<IncomePageWrapper<List<IncomeItemBean>>>

}
