/*
 * Binds one ranking entity to a row, choosing the avatar source and the rank styling from the
 * adapter position. Positions 0 and 1 get the first and second styles, and every later position
 * shares the third.
 */
package com.zenvetia.applogic.ranking

import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.ItemLiveRankingBinding
import res.R

class RankingViewRvHolder(private val binding: ItemLiveRankingBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        entity: LiveRankingEntity,
        position: Int,
    ) {
        // The sentinel set on placeholder entries by loadFirstThree shows a local default avatar
        // instead of loading a URL.
        if (entity.headImgUrl == "100") {
            binding.avatar.setActualImageResource(R.drawable.live_ranking_default_avatar)
        } else {
            binding.avatar.setImageURI(entity.headImgUrl)
        }
        binding.levelIcon.setImageResource(
            when (position) {
                0 -> R.drawable.live_ranking_icon_1
                1 -> R.drawable.live_ranking_icon_2
                else -> R.drawable.live_ranking_icon_3
            }
        )
        // The border is set only when the avatar hierarchy already has rounding params. The same
        // object is then written back so the hierarchy applies it, and a null stays null.
        var roundingParams = binding.avatar.hierarchy.roundingParams
        if (roundingParams != null) {
            roundingParams.setBorder(
                when (position) {
                    0 -> itemView.resources.getColor(R.color.live_ranking_color_1) // 金色
                    1 -> itemView.resources.getColor(R.color.live_ranking_color_2) //  银色
                    else -> itemView.resources.getColor(R.color.live_ranking_color_3) // 铜色
                },
                2f
            )
        }
        binding.avatar.hierarchy.roundingParams = roundingParams

        // The label shows the 1-based rank, so position 2 shows 3; its background and text color
        // match the avatar border for that rank.
        binding.goldValue.setText((position + 1).toString())
        binding.goldValue.setBackground(
            when (position) {
                0 -> itemView.getResources().getDrawable(R.drawable.live_ranking_1_txt_bg)
                1 -> itemView.getResources().getDrawable(R.drawable.live_ranking_2_txt_bg) //  银色
                else -> itemView.getResources().getDrawable(R.drawable.live_ranking_3_txt_bg) // 铜色
            }
        )
        binding.goldValue.setTextColor(
            when (position) {
                0 -> itemView.resources.getColor(R.color.live_ranking_color_1) // 金色
                1 -> itemView.resources.getColor(R.color.live_ranking_color_2) //  银色
                else -> itemView.resources.getColor(R.color.live_ranking_color_3) // 铜色
            }
        )

    }
}
