/*
 * Holds one unlocked group row: bindItem shows a StationInfoGroupBean's picture, name, last
 * message and unread badge.
 */
package com.zenvetia.applogic.home.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import res.R
import com.zenvetia.applogic.databinding.HstationItemGroupInfoBinding
import com.zenvetia.applogic.home.bean.StationInfoGroupBean
import com.zenvetia.calligraphy.utils.getLayoutInflater

class StationGroupHolder(private val binding: HstationItemGroupInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: StationInfoGroupBean) {
        binding.groupAvatar.setImageURI(item.groupPic)
        // The placeholder is shown until the group picture has loaded.
        binding.groupAvatar.hierarchy.setPlaceholderImage(R.drawable.group_icon_placeholder)
        binding.groupName.text = item.imGroupName
        binding.groupLastmsg.text = item.lastMsg
        // A null unread counts as 0, so the badge is hidden when there is nothing unread.
        if ((item.unread?:0) > 0) {
            binding.groupUnread.visibility = View.VISIBLE
            // A single unread message or a muted group shows a blank badge
            binding.groupUnread.text = if(item.unread!! > 99) "99+" else {
                if(item.unread!! != 1 && !item.showDisturb) item.unread.toString() else " "
            }
        } else {
            binding.groupUnread.visibility = View.GONE
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): StationGroupHolder  {
            return StationGroupHolder(HstationItemGroupInfoBinding.inflate(parent.getLayoutInflater(), parent, false))
        }
    }
}
