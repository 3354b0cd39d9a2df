/*
 * Binds one lesson row of a live course list: title, a lesson number counted from 1, a month-day
 * start time, a last-studied marker and a live-status indicator. The marker shows only when the id
 * stored under "my_course_last_study" equals this row's courseId as a string. A liveStatus of 1
 * shows the live button and starts its animation. Every other value hides the button and shows a
 * replay or normal icon.
 */
package com.zenvetia.applogic.mine.adapter

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.LearnLiveCourseItemBinding
import com.zenvetia.applogic.mine.bean.MyCourseBean
import com.zenvetia.calligraphy.utils.TimeUtils
import resources.DrawableRes
import app.storage.DeviceCache

open class LearnLiveCourseHolder(private val binding: LearnLiveCourseItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    open fun bind(entity: MyCourseBean, position: Int) {

        binding.courseTitle.text = entity.courseName
        // Counted from the adapter position, not from the course data. Position 0 shows lesson 1
        // and position 4 shows lesson 5.
        binding.courseNum.text = "第${position + 1}节"
        binding.courseDate.text = TimeUtils.formatMonthDayTime(
            entity.courseStartTime ?: 0L
        )
        val savedCourseId =
            DeviceCache.getString("my_course_last_study", "")
        binding.lastStudy.visibility =
            if (savedCourseId == entity.courseId.toString()) View.VISIBLE else View.GONE

        when (entity.liveStatus) {
            1 -> {
                binding.btnLive.visibility = View.VISIBLE
                binding.courseStatusIcon.visibility = View.GONE
                // start anim
                Handler().postDelayed({ startLiveAnimation(this) }, 100)
            }
            // Status 3 shows the replay icon. All other values except 1 fall to the normal icon
            // below.
            3 -> {
                binding.btnLive.visibility = View.GONE
                binding.courseStatusIcon.visibility = View.VISIBLE
                binding.courseStatusIcon.setImageResource(DrawableRes.my_course_live_replay)
            }
            else -> {
                binding.btnLive.visibility = View.GONE
                binding.courseStatusIcon.visibility = View.VISIBLE
                binding.courseStatusIcon.setImageResource(DrawableRes.my_course_live_normal)
            }
        }


    }

    private fun startLiveAnimation(holder: LearnLiveCourseHolder) {
        holder.binding.liveAnim.playAnimation()
    }
}
