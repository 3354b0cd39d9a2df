/*
 * Holds the search keyword and loads pages of distribution market goods filtered by it, appending
 * successful pages to distributionList from BaseDistributionViewModel.
 */
package com.zenvetia.applogic.distribution

import androidx.lifecycle.viewModelScope
import com.zenvetia.applogic.base.BaseRepository
import com.zenvetia.applogic.base.PageResponseDataObject
import kotlinx.coroutines.launch

/**
 * 分销搜索结果
 *
 */
class DistributionSearchResultViewModel(repo: BaseRepository) : BaseDistributionViewModel(repo) {

    private var keyword = ""

    override suspend fun fetchPage(requestPage: Int, pageSize: Int) {
        // Launches a coroutine and returns before the request finishes; a failed response or one
        // with no data appends nothing.
        viewModelScope.launch {
            repo.getDistributionMarket(requestPage, pageSize, keyword).apply {
                if (isSuccessDataNotNull()) appendPage(distributionList, value as PageResponseDataObject<DistributionGoodDataObject>)
            }
        }
    }

    fun search(key: String) {
        // The keyword is set before refreshPage so the reloaded pages use the new key.
        keyword = key
        refreshPage()
    }

    fun getKeyword() = keyword
}
