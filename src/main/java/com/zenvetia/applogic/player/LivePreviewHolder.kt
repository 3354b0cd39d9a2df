/*
 * Fills one preview row. bind first resets colours through applyDefaultStyle, then splits the
 * formatted start time into date and time labels and sets the title. When previewFlag is 1 it also
 * marks the reserve button selected and changes its label. applyDefaultStyle is open, so
 * subclasses can apply another palette before the data is set.
 */
package com.zenvetia.applogic.player

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import appres.ColorIds
import app.res3.StringIds
import baseres.ColorRes
import com.zenvetia.applogic.databinding.LivePreviewItemBinding
import com.zenvetia.applogic.station.entity.LivePreviewEntity
import com.zenvetia.calligraphy.utils.TimeUtils

open class LivePreviewHolder(val binding: LivePreviewItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(entity: LivePreviewEntity) {
        applyDefaultStyle()
        // A null start time is formatted as 0L. The text is split on spaces, so "A B" puts A in
        // tvDate and B in tvTime, and any further parts are dropped. With no space, both labels
        // keep their earlier text.
        val str = TimeUtils.getFormatDate(entity.liveStartTime ?: 0L)
        str.split(" ")
            .takeIf { it.size > 1 }
            ?.let {
                binding.tvDate.setText(it[0])
                binding.tvTime.setText(it[1])
            }
        binding.tvTitle.setText(entity.liveName)
        // The selected state lets the colour state list set in applyDefaultStyle pick the reserved
        // look.
        binding.tvReserve.isSelected = entity.previewFlag == 1
        binding.tvReserve.setText(binding.root.context.getString(if (entity.previewFlag == 1) StringIds.reserve_complete else StringIds.reserve))
    }

    open fun applyDefaultStyle() {
        binding.root.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    ColorRes.color_value_28272c
                )
            )
        binding.tvDate.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                ColorRes.color_value_d0d0d4
            )
        )
        binding.tvTime.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                ColorRes.color_value_f5f2f4
            )
        )
        binding.line.alpha = 0.2f
        binding.line.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                ColorRes.color_value_e2e1e1
            )
        )
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                ColorRes.color_value_f5f2f4
            )
        )
        binding.tvReserve.setTextColor(
            ContextCompat.getColorStateList(
                binding.root.context,
                ColorIds.live_reserve_text_color_1
            )
        )
    }
}
