/*
 * View model for the goods sheet of a live push page: it loads the goods attached to the live room
 * page by page and switches a good's link on or off. onRegistered asks the base class to refresh
 * page type 11. The base class then calls fetchPage, which loads through the repository into
 * goods, and clearPageData empties that list. Every request sends selectedId, or -1 when
 * setSelectedId has not been called yet. Both link actions raise loadingLiveData around the
 * request, set linkStatus on success and run the caller's callback.
 */
package com.zenvetia.applogic.pushlive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.applogic.base.BaseRepository
import com.zenvetia.applogic.base.DualPageViewModel
import kotlinx.coroutines.launch
import app.storage.UserCache

/**
 * 推流页面商品弹窗 viewModel
 */
class PushLiveGoodViewModel(repo: BaseRepository) : DualPageViewModel(repo) {
    companion object

    // 直播挂载的课程商品列表
    val goods = MutableLiveData<MutableList<PushLiveGoodDataObject>?>(null)
    /**
     * Stays null until setSelectedId is called; requests then send -1 in its place.
     */
    private var selectedId: Int? = null

    fun setSelectedId(id: Int) {
        selectedId = id
    }

    // 获取直播间挂载的商品列表
    private suspend fun getCourseGoodList(pageNum: Int, pageSize: Int) {
        val siteId = UserCache.getInstance().getSiteId().value
        val resp = repo.getPushLiveGoodsList(siteId, pageNum, pageSize, selectedId ?: -1)
        // Both branches feed the same page type 11 that fetchPage and clearPageData use; a failed
        // response passes null instead of the body.
        if (resp.isSuccessDataNotNull()) {
            appendPage(11, goods, resp.value)
        } else {
            appendPage(11, goods, null)
        }
    }

    // 上商品链接
    fun upGoodLink(good: PushLiveGoodDataObject, onSuccess: () -> Unit) {
        loadingLiveData.value = true
        viewModelScope.launch {
            val resp = repo.upDownGoodLink(good, selectedId ?: -1, true)
            if (resp.isSuccess) {
                // Only the shared item is changed here; goods is not reassigned, so its observers
                // are not notified and the callback has to update the row.
                good.linkStatus = 1
                onSuccess.invoke()
            } else {
                toastMessage.value = "上链接失败，请稍后再试"
            }
            loadingLiveData.value = false
        }
    }

    // 下商品链接
    fun downGoodLink(good: PushLiveGoodDataObject, onSuccess: () -> Unit) {
        loadingLiveData.value = true
        viewModelScope.launch {
            val resp = repo.upDownGoodLink(good, selectedId ?: -1, false)
            if (resp.isSuccess) {
                // Mirrors upGoodLink, with false sent to the repository and linkStatus reset to 0.
                good.linkStatus = 0
                onSuccess.invoke()
            } else {
                toastMessage.value = "上链接失败，请稍后再试"
            }
            loadingLiveData.value = false
        }
    }

    override fun clearPageData(pageType: Int) {
        when (pageType) {
            11 -> {
                // Empties the current list in place, so goods stays non-null, and nothing is
                // posted to observers.
                goods.value?.clear()
            }
        }
    }

    override suspend fun fetchPage(pageType: Int, pageNum: Int, pageSize: Int) {
        when (pageType) {
            11 -> {
                getCourseGoodList(pageNum, pageSize)
            }
        }
    }

    override fun onRegistered() {
        // Starts the first load as soon as the view model is registered with its base class.
        refreshPage(11)
    }
}
