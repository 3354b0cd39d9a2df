/*
 * Holds one followed-station row: create inflates the layout, and bindItem fills the avatar, name
 * and level badge from a StationInfoBean on each bind.
 */
package com.zenvetia.applogic.home.focus.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.SfocusItemBinding
import com.zenvetia.applogic.home.bean.StationInfoBean
import com.zenvetia.calligraphy.utils.getLayoutInflater

class FocusItemHolder(private val binding: SfocusItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: StationInfoBean) {
        binding.apply {
            ownerAvatar.setImageURI(item.headImgUrl)
            ownerName.text = item.siteName
            // Only level 0 shows the badge; null or any other level hides it, which a recycled row
            // needs so it does not keep an earlier item's badge.
            if (item.level != null && item.level == 0) {
                ownerLevel.text = "金牌站长"
                ownerLevel.visibility = View.VISIBLE
            } else {
                ownerLevel.visibility = View.GONE
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): FocusItemHolder  {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            return FocusItemHolder(SfocusItemBinding.inflate(parent.getLayoutInflater(), parent, false))
        }
    }
}
