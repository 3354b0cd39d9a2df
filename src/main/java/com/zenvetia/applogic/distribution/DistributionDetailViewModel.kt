/*
 * Holds the distribution detail for one product and changes its distribution status through the
 * repository. load must be called first, because it sets the sku and spu ids that every fetch and
 * status switch reads. Status changes edit the cached detail in place rather than posting a new
 * value, so callers refresh their views through the success callback.
 */
package com.zenvetia.applogic.distribution

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.applogic.base.BaseRepository
import com.zenvetia.applogic.base.BaseViewModel
import kotlinx.coroutines.launch
import app.storage.UserCache
import kotlin.properties.Delegates

class DistributionDetailViewModel(repo: BaseRepository) : BaseViewModel(repo) {


    val detailLiveData = MutableLiveData<DistributionProductDetailDataObject>()
    /**
     * Delegates.notNull throws IllegalStateException if this is read before load assigns it.
     */
    private var productSkuId: Int by Delegates.notNull()
    private var productSpuId: Int by Delegates.notNull()

    fun load(skuId: Int, spuId: Int) {
        productSkuId = skuId
        productSpuId = spuId
        fetchDetail()
    }

    /**
     * On failure or null data the LiveData keeps its previous value, and only a toast message is
     * posted.
     */
    private fun fetchDetail() = viewModelScope.launch {
        val resp = repo.getDistributionProductDetail(productSkuId, productSpuId)
        if (resp.isSuccessDataNotNull()) {
            detailLiveData.value = resp.value
        } else {
            toastMessage.value = "获取分销详情接口失败，请稍后再试"
        }
    }

    /**
     * startDistribution and confirmStart both send code 2, while pause sends 3.
     */
    fun startDistribution(callback: (() -> Unit)?) {
        switchStatus(2, callback)
    }


    fun pause(callback: (() -> Unit)?) {
        switchStatus(3, callback)
    }

    fun confirmStart(callback: (() -> Unit)?) {
        switchStatus(2, callback)
    }

    /**
     * Sends the code with the current site id and sku id. On success the code is written into the
     * cached detail without reassigning the LiveData, so observers are not notified; if no detail
     * is loaded yet the write is skipped but the callback still runs. On failure a toast is posted
     * and the callback is skipped.
     */
    private fun switchStatus(statusCode: Int, callback: (() -> Unit)?) {
        viewModelScope.launch {
            val siteId = UserCache.getInstance().siteId
            val resp = repo.switchDistributionStatus(siteId.id, productSkuId, statusCode)
            if (resp.isSuccessDataNotNull()) {
                detailLiveData.value?.let {
                    it.distributeStatus = statusCode
                }
                callback?.invoke()
            } else {
                toastMessage.value = "接口调用失败，请稍后再试"
            }
        }
    }
}
