/*
 * Lists goods rows using StationActivityHolder. Each bound row sends its index to the base
 * adapter's callback when tapped.
 */
package com.zenvetia.applogic.station.adapter

import android.view.ViewGroup
import com.zenvetia.applogic.databinding.ItemStationActivityBinding
import com.zenvetia.applogic.station.entity.StationGoodsListBean
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.getLayoutInflate

open class StationGoodsAdapter : BaseNoHeadRecyclerAdapter<StationGoodsListBean, StationActivityHolder>() {


    override fun onBindViewHolder(holder: StationActivityHolder, position: Int) {
        holder.bind(getItem(position), position)
        // The listener is set again on every bind and captures the position from that bind, so the
        // index sent is the one last bound.
        holder.itemView.setOnClickListener {
            callback?.onItemIndexChanged(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StationActivityHolder {
        val binding = ItemStationActivityBinding.inflate(
            parent.getLayoutInflate(),
            parent,
            false
        )
        return StationActivityHolder(binding)
    }
}
