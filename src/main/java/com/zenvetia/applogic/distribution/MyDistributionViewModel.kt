/*
 * Loads the distribution list page by page from the repository, filtered by the status held in
 * selectedFilter, and refreshes the list whenever that filter changes.
 */
package com.zenvetia.applogic.distribution

import androidx.lifecycle.MutableLiveData
import com.zenvetia.applogic.base.BaseRepository

class MyDistributionViewModel(repo: BaseRepository) :
    BaseDistributionViewModel(repo) {

    val selectedFilter = MutableLiveData(MyDistributionActivity.DistributeStatus.ALL)

    init {
        selectedFilter.observeForever { refreshPage() }
        refreshPage()
    }

    override suspend fun fetchPage(page: Int, pageSize: Int) {
        val respBase = repo.getMyDistributionList(selectedFilter.value?.getDistributeStatus(), page, pageSize)
        // A failed response or one with no data appends nothing, so the list stays as it was.
        if (respBase.isSuccessDataNotNull) {
            appendPage(distributionList, respBase.value)
        }
    }
}
