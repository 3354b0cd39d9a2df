/*
 * Lists VipProd items with exactly one of them marked as selected by selectedPosition. setItems
 * takes the default selection from the data. getItemViewType gives the selected row a different
 * view type, so onCreateViewHolder can build a VipProdSelectHolder for it and a
 * VipProdUnselectHolder for the other rows. A tap reports the new index through callback, moves
 * selectedPosition and rebinds every row, which swaps the holder types. Binding the selected row
 * also reports its index, so a listener can get the same index more than once.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipProd
import com.zenvetia.dailystudy.usercenter.ui.vip.viewholder.VipProdSelectHolder
import com.zenvetia.dailystudy.usercenter.ui.vip.viewholder.VipProdUnselectHolder
import com.zenvetia.module.dailylogic.databinding.ItemVipProdSelectBinding

/**
 * 选择VIP商品的adapter
 */
class VipProdAdapter : BaseNoHeadRecyclerAdapter<VipProd, VipProdSelectHolder>() {

    private var unselectedViewType = 0
    /**
     * Evaluated once at construction, giving 1. Changing unselectedViewType later would not move
     * it.
     */
    private val selectedViewType = unselectedViewType + 1

    /**
     * 选中的位置
     */
    var selectedPosition = 0

    private fun VipProdSelectHolder.onSelectClicked(
        position: Int,
        view: View?
    ) {
        callback?.onItemIndexChanged(position)
        selectedPosition = position
        // A full refresh is needed because the old and the new selected rows both change view
        // type.
        notifyDataSetChanged()
    }

    override fun setItems(items: List<VipProd>?) {
        super.setItems(items)
        // 记录默认被选中的product位置
        items?.forEachIndexed { index, vipProd ->
            if (vipProd.isSelect == 1) {
                // When several items have isSelect == 1, the last one wins: for flags [0,1,1] the
                // result is 2. When none has it, the previous selectedPosition stays.
                selectedPosition = index
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == selectedPosition) selectedViewType else unselectedViewType
    }

    override fun onBindViewHolder(holder: VipProdSelectHolder, position: Int) {
        val bean = getItem(position)
        holder.apply {
            bindView(bean)
            if (position == selectedPosition) {
                // Fires on every bind of the selected row, such as after a refresh or when the row
                // scrolls back into view, not only when the selection changes.
                callback?.onItemIndexChanged(selectedPosition)
            }
            itemView.setOnClickListener {
                onSelectClicked(position, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipProdSelectHolder {
        // Both branches inflate the same ItemVipProdSelectBinding. Only the holder class differs,
        // and VipProdUnselectHolder must be a subtype of VipProdSelectHolder to be returned here.
        if (viewType == selectedViewType) {
            val binding = ItemVipProdSelectBinding.inflate(LayoutInflaterUtils.inflaterFromGroup(parent), parent, false)
            return VipProdSelectHolder(binding)
        }
        val binding = ItemVipProdSelectBinding.inflate(LayoutInflaterUtils.inflaterFromGroup(parent), parent, false)
        return VipProdUnselectHolder(binding)
    }
}
