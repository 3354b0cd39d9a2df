/*
 * Adapts LiveRankingEntity items for the full ranking list in RankingListDialog. Each row inflates
 * ItemRankingBinding, and RankingDialogRvHolder binds it with the adapter position, which the
 * holder uses both as the rank number and to choose top-three styling.
 */
package com.zenvetia.applogic.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenvetia.applogic.databinding.ItemRankingBinding
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils

class RankingDialogRvAdapter :
    BaseNoHeadRecyclerAdapter<LiveRankingEntity, RankingDialogRvHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingDialogRvHolder {
        val inflater: LayoutInflater = LayoutInflaterUtils.inflaterFromGroup(parent)
        val binding = ItemRankingBinding.inflate(inflater, parent, false)
        return RankingDialogRvHolder(binding)
    }

    override fun onBindViewHolder(holder: RankingDialogRvHolder, position: Int) {
        holder.bind(getItem(position), position)
    }
}
