/*
 * Fetches one page of income records from the wallet API and splits the response into two parts.
 * Fixed filter parameters are merged into the request body first. The totals go to the shared
 * LiveData, and the page list goes back to the base paging source.
 */
package com.zenvetia.applogic.wallet

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.zenvetia.applogic.base.BasePagingSource
import com.zenvetia.applogic.wallet.bean.IncomeItemBean
import com.zenvetia.applogic.wallet.bean.IncomeStatisticsBean
import com.zenvetia.calligraphy.net.retrofit.bean.PageWrapper
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import app.retrofit.RetrofitManager

class IncomeListPagingSource(
    val extParams: JsonObject,
    val staticLiveData: MutableLiveData<IncomeStatisticsBean>
) : BasePagingSource<IncomeItemBean>() {
    override suspend fun requestPage(body: JsonObject): RespDataJavaBean<out PageWrapper<List<IncomeItemBean>>> {
        // Keys the caller already put in body are kept, and extParams only fills the ones that are
        // missing.
        extParams.entrySet().map {
            if (!body.has(it.key)) {
                body.add(it.key, it.value)
            }
        }
        val bean =
            RetrofitManager.createService(WalletApi::class.java).incomeDetail(body)
        // postValue can be called from any thread, which suits this suspend call. If the response
        // has no data, a bean holding two nulls is posted.
        staticLiveData.postValue(
            IncomeStatisticsBean(bean.data?.incomeAmount, bean.data?.withDrawAmount)
        )
        return RespDataJavaBean(bean.code, bean.msg, bean.data?.pageInfo)
    }
}
