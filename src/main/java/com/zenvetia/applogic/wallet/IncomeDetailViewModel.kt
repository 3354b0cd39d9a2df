/*
 * Builds a Paging flow of income records for one income type and reference time, and exposes the
 * totals that each page load reports. Every paging source the Pager creates gets the same
 * statisticsLiveData, so observers of getStatisticsLiveData see the totals from the latest
 * response.
 */
package com.zenvetia.applogic.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.JsonObject
import com.zenvetia.applogic.wallet.bean.IncomeItemBean
import com.zenvetia.applogic.wallet.bean.IncomeStatisticsBean
import kotlinx.coroutines.flow.Flow

class IncomeDetailViewModel : ViewModel() {
    private val statisticsLiveData = MutableLiveData<IncomeStatisticsBean>()

    /**
     * Each call builds a new Pager, so a second call starts a separate stream that loads again
     * from the first page.
     */
    fun pagedIncomeList(incomeType: String, currTime: Long): Flow<PagingData<IncomeItemBean>> {
        return Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 5, initialLoadSize = 20),
            pagingSourceFactory = {
                IncomeListPagingSource(JsonObject().apply {
                    addProperty("incomeType", incomeType)
                    addProperty("currTime", currTime)
                }, statisticsLiveData)
            }
        ).flow
    }

    fun getStatisticsLiveData(): LiveData<IncomeStatisticsBean> {
        return statisticsLiveData
    }
}
