/*
 * Gives home-screen live preview rows their default look. It sets the row background tint, the
 * text colors of date, time and title, the divider color and the reserve text color, all from
 * palette resources. The binding it styles is inherited from LivePreviewHolder, which receives the
 * same viewBinding.
 */
package com.zenvetia.applogic.home

import android.content.res.ColorStateList
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.zenvetia.applogic.databinding.LivePreviewItemBinding
import com.zenvetia.applogic.player.LivePreviewHolder
import livestyle.LiveColors
import palette.PaletteColors

@StabilityInferred(parameters = 0)
class HomeLivePreviewHolder(private val viewBinding: LivePreviewItemBinding) : LivePreviewHolder(viewBinding) {

    override fun applyDefaultStyle() {
        binding.root.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, PaletteColors.color_value_fafafa))
        binding.tvDate.setTextColor(
            ContextCompat.getColor(
                binding.root.context, PaletteColors.color_value_333333
            )
        )
        binding.tvTime.setTextColor(
            ContextCompat.getColor(
                binding.root.context, PaletteColors.color_value_333333
            )
        )
        binding.line.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context, PaletteColors.color_value_dbdbdb
            )
        )
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(
                binding.root.context, PaletteColors.color_value_333333
            )
        )
        // A ColorStateList rather than a single color, so the reserve text can differ by view
        // state.
        binding.tvReserve.setTextColor(
            ContextCompat.getColorStateList(
                binding.root.context, LiveColors.live_reserve_text_color
            )
        )
    }

    companion object LivePreviewHolderCompanion
}
