/*
 * Paging footer adapter that hands each LoadState to a retry-capable footer holder. Beyond the
 * default loading and error states, it also keeps the footer once paging reports the end, so the
 * no-more-data message can appear. In a staggered grid the footer spans every column.
 */
package com.zenvetia.dailystudy.util

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CommonFooterLoadStateAdapter(
    private val retry: () -> Unit,
    private val loadingText: String? = null,
    private val noDataText: String? = "没有更多了～",
    private val retryText: String? = null
) : LoadStateAdapter<CommonFooterLoadStateViewHolder>() {

    override fun onBindViewHolder(holder: CommonFooterLoadStateViewHolder, loadState: LoadState) {
        holder.showState(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): CommonFooterLoadStateViewHolder {
       return CommonFooterLoadStateViewHolder.create(parent, retry, loadingText, noDataText, retryText)
    }

    override fun onViewAttachedToWindow(holder: CommonFooterLoadStateViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Layout params may still be null here, and full span is applied only under
        // StaggeredGridLayoutManager; other layout managers are left as they are.
        val layoutParams = holder.itemView.layoutParams ?: return
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return super.displayLoadStateAsItem(loadState) ||
                (loadState is LoadState.NotLoading && loadState.endOfPaginationReached)
    }

    /**
     * Every state returns the same view type, so a single holder type is reused across loading,
     * error and end states.
     */
    override fun getStateViewType(loadState: LoadState): Int {
        return 100
    }
}
