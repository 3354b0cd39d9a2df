/*
 * Each call builds a new Pager and so a separate flow; the factory supplies a fresh
 * FocusStationPagingSource whenever the previous one is invalidated.
 */
package com.zenvetia.applogic.home.focus

import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import com.zenvetia.applogic.home.bean.StationInfoBean
import kotlinx.coroutines.flow.Flow

class FocusViewModel : ViewModel() {
    fun pagingFlow(): Flow<PagingData<StationInfoBean>> = Pager(
        config = PagingConfig(pageSize = 20, prefetchDistance = 5, initialLoadSize = 20),
        pagingSourceFactory = { FocusStationPagingSource() }
    ).flow
}
