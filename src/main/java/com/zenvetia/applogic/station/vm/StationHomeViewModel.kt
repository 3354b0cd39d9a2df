/*
 * Holds a site home screen's data: site info, a course list and a paged live-product list. Each is
 * fetched on the IO dispatcher through StationApi and published to LiveData on the main thread
 * only when the response reports success. Exceptions are turned into error wrappers, so a failed
 * call leaves the previous value in place. Paging state lives in pageNum, lastPageFlag and
 * loadState. loadMore advances the page and calls loadGoodsList, which ends each attempt by
 * setting LOADDONE and re-reading pageNum from the stored goods data.
 */
package com.zenvetia.applogic.station.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.google.gson.JsonObject
import com.zenvetia.applogic.station.entity.SiteHomeBean
import com.zenvetia.applogic.station.entity.StationCourseBean
import com.zenvetia.applogic.station.entity.StationGoodsBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.SingleLiveData
import com.zenvetia.calligraphy.utils.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StationHomeViewModel(application: Application) :
    AndroidViewModel(application) {
    private var pageSize: Int = 20
    /**
     * Starts at 1; after every goods load it is overwritten with the page number reported in the
     * stored goods data.
     */
    private var pageNum: Int = 1
    val lastPageFlag = SingleLiveData<Boolean>()
    val loadState = SingleLiveData<LoadState2>()
    private val siteInfoData = SingleLiveData<SiteHomeBean>()

    private val goodsInfo = MutableLiveData<StationGoodsBean>()
    private val courseListData = MutableLiveData<List<StationCourseBean>>()

    /**
     * Derived from loadState, so loading is tracked by that one value only.
     */
    private val isLoading: Boolean
        get() = loadState.value == LoadState2.LOADING

    val courseList: LiveData<List<StationCourseBean>> get() = courseListData

    fun loadCourseList(siteId: Int) {
        viewModelScope.launch {
            // The block yields either the API response or an error wrapper built in the catch, so
            // the code after it handles both the same way.
            val response = withContext(Dispatchers.IO) {
                try {
                    val params = JsonObject()
                    params.addProperty("siteId", siteId)
                    params.addProperty("userId", UserCache.getUserId().get())
                    val responseAPI = RetrofitManager.instance.createService(StationApi::class.java)
                    return@withContext responseAPI.getCourseList(params)
                } catch (e: Exception) {
                    return@withContext RespDataInnerJavaBeanError<List<StationCourseBean>>("网络请求异常", e)
                }
            }

            // On failure courseListData keeps its old value and no error reaches the UI.
            if (response.isSuccess) {
                courseListData.value = response.value
            }
        }
    }

    val goodsList: LiveData<StationGoodsBean> get() = goodsInfo
    fun loadGoodsList(siteId: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val responseAPI = RetrofitManager.instance.createService(StationApi::class.java)
                    return@withContext responseAPI.getLiveProducts(siteId,pageNum, pageSize)
                } catch (e: Exception) {
                    return@withContext RespDataInnerJavaBeanError<StationGoodsBean>("网络请求异常", e)
                }
            }

            if (response.isSuccess) {
                goodsInfo.value = response.value
            }

            // Runs even after a failure. For example, loadMore moves pageNum from 1 to 2; if that
            // request fails while the stored bean still says page 1, pageNum returns to 1, so the
            // next loadMore asks for page 2 again. With no goods loaded yet, it becomes 0.
            pageNum = goodsList.value?.pageNum ?: 0
            // A missing bean or missing isLastPage counts as not the last page.
            lastPageFlag.postValue(goodsList.value?.isLastPage ?: false)
            // Set on success and failure alike, which releases the isLoading guard in loadMore.
            loadState.value = LoadState2.LOADDONE
        }
    }

    val siteInfo: LiveData<SiteHomeBean> get() = siteInfoData

    fun loadSiteInfo(siteId: Int) {
        viewModelScope.launch {
            val dataBean = withContext(Dispatchers.IO) {
                try {
                    val params = JsonObject()
                    params.addProperty("siteId", siteId)
                    val responseAPI = RetrofitManager.instance.createService(StationApi::class.java)
                    return@withContext responseAPI.getSiteHome(params)
                } catch (e: Exception) {
                    return@withContext RespDataJavaBeanError<SiteHomeBean>("网络请求异常", e)
                }
            }

            if (dataBean.isSuccess) {
                siteInfoData.value = dataBean.value
            }
        }
    }

    fun loadMore(siteId: Int) {
        if (isLoading) return
        if (lastPageFlag.value == true) {
            ToastUtils2.showToast(getApplication(), "没有更多数据")
            return
        }
        // LOADING is set before the request starts, so a second call made while the response is
        // pending returns early.
        loadState.value = LoadState2.LOADING
        // Incremented before loadGoodsList because that method reads pageNum for the query.
        pageNum += 1
        loadGoodsList(siteId)
    }
}
