/*
 * Adapts ranking entities to RecyclerView rows: each row is inflated from the ranking item layout
 * and bound with its adapter position, which the holder uses to choose rank styling.
 */
package com.zenvetia.applogic.ranking

import android.view.ViewGroup
import com.zenvetia.applogic.databinding.ItemLiveRankingBinding
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.getLayoutInflate

class RankingViewRvAdapter : BaseNoHeadRecyclerAdapter<LiveRankingEntity, RankingViewRvHolder>() {

    override fun onBindViewHolder(holder: RankingViewRvHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewRvHolder {
        return RankingViewRvHolder(
            ItemLiveRankingBinding.inflate(
                parent.getLayoutInflate(),
                parent,
                false
            )
        )
    }
}
