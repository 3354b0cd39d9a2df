/*
 * Keeps paging state for several lists in one view model, keyed by a list id: page size, last
 * loaded page number, and observable last-page, refreshing and load-state flags. register must run
 * for an id first, since the other methods read its entries without checks. loadNextPage and
 * refreshPage both call the subclass's fetchPage with the next page number, and appendPage records
 * the returned page and grows a LiveData list. refreshPage also resets the page to 0 and calls
 * clearPageData first.
 */
package com.zenvetia.applogic.base

import android.util.SparseArray
import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.utils.SingleLiveData
import kotlinx.coroutines.launch

abstract class DualPageViewModel(repo: BaseRepository) : BaseViewModel(repo) {

    val pageSizes = SparseIntArray()
    /**
     * Last page number loaded per list; 0 means none yet, so the next fetch asks for page 1.
     */
    val pageNums = SparseIntArray()
    val lastPageFlags = SparseArray<SingleLiveData<Boolean>>()
    val refreshingFlags = SparseArray<SingleLiveData<Boolean>>()
    val loadStates = SparseArray<SingleLiveData<LoadState2>>()

    /**
     * Both entry points check this and return early, which drops a call that would overlap a fetch
     * already running for the same list.
     */
    private fun isLoading(listId: Int) =
        loadStates[listId].value == LoadState2.LOADING
                || refreshingFlags[listId].value == true

    fun register(listId: Int, pageSize: Int) {
        pageSizes.put(listId, pageSize)
        pageNums.put(listId, 0)
        lastPageFlags.put(listId, SingleLiveData())
        refreshingFlags.put(listId, SingleLiveData())
        loadStates.put(listId, SingleLiveData())

        onRegistered()
    }

    open fun onRegistered() {
        // do nothing
    }

    fun loadNextPage(listId: Int) {
        if (isLoading(listId)) return
        if (lastPageFlags[listId].value == true) {
            toastMessage.postValue("没有更多数据")

        } else {
            viewModelScope.launch {
                loadStates[listId].value = LoadState2.LOADING

                // Example: right after register pageNums holds 0, so page 1 is requested; after
                // appendPage stores 3, page 4 is requested.
                val pageNum = pageNums[listId] + 1
                val pageSize = pageSizes[listId]
                fetchPage(listId, pageNum, pageSize)

                // Set only after the suspending fetchPage returns, so the list stays marked as
                // loading for the whole fetch.
                loadStates[listId].value = LoadState2.LOADDONE
            }
        }
    }

    abstract suspend fun fetchPage(listId: Int, pageNum: Int, pageSize: Int)

    fun <T> appendPage(listId: Int, data: MutableLiveData<MutableList<T>?>?, pageData: PageResponseDataObject<T>?) {
        if (pageData != null) {
            pageNums.put(listId, pageData.pageNum)
            lastPageFlags[listId].postValue(pageData.isLastPage)
        }
        if (data == null) return
        if (data.value == null) {
            data.value = ArrayList<T>()
        }
        // Builds a new list from the old items plus the page's items and assigns it, so observers
        // receive a new instance. With pageData null the list is reassigned unchanged. Example: 10
        // held items plus a 10-item page give a 20-item list.
        data.value = ArrayList(data.value!!).apply {
            addAll(pageData?.list ?: ArrayList())
        }
    }

    fun refreshPage(listId: Int, withoutListener: Boolean = false) {
        if (isLoading(listId)) return
        // Set synchronously, before the coroutine starts, so a load or refresh call made right
        // after is already rejected by isLoading.
        refreshingFlags[listId].value = true

        if (!withoutListener) {
            onRefreshStart(listId)
        }

        viewModelScope.launch {
            pageNums.put(listId, 0)
            lastPageFlags[listId].postValue(false)

            // Clears the shown data before fetching, so page 1 replaces the old items instead of
            // being appended to them.
            clearPageData(listId)
            val pageNum = pageNums[listId] + 1
            val pageSize = pageSizes[listId]
            fetchPage(listId, pageNum, pageSize)

            if (!withoutListener) {
                onRefreshDone(listId)
            }
            refreshingFlags[listId].value = false
        }
    }

    open fun onRefreshStart(listId: Int) {
        // do nothing
    }

    abstract fun clearPageData(listId: Int)

    open fun onRefreshDone(listId: Int) {
        // do nothing
    }
}
