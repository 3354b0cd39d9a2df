/*
 * Shows a paged list of station avatars with one selected row. The row at selectedIndex gets view
 * type 1 and a select holder, and every other row gets a normal holder. A click moves the
 * selection, reports the item to itemClickListener, and refreshes the old and new rows so each
 * rebinds with the other holder type. autoSelectPending makes the selected row report itself once
 * when it is first bound, so a fresh list, or one after resetSelection, announces row 0 without a
 * click.
 */
package com.zenvetia.applogic.home

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.home.bean.StationInfoBean
import com.zenvetia.applogic.home.holder.StationAvatarNormalHolder
import com.zenvetia.applogic.home.holder.StationAvatarSelectHolder

/**
 * Rows are the same item when their ids match and unchanged when the beans are equal, so an edited
 * bean with the same id rebinds in place.
 */
class StationInfoListAdapter: PagingDataAdapter<StationInfoBean, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<StationInfoBean>(){
    override fun areContentsTheSame(
        oldItem: StationInfoBean,
        newItem: StationInfoBean
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: StationInfoBean,
        newItem: StationInfoBean
    ): Boolean = oldItem.id == newItem.id
}) {

    //点击状态，
    var selectedIndex = 0
        // Changed only by clicks and resetSelection.
        private set
    var itemClickListener: ((item: StationInfoBean, index: Int) -> Unit)? = null
    // While true, the next bind of the selected row sends that row to itemClickListener and clears
    // this flag.
    var autoSelectPending = true

    init {
        // After each load, also one that changes no row, a pending selection is bound and so
        // reported.
        addOnPagesUpdatedListener { if (autoSelectPending && selectedIndex < itemCount) notifyItemChanged(selectedIndex) }
    }

    // Moves the selection back to row 0 and re-arms the automatic report. Example: with row 3
    // selected and 10 rows, row 3 is refreshed to the normal look, while row 0 is not refreshed
    // here.
    fun resetSelection() {
        autoSelectPending = true
        val lastSelectIndex = selectedIndex
        selectedIndex = 0
        if (lastSelectIndex != 0 && lastSelectIndex < itemCount) notifyItemChanged(lastSelectIndex)
    }

    private fun onItemClicked(
        position: Int,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        // debug message, not logged
        "station click lastSelectIndex $selectedIndex position $position"
        // This uses bindingAdapterPosition rather than the captured position, which can be out of
        // date after rows move; a row being removed has none.
        val index = holder.bindingAdapterPosition
        if (index == RecyclerView.NO_POSITION) return
        // Tapping the row that is already selected changes nothing and does not call the listener
        // again.
        if (selectedIndex != index) {
            val lastSelectIndex = selectedIndex
            selectedIndex = index
            itemClickListener?.invoke(getItem(index)!!, index)
            //动画
            notifyItemChanged(lastSelectIndex)
            notifyItemChanged(index)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the selected row gets type 1, so after selectedIndex changes the notified rows are
        // given holders of the matching type.
        return if (position == selectedIndex) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindItem: StationInfoBean? = getItem(position)
        bindItem?.let { item ->
            when (getItemViewType(position)) {
                1 -> {
                    (holder as? StationAvatarSelectHolder)?.bindItem(item)
                }
                else -> {
                    (holder as? StationAvatarNormalHolder)?.bindItem(item)
                }
            }
            // Fires once: the flag is cleared before the listener runs, so later binds of the same
            // row do not report it again.
            if (autoSelectPending && selectedIndex == position) {
                autoSelectPending = false
                itemClickListener?.invoke(item, position)
            }
        }
        // The holder is passed along so the click reads the holder's current position instead of
        // this bind's.
        holder.itemView.setOnClickListener {
            onItemClicked(position, holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 -> {
                StationAvatarSelectHolder.create(parent)
            }

            else -> {
                StationAvatarNormalHolder.create(parent)
            }
        }
    }

    companion object {
    }

}
