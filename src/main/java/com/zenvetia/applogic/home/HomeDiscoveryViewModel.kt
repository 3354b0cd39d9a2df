/*
 * Holds the home discovery data: a tab list loaded by refresh, and one course LiveData per sku id,
 * with a null id stored under key -1. getCourseList creates or reuses that LiveData and starts a
 * reload on every call, and the loader coroutine writes the result back into it.
 */
package com.zenvetia.applogic.home

import android.util.SparseArray
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.applogic.base.BaseRepository
import com.zenvetia.applogic.base.BaseViewModel
import com.zenvetia.applogic.pushlive.PushLiveSkuDataObject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class HomeDiscoveryViewModel(repo: BaseRepository) : BaseViewModel(repo) {

    val tabs = MutableLiveData<List<PushLiveSkuDataObject>>()
    private val courseLists = SparseArray<MutableLiveData<List<DiscoveryItemDataObject>>>()

    private fun loadCourseList(skuId: Int?) {
        viewModelScope.launch {
            val result = repo.getDiscoveryCourseList(skuId)
            if (result.isSuccess()) {
                // The entry exists because getCourseList puts it before calling this; a failed
                // load posts an empty list rather than keeping the old value.
                courseLists[skuId ?: -1].value = result.value
            } else {
                courseLists[skuId ?: -1].value = emptyList()
            }
        }
    }

    private fun loadTabs() {
        viewModelScope.launch {
            val result = repo.getSkuList(1)
            // A failed request leaves the previous tabs unchanged.
            if (result.isSuccess()) tabs.value = result.value
        }
    }

    fun getCourseList(skuId: Int?): MutableLiveData<List<DiscoveryItemDataObject>> {
        val liveData = if (courseLists.indexOfKey(skuId ?: -1) >= 0) {
            courseLists[skuId ?: -1]
        } else {
            MutableLiveData<List<DiscoveryItemDataObject>>(null)
                .also { courseLists.put(skuId ?: -1, it) }
        }
        loadCourseList(skuId)
        return liveData
    }

    fun refresh() {
        loadTabs()
    }
}
