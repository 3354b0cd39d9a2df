/*
 * Lists live-course rows using StationLiveHolder. A row tap is sent to the callback's onItemClick,
 * and a tap on the row's share view is sent to onItemLongClick.
 */
package com.zenvetia.applogic.station.adapter

import android.view.ViewGroup
import com.zenvetia.applogic.databinding.ItemStationLiveBinding
import com.zenvetia.applogic.station.entity.StationCourseBean
import com.zenvetia.calligraphy.base.HFRecyclerViewAdapter
import com.zenvetia.calligraphy.utils.getLayoutInflate

open class StationLiveAdapter : HFRecyclerViewAdapter<StationCourseBean, StationLiveHolder>() {


    override fun onBindItemViewHolder(holder: StationLiveHolder, position: Int) {
        holder.bind(getItem(position), position)
        holder.itemView.setOnClickListener {
            callback?.onItemClick(holder.itemView, position)
        }
        // Share taps use the long-click callback so the caller can tell them apart from a row tap.
        holder.binding.tvShare.setOnClickListener {
            callback?.onItemLongClick(holder.itemView, position)
        }

    }

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StationLiveHolder {
        val binding = ItemStationLiveBinding.inflate(
            parent.getLayoutInflate(),
            parent,
            false
        )
        return StationLiveHolder(binding)
    }
}
