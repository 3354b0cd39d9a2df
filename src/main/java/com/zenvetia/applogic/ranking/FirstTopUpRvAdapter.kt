/*
 * Shows the gift entries held by the base adapter in a list, one holder per row. Rows are inflated
 * with the parent's inflater and not attached to it, because RecyclerView attaches each row
 * itself.
 */
package com.zenvetia.applogic.ranking

import android.view.ViewGroup
import com.zenvetia.applogic.databinding.ItemFirstTopUpBinding
import com.zenvetia.applogic.wallet.bean.FirstTopUpGiftListBean
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.getLayoutInflate

class FirstTopUpRvAdapter: BaseNoHeadRecyclerAdapter<FirstTopUpGiftListBean, FirstTopUpRvHolder>() {
    override fun onBindViewHolder(holder: FirstTopUpRvHolder, position: Int) {
        // getItem comes from the base adapter and returns the entry at this position.
        holder.bind(getItem(position),position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FirstTopUpRvHolder {
        return FirstTopUpRvHolder(
            ItemFirstTopUpBinding.inflate(
                parent.getLayoutInflate(),
                parent,
                false
            ))
    }
}
