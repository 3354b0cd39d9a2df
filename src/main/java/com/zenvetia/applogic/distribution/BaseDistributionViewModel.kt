/*
 * Holds a list of distribution goods and changes one item's distribution status through the
 * repository. Each public method maps to a status code and calls switchDistributionStatus, which
 * runs in viewModelScope for the site held in UserCache. On success the new status is written into
 * the passed object and onSuccess is called; otherwise toastMessage gets a failure text.
 */
package com.zenvetia.applogic.distribution

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.applogic.base.BaseRepository
import com.zenvetia.applogic.base.PageViewModel
import kotlinx.coroutines.launch
import app.storage.UserCache

abstract class BaseDistributionViewModel(repo: BaseRepository) : PageViewModel(repo, 10) {

    val distributionList = MutableLiveData<MutableList<DistributionGoodDataObject>>(mutableListOf())

    /**
     * Assigns a new empty list instead of clearing the old one, so observers receive a new value.
     */
    override fun clearData() {
        distributionList.value = mutableListOf()
    }

    fun enableDistribution(distribution: DistributionGoodDataObject, onSuccess: ((status: Int) -> Unit)?
    ) = switchDistributionStatus(distribution, 2, onSuccess)

    fun disableDistribution(distribution: DistributionGoodDataObject, onSuccess: ((status: Int) -> Unit)?
    ) = switchDistributionStatus(distribution, 3, onSuccess)

    /**
     * Sends status 2, the same code as enableDistribution.
     */
    fun startDistribution(distribution: DistributionGoodDataObject, onSuccess: ((status: Int) -> Unit)?
    ) = switchDistributionStatus(distribution, 2, onSuccess)

    private fun switchDistributionStatus(distribution: DistributionGoodDataObject, status: Int, onSuccess: ((status: Int) -> Unit)?) {
        viewModelScope.launch {
            val result = repo.switchDistributionStatus(UserCache.instance.siteId.id, distribution.productSkuId, status)
            if (result.isSuccessDataNotNull) {
                distribution.distributeStatus = status
                onSuccess?.invoke(status)
            } else {
                toastMessage.value = "接口调用失败，请稍后再试"
            }
        }
    }
}
