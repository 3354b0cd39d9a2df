/*
 * Holds one feature menu entry: create inflates the layout, and bindItem shows a StationMenu's
 * icon and title.
 */
package com.zenvetia.applogic.home.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.station.StationMenu
import com.zenvetia.applogic.databinding.HstationItemFeatureBinding
import com.zenvetia.calligraphy.utils.getLayoutInflater

class StationFeatureHolder(private val binding: HstationItemFeatureBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: StationMenu) {
        // normalIcon is used as a drawable resource id; no other icon state is set on bind.
        binding.itemImg.setImageResource(item.normalIcon)
        binding.itemText.setText(item.title)
    }

    companion object Factory {
        fun create(parent: ViewGroup): StationFeatureHolder  {
            return StationFeatureHolder(HstationItemFeatureBinding.inflate(parent.getLayoutInflater(), parent, false))
        }
    }
}
