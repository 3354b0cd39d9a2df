/*
 * Shows one live course: cover, name, start time as month, day and time, and a label shown only
 * for courses flagged for today.
 */
package com.zenvetia.applogic.station.adapter

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.ItemStationLiveBinding
import com.zenvetia.applogic.station.entity.StationCourseBean
import com.zenvetia.calligraphy.utils.TimeUtils

open class StationLiveHolder(mViewBinding: ItemStationLiveBinding) :
    RecyclerView.ViewHolder(mViewBinding.root) {

    /**
     * Public so StationLiveAdapter can attach a click listener to the share view.
     */
    val binding = mViewBinding

    open fun bind(entity: StationCourseBean, position: Int) {
        binding.courseImage.setImageURI(entity.coverPic)
        binding.tvLabel.isGone = entity.courseFlag != "TODAY"
        binding.courseName.text = entity.liveName
        // A missing start time is formatted as 0L instead of leaving the field blank.
        binding.startTime.text =
            TimeUtils.formatMonthDayTime(entity.liveStartTime ?: 0L)

    }
}
