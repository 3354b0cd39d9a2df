/*
 * Binds one of today's live courses: cover image, title, an hour-minute start time and a status
 * indicator driven by liveStatus. By default the holder inflates its own binding from the parent
 * group, so callers pass only the parent and the compact flag. Subclasses reuse the same layout
 * through the public binding property.
 */
package com.zenvetia.applogic.mine.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.LearnTadayLiveCourseItemBigBinding
import com.zenvetia.applogic.mine.bean.MyCourseBean
import com.zenvetia.calligraphy.utils.TimeUtils
import resources.DrawableRes

open class LearnTodayLiveBigHolder(
    private var parentGroup: ViewGroup,
    private val compact: Boolean,
    val binding: LearnTadayLiveCourseItemBigBinding = LearnTadayLiveCourseItemBigBinding
        .inflate(LayoutInflater.from(parentGroup.context), parentGroup, false),
) :
    RecyclerView.ViewHolder(binding.root) {

    open fun bind(entity: MyCourseBean) {

        binding.ivTeacher.setImageURI(entity.coverPic)
        binding.courseTitle.text = entity.courseName
        // A missing start time falls back to 0L.
        binding.startTime.text = TimeUtils.formatHourMinute(
            entity.courseStartTime ?: 0L
        )

        // Handles only statuses 0 to 3. Status 3 shows the replay icon, 0 and 2 show the normal
        // icon, and 1 shows the live button. Any other value changes nothing, so a recycled row
        // keeps the visibility and icon from its earlier bind.
        when (entity.liveStatus) {
            3 -> {
                binding.btnLive.visibility = View.GONE
                binding.courseStatusIcon.visibility = View.VISIBLE
                binding.courseStatusIcon.setImageResource(DrawableRes.my_course_live_replay)
            }
            0, 2 -> {
                binding.btnLive.visibility = View.GONE
                binding.courseStatusIcon.visibility = View.VISIBLE
                binding.courseStatusIcon.setImageResource(DrawableRes.my_course_live_normal)
            }
            1 -> {
                binding.btnLive.visibility = View.VISIBLE
                binding.courseStatusIcon.visibility = View.GONE
                // start anim
                Handler().postDelayed({ startLiveAnimation(this) }, 100)
            }
            else -> {}
        }


    }

    private fun startLiveAnimation(holder: LearnTodayLiveBigHolder) {
        holder.binding.liveAnim.playAnimation()
    }
}
