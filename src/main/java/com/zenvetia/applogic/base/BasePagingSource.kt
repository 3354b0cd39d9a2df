/*
 * Paging 3 source that asks a subclass for one page at a time and turns the reply into a Page or
 * Error result. Page numbers start at 1. IO and HTTP failures become Error results, and any other
 * exception is rethrown.
 */
package com.zenvetia.applogic.base

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.PageWrapper
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.HttpException
import java.io.IOException

abstract class BasePagingSource<T : Any> : PagingSource<Int, T>() {

    abstract suspend fun requestPage(
        params: JsonObject
    ): RespDataJavaBean<out PageWrapper<List<T>>>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // A null key means the initial load, which starts at page 1.
        val pageNum = params.key ?: 1
        val pageSize = 20
        val jsonObject = JsonObject().apply {
            addProperty("pageSize", pageSize)
            addProperty("pageNum", pageNum)
        }
        try {
            val response = requestPage(jsonObject)
            val nextKey = if (response.isSuccessDataNotNull()) {
                // Paging stops with a null nextKey when the server marks the last page, the list
                // is empty, or the response is not successful with data. For example, page 3 with
                // isLastPage false and 20 items gives nextKey 4.
                if (response.data?.isLastPage == true
                    || response.data?.list.isNullOrEmpty()
                ) null
                else pageNum + 1
            } else null
            // A null list gives an Error with a Throwable that has no message, even if the call
            // itself returned.
            return response.data?.list?.let { list ->
                LoadResult.Page(
                    data = list,
                    prevKey = if (pageNum == 1) null else pageNum - 1,
                    nextKey = nextKey
                )
            } ?: LoadResult.Error(Throwable())
        } catch (t: Exception) {
            return when (t) {
                is IOException -> {
                    LoadResult.Error(t)
                }

                is HttpException -> {
                    LoadResult.Error(t)
                }

                else -> {
                    throw t
                }
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Finds the key of the anchor's own page. For example, prevKey 2 gives 3; if prevKey is
        // null, nextKey 4 gives 3.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }
}
