/*
 * Holds one selected station avatar, binding the same StationInfoBean fields as the unselected
 * holder but into its own select layout.
 */
package com.zenvetia.applogic.home.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.HstationFocusItemSelectBinding
import com.zenvetia.applogic.home.bean.StationInfoBean
import com.zenvetia.calligraphy.utils.getLayoutInflater
import com.zenvetia.calligraphy.utils.setVisible

class StationAvatarSelectHolder(private val binding: HstationFocusItemSelectBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: StationInfoBean) {
        binding.stationAvatar.setImageURI(item.headImgUrl)
        // liveFlag 1 shows the live marker; null or any other value hides it, which resets views
        // reused from earlier items.
        binding.livestreamStatus.setVisible(item.liveFlag != null && item.liveFlag == 1)
    }

    companion object Factory {
        fun create(parent: ViewGroup): StationAvatarSelectHolder  {
            return StationAvatarSelectHolder(HstationFocusItemSelectBinding.inflate(parent.getLayoutInflater(), parent, false))
        }
    }
}
