/*
 * Footer row for paged lists that shows a loading indicator, a retry button or a no-more-data
 * message, according to the LoadState. create inflates the layout and overrides the default texts
 * only with non-empty arguments. The retry callback is wired once, at construction.
 */
package com.zenvetia.dailystudy.util

import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.dailylogic.databinding.ItemCommonPageLoadmoreBinding

class CommonFooterLoadStateViewHolder(
    private val binding: ItemCommonPageLoadmoreBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Because the listener is set only once, the same retry lambda serves every later binding
        // of this holder.
        binding.btnRetry.setOnClickListener {
            onRetryClick(retry, it)
        }
    }

    private fun onRetryClick(retry: () -> Unit, view: View) {
        retry.invoke()
    }

    fun showState(loadState: LoadState) {
        // Exactly one of the three views is visible per state. NotLoading always shows the
        // message, which fits because the adapter displays NotLoading only after
        // endOfPaginationReached.
        when (loadState) {
            is LoadState.Error -> {
                binding.llLoading.visibility = View.GONE
                binding.btnRetry.visibility = View.VISIBLE
                binding.noDataMsg.visibility = View.GONE
            }
            is LoadState.Loading -> {
                binding.llLoading.visibility = View.VISIBLE
                binding.btnRetry.visibility = View.GONE
                binding.noDataMsg.visibility = View.GONE
            }
            is LoadState.NotLoading -> {
                binding.llLoading.visibility = View.GONE
                binding.btnRetry.visibility = View.GONE
                binding.noDataMsg.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            retry: () -> Unit,
            loadingText: String?,
            noDataText: String?,
            retryText: String?
        ): CommonFooterLoadStateViewHolder {
            val inflater = LayoutInflaterUtils.getLayoutInflater(parent)
            val binding = ItemCommonPageLoadmoreBinding.inflate(inflater, parent, false)
            // Null or empty texts keep the layout's own text; with the adapter's defaults, only
            // noDataText is non-empty.
            if (!retryText.isNullOrEmpty()) {
                binding.btnRetry.text = retryText
            }
            if (!loadingText.isNullOrEmpty()) {
                binding.tvLoading.text = loadingText
            }
            if (!noDataText.isNullOrEmpty()) {
                binding.noDataMsg.text = noDataText
            }
            return CommonFooterLoadStateViewHolder(binding, retry)
        }
    }

}
