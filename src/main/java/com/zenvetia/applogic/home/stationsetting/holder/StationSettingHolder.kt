/*
 * Turns a StationSettingBean into one list row. create inflates the item layout against the
 * parent, and bind fills the title, checkbox and value text each time a recycled row is reused.
 */
package com.zenvetia.applogic.home.stationsetting.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.StationSettingItemBinding
import com.zenvetia.applogic.home.stationsetting.bean.StationSettingBean
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils

class StationSettingHolder(val binding: StationSettingItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(stationSettingBean: StationSettingBean) {
        binding.settingTitle.text = stationSettingBean.title
        binding.settingCheckbox.visibility = if (stationSettingBean.showCheckbox)
            View.VISIBLE else View.GONE
        binding.settingCheckbox.setChecked(stationSettingBean.checkStatus, false)
        // The value text follows checkStatus, not showCheckbox, so a row with a hidden checkbox
        // and checkStatus true still shows titleValueCheck.
        binding.settingTitleTxt.text =
            if (stationSettingBean.checkStatus) stationSettingBean.titleValueCheck else stationSettingBean.titleValue
    }

    companion object {
        fun create(parent: ViewGroup): StationSettingHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // only supplies layout parameters.
            val binding = StationSettingItemBinding.inflate(
                LayoutInflaterUtils.from(parent),
                parent,
                false
            )
            return StationSettingHolder(binding)
        }
    }
}
