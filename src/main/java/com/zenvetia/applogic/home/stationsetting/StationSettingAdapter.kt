/*
 * Lists station settings and lets a listener veto checkbox changes. Each bind installs a change
 * listener that asks checkListener through shouldToggle. Only a true answer writes the new state
 * into the item. The row is rebound on the next frame either way, so a refused change snaps back
 * on screen.
 */
package com.zenvetia.applogic.home.stationsetting

import android.view.ViewGroup
import android.widget.CompoundButton
import com.zenvetia.applogic.home.stationsetting.bean.StationSettingBean
import com.zenvetia.applogic.home.stationsetting.holder.StationSettingHolder
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter

class StationSettingAdapter : BaseNoHeadRecyclerAdapter<StationSettingBean, StationSettingHolder>() {

    var checkListener: OnCheckChangeListener? = null

    private fun onItemChecked(holder: StationSettingHolder, buttonView: CompoundButton, isChecked: Boolean) {
        val adapterPosition = holder.absoluteAdapterPosition
        // With no listener, the item is not updated and no rebind is scheduled.
        this.checkListener?.let {
            val data = getItem(adapterPosition)
            val isOK = it.shouldToggle(data, adapterPosition, isChecked)
            if (isOK) {
                getItem(adapterPosition).checkStatus = isChecked
            }
            // Posting moves notifyItemChanged out of the checkbox callback, so the rebind runs
            // after the current click handling ends.
            holder.itemView.post {
                refreshItem(adapterPosition)
            }
        }
    }

    private fun refreshItem(absoluteAdapterPosition: Int) {
        notifyItemChanged(absoluteAdapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationSettingHolder {
        return StationSettingHolder.create(parent)
    }

    override fun onBindViewHolder(holder: StationSettingHolder, position: Int) {
        holder.bind(getItem(position))
        holder.binding.settingCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemChecked(holder, buttonView, isChecked)
        }
    }
}
