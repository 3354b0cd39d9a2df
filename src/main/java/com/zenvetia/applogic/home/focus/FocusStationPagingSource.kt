/*
 * Loads the followed-station list for Paging 3, one 1-based page of 20 at a time, and turns each
 * response into a Page with neighbouring keys or into an Error.
 */
package com.zenvetia.applogic.home.focus

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.retrofit.RetrofitManager
import com.google.gson.JsonObject
import com.zenvetia.applogic.home.StationApiService
import com.zenvetia.applogic.home.bean.StationInfoBean
import retrofit2.HttpException
import java.io.IOException

class FocusStationPagingSource: PagingSource<Int, StationInfoBean>() {

    override fun getRefreshKey(state: PagingState<Int, StationInfoBean>): Int? {
        // Returns the page that holds the anchor; for example, a page with prevKey 2 gives key 3,
        // so a refresh reloads near the last viewed position.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StationInfoBean> {
        val pageIndex = params.key ?: 1
        val body = JsonObject().apply {
            addProperty("pageSize", 20)
            addProperty("pageNum", pageIndex)
        }

        return try {
            val response = RetrofitManager.instance.createService(StationApiService::class.java)
                .getAttentionList(body)

            // nextKey is null, which ends forward loading, when the response fails, the last page
            // is reached or the page comes back empty.
            val nextKey = if (response.isSuccessDataNotNull) {
                if (response.data?.isLastPage == true) {
                    null /* 说明没数据了 */
                } else {
                    if (response.data?.list?.isNullOrEmpty() == false) pageIndex + 1
                    else null
                }
            } else null

            // Missing data or a missing list gives an Error with a bare Throwable; only
            // IOException and HttpException are caught, so any other failure propagates from load.
            response.data?.list?.let {
                LoadResult.Page(
                    data = it,
                    prevKey = if (pageIndex != 1) pageIndex - 1 else null,
                    nextKey = nextKey
                )
            } ?: LoadResult.Error(Throwable())

        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
