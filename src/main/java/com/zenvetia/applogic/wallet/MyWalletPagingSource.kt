/*
 * Loads one page of wallet detail records and splits the response in two. requestPage merges the
 * fixed extParams into the request, calls petalDetail, posts the first page's totals to the shared
 * LiveData and hands only the page data back to the base class.
 */
package com.zenvetia.applogic.wallet

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.zenvetia.applogic.base.BasePagingSource
import com.zenvetia.applogic.wallet.bean.WalletDetailItemBean
import com.zenvetia.applogic.wallet.bean.WalletStatisticsBean
import com.zenvetia.calligraphy.net.retrofit.bean.PageWrapper
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import app.retrofit.RetrofitManager

class MyWalletPagingSource(
    val extParams: JsonObject,
    val staticLiveData: MutableLiveData<WalletStatisticsBean>
): BasePagingSource<WalletDetailItemBean>() {

    override suspend fun requestPage(params: JsonObject): RespDataJavaBean<out PageWrapper<List<WalletDetailItemBean>>> {
        // Add the extra parameters the request does not already carry
        extParams.entrySet().forEach {
            // Keys already in params win, so if both objects hold currTime, the request's own
            // value is kept.
            if(!params.has(it.key)){
                params.add(it.key, it.value)
            }
        }
        val api = RetrofitManager.instance.createService(WalletApi::class.java)
        val initData = api.petalDetail(params)
        // Statistics are published only with the first page
        if(initData.isSuccessDataNotNull() && initData.data?.pageInfo?.pageNum?.toInt() == 1){
            staticLiveData.postValue(WalletStatisticsBean(initData.data?.rechargeNum, initData.data?.outlayNum))
        }
        // Only code, msg and pageInfo are passed on, so the totals reach callers only through the
        // LiveData.
        return RespDataJavaBean(initData.code, initData.msg, initData.data?.pageInfo)
    }
}
