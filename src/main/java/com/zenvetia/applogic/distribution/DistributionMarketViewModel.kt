/*
 * Loads the distribution market list page by page and sorts it according to filterType. An
 * observer on filterType refreshes the list whenever the filter changes, and the init block also
 * asks for a refresh of its own.
 */
package com.zenvetia.applogic.distribution

import androidx.lifecycle.MutableLiveData
import com.zenvetia.applogic.base.BaseRepository
import com.zenvetia.applogic.distribution.DistributionMarketActivity.FilterType

class DistributionMarketViewModel(repo: BaseRepository) : BaseDistributionViewModel(repo) {
    val filterType = MutableLiveData<FilterType>(FilterType.ALL)

    init {
        filterType.observeForever {
            refreshPage()
        }
        refreshPage()
    }

    /**
     * Sends DESC in the fourth parameter only for SALE and in the fifth only for INCOME. ALL sends
     * null for both, and the third parameter is always null. A page is appended only when the
     * response succeeds with data that is not null, so a failed page leaves the list unchanged.
     */
    override suspend fun fetchPage(pageNumber: Int, pageSize: Int) {
        val respBase = repo.getDistributionMarket(
            pageNumber,
            pageSize,
            null,
            if (filterType.value == FilterType.SALE) "DESC" else null,
            if (filterType.value == FilterType.INCOME) "DESC" else null
        )
        if (respBase.isSuccessDataNotNull()) {
            appendPage(distributionList, respBase.value)
        }
    }

}
