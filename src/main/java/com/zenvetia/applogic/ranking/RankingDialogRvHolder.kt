/*
 * Binds one ranking row and styles it by position. Positions 0, 1 and 2 each get their own medal
 * icon, row background, index colour and avatar border colour. Any later row gets a transparent
 * icon, background and border and a neutral index colour. Every when has an else branch, so a
 * recycled view that once showed a top-three row loses that styling when it is rebound lower down.
 */
package com.zenvetia.applogic.ranking

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.res2.ColorIds
import app.res3.ColorRes
import app.res3.DrawableRes2
import com.zenvetia.applogic.databinding.ItemRankingBinding
import com.tencent.qcloud.tuicore.R

class RankingDialogRvHolder(private val binding: ItemRankingBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(info: LiveRankingEntity, position: Int) {
        // Position is zero-based, so position 0 shows "1." and position 9 shows "10.".
        binding.indexText.text = "${position + 1}."
        binding.userNameText.text = info.nickName
        binding.goldValueText.text = info.totalPetalNum
        binding.avatar.setImageURI(info.headImgUrl)
        binding.levelIcon.setImageResource(
            when (position) {
                0 -> DrawableRes2.live_ranking_icon_1
                1 -> DrawableRes2.live_ranking_icon_2
                2 -> DrawableRes2.live_ranking_icon_3
                else -> R.drawable.trans_bg
            }
        )

        binding.root.background = itemView.resources.getDrawable(
            when (position) {
                0 -> DrawableRes2.ranking_item_bg1
                1 -> DrawableRes2.ranking_item_bg2
                2 -> DrawableRes2.ranking_item_bg3
                else -> R.drawable.trans_bg
            }
        )

        binding.indexText.setTextColor(
            when (position) {
                0 -> Color.parseColor("#FDBF41")
                1 -> Color.parseColor("#B5CEF2")
                2 -> Color.parseColor("#F2A567")
                else -> Color.parseColor("#383A3D")
            }
        )

        // roundingParams may be null, and then no border is set. When it is present, the edited
        // params are assigned back below so the hierarchy applies the new 4f border.
        val roundingDrawable = binding.avatar.hierarchy.roundingParams
        roundingDrawable?.setBorder(
            when (position) {
                0 -> itemView.resources.getColor(ColorRes.live_ranking_color_1)
                1 -> itemView.resources.getColor(ColorRes.live_ranking_color_2)
                2 -> itemView.resources.getColor(ColorRes.live_ranking_color_3)
                else -> itemView.resources.getColor(ColorIds.transparent)
            }, 4f
        )

        binding.avatar.hierarchy.roundingParams = roundingDrawable
    }
}
