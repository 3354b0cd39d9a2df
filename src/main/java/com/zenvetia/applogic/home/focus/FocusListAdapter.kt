/*
 * Shows paged StationInfoBean items in a RecyclerView with FocusItemHolder rows and sends each row
 * tap to one optional listener, together with the tapped item and its adapter position.
 */
package com.zenvetia.applogic.home.focus

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.home.bean.StationInfoBean
import com.zenvetia.applogic.home.focus.holder.FocusItemHolder

class FocusListAdapter : PagingDataAdapter<StationInfoBean, FocusItemHolder>(
    object : DiffUtil.ItemCallback<StationInfoBean>() {
        /**
         * Items with equal id count as the same row, so a changed bean that keeps its id is
         * rebound in place.
         */
        override fun areItemsTheSame(
            oldItem: StationInfoBean,
            newItem: StationInfoBean
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: StationInfoBean,
            newItem: StationInfoBean
        ): Boolean = oldItem == newItem
    }
) {
    private var onItemClickListener: ((item: StationInfoBean, index: Int) -> Unit)? = null

    fun setOnItemClickListener(listener: ((item: StationInfoBean, index: Int) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun onBindViewHolder(holder: FocusItemHolder, position: Int) {
        // getItem returns null for a placeholder, and such a holder is not rebound.
        getItem(position)?.let {
            holder.bindItem(it)
        }
        // The item and its index are both read at click time from bindingAdapterPosition.
        holder.itemView.setOnClickListener {
            // Reading the position at click time keeps the callback correct after items move;
            // NO_POSITION means the holder is being removed, so the tap is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(pos) ?: return@setOnClickListener
            onItemClickListener?.invoke(
                item, pos
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FocusItemHolder {
        return FocusItemHolder.create(parent)
    }
}
