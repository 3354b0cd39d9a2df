/*
 * Binds StationMenu items to StationFeatureHolder rows and reports the index of a tapped row
 * through the base adapter's callback.
 */
package com.zenvetia.applogic.home

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.station.StationMenu
import com.zenvetia.applogic.home.holder.StationFeatureHolder
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.AndroidUtils

@StabilityInferred(parameters = 0)
class StationFeatureAdapter : BaseNoHeadRecyclerAdapter<StationMenu, StationFeatureHolder>() {
    override fun onBindViewHolder(holder: StationFeatureHolder, position: Int) {
        holder.bindItem(getItem(position))
        // The listener is replaced on each bind and keeps the position it had at bind time.
        holder.itemView.setOnClickListener {
            // Runs before the callback; when no callback is set, the tap does nothing further.
            AndroidUtils.preventFastClick(it)
            this.callback?.onItemIndexChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationFeatureHolder {
        return StationFeatureHolder.create(parent)
    }
}
