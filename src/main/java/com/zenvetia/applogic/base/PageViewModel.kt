/*
 * Runs paged list loading for subclasses. loadNextPage and refreshPage skip the call while isBusy,
 * then call the subclass's fetchPage from viewModelScope. appendPage merges a returned page into a
 * list LiveData and records its page number and last-page flag in the shared currentPage and
 * noMoreData.
 */
package com.zenvetia.applogic.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.utils.SingleLiveData
import kotlinx.coroutines.launch

/**
 * 分页ViewModel抽象基类
 * - 统一分页状态字段：currentPage、noMoreData、refreshing、loadState
 * - 统一加载更多/下拉刷新流程
 * - 子类只需实现：
 *   1) clearData() 清空当前页数据
 *   2) fetchPage(page, size) 拉取并写入数据
 */
abstract class PageViewModel(
    repo: BaseRepository,
    val pageSize: Int
) : BaseViewModel(repo) {
    /** 当前页码 */
    var currentPage = 0

    /** 是否无更多数据 */
    val noMoreData = SingleLiveData<Boolean>()

    /** 是否处于刷新中 */
    val refreshing = SingleLiveData<Boolean>()

    /** 加载状态(详细) */
    val loadState = SingleLiveData<LoadState2>()

    /**
     * A LOADING next-page fetch and a running refresh block each other, so only one load runs at a
     * time.
     */
    private fun isBusy(): Boolean {
        return loadState.value == LoadState2.LOADING || (refreshing.value == true)
    }

    /**
     * 加载下一页
     */
    fun loadNextPage() {
        if (isBusy()) return
        if (noMoreData.value == true) {
            toastMessage.postValue("没有更多数据")
            return
        }
        viewModelScope.launch {
            loadState.value = LoadState2.LOADING
            // 子类请求下一页
            fetchPage(currentPage + 1, pageSize)
            loadState.value = LoadState2.LOADDONE
        }
    }

    /**
     * 追加分页数据
     */
    fun <T> appendPage(target: MutableLiveData<MutableList<T>>?, page: PageResponseDataObject<T>?) {
        if (page == null) return
        currentPage = page.pageNum
        noMoreData.postValue(page.isLastPage)
        // The page number and last-page flag are kept even when the target or its value is null;
        // only the merge is skipped.
        val current = target?.value ?: return
        // The merge builds a new list instead of changing the one observers already hold, so 20
        // existing items plus 10 new ones give a 30-item list.
        val newList = ArrayList<T>(current)
        newList.addAll(page.list)
        target.value = newList
    }

    /**
     * 下拉刷新：重置页码、noMore、清空数据并加载第一页
     */
    fun refreshPage(withoutListener: Boolean = false) {
        if (isBusy()) return
        // This is set before launching, so a repeated call sees isBusy at once.
        refreshing.value = true
        if (!withoutListener) onRefreshStart()
        viewModelScope.launch {
            // Resetting to 0 makes the fetch below request page 1.
            currentPage = 0
            noMoreData.postValue(false)
            // 子类清空数据
            clearData()
            // 子类请求第一页
            fetchPage(currentPage + 1, pageSize)
            if (!withoutListener) onRefreshEnd()
            refreshing.value = false
        }
    }

    /**
     * 刷新开始回调（withoutListener 为 false 时调用）
     */
    open fun onRefreshStart() {}

    /**
     * 子类请求并写入数据
     * @param page 目标页码（已+1）
     * @param size 每页大小
     */
    abstract suspend fun fetchPage(page: Int, size: Int)

    /**
     * 子类清空列表数据（用于刷新）
     */
    abstract fun clearData()

    /**
     * 刷新完成回调（withoutListener 为 false 时调用）
     */
    open fun onRefreshEnd() {}
}
