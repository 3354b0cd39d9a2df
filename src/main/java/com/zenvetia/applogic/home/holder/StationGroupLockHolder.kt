/*
 * Holds one locked group row, showing only a StationInfoGroupBean's picture and name; unlike the
 * unlocked row, it binds no last message or unread badge.
 */
package com.zenvetia.applogic.home.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import res.R
import com.zenvetia.applogic.databinding.HstationItemGroupInfoLockBinding
import com.zenvetia.applogic.home.bean.StationInfoGroupBean
import com.zenvetia.calligraphy.utils.getLayoutInflater

class StationGroupLockHolder(private val binding: HstationItemGroupInfoLockBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: StationInfoGroupBean) {
        binding.groupAvatar.setImageURI(item.groupPic)
        // The placeholder is set on each bind, so every locked row shows it until groupPic loads.
        binding.groupAvatar.hierarchy.setPlaceholderImage(R.drawable.group_icon_placeholder)
        binding.groupName.text = item.imGroupName
    }

    companion object Factory {
        fun create(parent: ViewGroup): StationGroupLockHolder  {
            return StationGroupLockHolder(HstationItemGroupInfoLockBinding.inflate(parent.getLayoutInflater(), parent, false))
        }
    }
}
