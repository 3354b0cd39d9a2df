/*
 * Holds one recommended-station card: bindItem fills the avatar, names, a sku tag, a level badge
 * and a follow button from a StationRecommendBean, and getBinding lets callers reach those views
 * directly.
 */
package com.zenvetia.applogic.home.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.SrecommendItemBinding
import com.zenvetia.applogic.home.bean.StationRecommendBean
import com.zenvetia.calligraphy.utils.getLayoutInflater

class StationRecommendHolder(private val binding: SrecommendItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: StationRecommendBean) {
        binding.apply {
            stationAvatar.setImageURI(item.headImgUrl)
            stationName.text = item.siteName
            stationSku.text = item.skuName
            // A null or empty skuName hides the tag, and GONE means it takes up no space in the
            // layout.
            stationSku.visibility = if (item.skuName.isNullOrEmpty()) View.GONE else View.VISIBLE
            ownerName.text = item.title
            // Only level 0 shows the badge; any other value, null included, hides it.
            if (item.level != null && item.level == 0) {
                ownerLevel.text = "金牌站长"
                ownerLevel.visibility = View.VISIBLE
            } else {
                ownerLevel.visibility = View.GONE
            }

            // An attentionType of 0 draws the button unselected with white text; any other value
            // counts as followed and is drawn selected in grey.
            if (item.attentionType == 0) {
                focusBox.isSelected = false
                focusBox.text = "关注小站"
                focusBox.setTextColor(Color.WHITE)
            } else {
                focusBox.isSelected = true
                focusBox.text = "已关注"
                focusBox.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): StationRecommendHolder  {
            return StationRecommendHolder(SrecommendItemBinding.inflate(parent.getLayoutInflater(), parent, false))
        }
    }

    fun getBinding() = binding
}
