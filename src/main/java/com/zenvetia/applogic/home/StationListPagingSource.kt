/*
 * Pages the station list from the server for the Paging library, asking for 20 items per request
 * with page numbers starting at 1.
 */
package com.zenvetia.applogic.home

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.retrofit.RetrofitManager
import com.google.gson.JsonObject
import com.zenvetia.applogic.home.bean.StationInfoBean

/**
 * description: 站点列表分页加载数据源
 */
@StabilityInferred(parameters = 0)
class StationListPagingSource : PagingSource<Int, StationInfoBean>() {

    override fun getRefreshKey(state: PagingState<Int, StationInfoBean>): Int? {
        // A refresh restarts near the anchored item: a page with prevKey 2 yields 3, and the first
        // page (prevKey null, nextKey 2) yields 1.
        val anchorPosition = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StationInfoBean> {
        return try {
            val pageIndex = params.key ?: 1
            val obj = JsonObject().apply {
                addProperty("pageSize", 20)
                addProperty("pageNum", pageIndex)
            }

            val apiService = RetrofitManager.createService(StationApiService::class.java)

            val bean = apiService.getMasterList(obj)
            // A next key exists only when the response passes isSuccessDataNotNull, isLastPage is
            // not true and the list has items; for example, page 4 then gives 5.
            val next = if (bean.isSuccessDataNotNull() && bean.data?.isLastPage != true && !bean.data?.list.isNullOrEmpty()) {
                pageIndex + 1
            } else {
                null
            }

            // A null list fails the load, but a non-null list from an unsuccessful response still
            // becomes a page with no next key.
            val list = bean.data?.list ?: return LoadResult.Error(Throwable())

            LoadResult.Page(
                data = list,
                prevKey = if (pageIndex == 1) null else pageIndex - 1,
                nextKey = next
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
