/*
 * Holds one unselected station avatar: create inflates its layout, and bindItem sets the image and
 * a live marker from a StationInfoBean.
 */
package com.zenvetia.applogic.home.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.HstationFocusItemNormalBinding
import com.zenvetia.applogic.home.bean.StationInfoBean
import com.zenvetia.calligraphy.utils.getLayoutInflater
import com.zenvetia.calligraphy.utils.setVisible

class StationAvatarNormalHolder(private val binding: HstationFocusItemNormalBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: StationInfoBean) {
        binding.stationAvatar.setImageURI(item.headImgUrl)
        // The marker shows only for liveFlag 1; null or any other value hides it, clearing state
        // left over when the view is recycled.
        binding.livestreamStatus.setVisible(item.liveFlag != null && item.liveFlag == 1)
    }

    companion object Factory {
        fun create(parent: ViewGroup): StationAvatarNormalHolder  {
            return StationAvatarNormalHolder(HstationFocusItemNormalBinding.inflate(parent.getLayoutInflater(), parent, false))
        }
    }
}
