/*
 * Lists station groups, choosing each row's layout from the group's lockStatus: the value 1 gets a
 * StationGroupHolder and any other value a StationGroupLockHolder. onCreateViewHolder and
 * onBindViewHolder branch on the same view type, so the cast made while binding matches the holder
 * that was created. Taps are passed on by row index to itemEventListener.
 */
package com.zenvetia.applogic.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.home.bean.StationInfoGroupBean
import com.zenvetia.applogic.home.holder.StationGroupHolder
import com.zenvetia.applogic.home.holder.StationGroupLockHolder
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerViewAdapter
import com.zenvetia.calligraphy.utils.AndroidUtils

class StationInfoGroupsAdapter: BaseNoHeadRecyclerViewAdapter<StationInfoGroupBean>() {

    private fun onItemClicked(position: Int, view: View) {
        AndroidUtils.ViewUtils.onViewClick(view)
        itemEventListener?.onItemIndexChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        // lockStatus is used directly as the view type, so rows with different lockStatus values
        // never share a recycled holder.
        return getItem(position).lockStatus
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                (holder as? StationGroupHolder)?.bindItem(getItem(position))
            }
            else -> {
                (holder as? StationGroupLockHolder)?.bindItem(getItem(position))
            }
        }
        // Set anew on each bind with that bind's position; a tap reports this number even if rows
        // shift before the next bind.
        holder.itemView.setOnClickListener {
            onItemClicked(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                StationGroupHolder.create(parent)
            }
            else -> {
                StationGroupLockHolder.create(parent)
            }
        }
    }

}
