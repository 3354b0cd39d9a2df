/*
 * Shows each saved keyword as a tappable item; tapping one opens the search result for it and
 * moves it to the front of the history. Items are read straight from the view model's keyword list
 * at bind time, and the item count is zero while that list is null.
 */
package com.zenvetia.applogic.distribution

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.AdapterDistributionSearchInputBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper

class DistributionSearchInputAdapter(
    private val context: Context,
    private val viewModel: DistributionSearchInputViewModel
) :
    RecyclerView.Adapter<DistributionSearchInputAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel.keywords.value?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterDistributionSearchInputBinding.inflateWithParent(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return viewModel.keywords.value?.size ?: 0
    }

    inner class ViewHolder(private val binding: AdapterDistributionSearchInputBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the keyword last bound, so the click listener set once in init acts on the current
         * item even after the holder is recycled.
         */
        private var keyword: String? = null
        init {
            // A tap with no bound keyword does nothing. Otherwise it opens the result, records the
            // keyword as most recent and refreshes the whole list, because the order may have
            // changed.
            binding.root.setOnClickListener { view ->
                keyword?.let {
                    context.startActivity(
                        DistributionSearchResultActivity.createIntent(
                            context,
                            it
                        )
                    )
                    viewModel.addKeyword(it)

                    this@DistributionSearchInputAdapter.notifyDataSetChanged()
                    StatisticsHelper.record("click_search_history_keywords", "fx_search_history_page", it)
                }
            }
        }

        fun bind(keyword: String?) {
            this.keyword = keyword
            binding.root.text = keyword
        }
    }
}
