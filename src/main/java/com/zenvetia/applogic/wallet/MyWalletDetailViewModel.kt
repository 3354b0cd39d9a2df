/*
 * Provides a paged stream of wallet detail items and the wallet totals that go with it. Each
 * paging source that the Pager builds gets the same private statistics holder, so totals a source
 * posts reach whoever observes statisticsLiveData.
 */
package com.zenvetia.applogic.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.JsonObject
import com.zenvetia.applogic.wallet.bean.WalletDetailItemBean
import com.zenvetia.applogic.wallet.bean.WalletStatisticsBean
import kotlinx.coroutines.flow.Flow

class MyWalletDetailViewModel: ViewModel() {

    private val statistics: MutableLiveData<WalletStatisticsBean> = MutableLiveData()

    fun getPagingFlow(petalType: String, currTime: Long): Flow<PagingData<WalletDetailItemBean>> {
        // Pages hold 20 items, the first load also asks for 20, and the next page is fetched once
        // the list is within 5 items of the loaded end.
        val pager = Pager(
                PagingConfig(
                        20,
                        prefetchDistance = 5,
                        initialLoadSize = 20
                ),
                null
        ) {
            // The Pager calls this factory for every new source, for example after a refresh, and
            // each call builds a fresh parameter object from the same petalType and currTime.
            MyWalletPagingSource(JsonObject().apply {
                addProperty("petalType", petalType)
                addProperty("currTime", currTime)
            }, statistics)
        }
        return pager.flow
    }

    val statisticsLiveData: LiveData<WalletStatisticsBean>
        get() = statistics

}
