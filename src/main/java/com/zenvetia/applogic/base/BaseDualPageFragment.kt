package com.zenvetia.applogic.base

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvetia.calligraphy.base.BaseNeedLoginFragment

/**
 * A fragment showing one or more lists of a [DualPageViewModel], each in its own refresh layout and
 * told apart by list id, as BasePageActivity does for a single [PageViewModel].
 */
abstract class BaseDualPageFragment : BaseNeedLoginFragment() {

    abstract fun finishRefreshDelayed(page: Int, delay: Int)

    abstract fun finishLoadMoreDelayed(page: Int, delay: Int)

    abstract fun setLoading(page: Int, loading: Boolean)

    /**
     * Registers list [page] with the view model (which loads its first page) and ties the refresh
     * layout's pull and load-more gestures and end states to it.
     */
    fun bindLoadMoreAndRefresh(page: Int, smartLayout: SmartRefreshLayout, viewModel: DualPageViewModel) {
        viewModel.register(page, 20)
        smartLayout.setOnRefreshListener { viewModel.refreshPage(page) }
        smartLayout.setOnLoadMoreListener { viewModel.loadNextPage(page) }
        viewModel.lastPageFlags[page].observe(viewLifecycleOwner) { setLoading(page, it == true) }
        viewModel.refreshingFlags[page].observe(viewLifecycleOwner) { if (it == false) finishRefreshDelayed(page, 500) }
        viewModel.loadStates[page].observe(viewLifecycleOwner) { if (it == LoadState2.LOADDONE) finishLoadMoreDelayed(page, 500) }
    }
}
