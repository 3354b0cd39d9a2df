/*
 * Binds a list of SKU options, one row per option showing its name. A row gets the selected
 * styling when its position equals selectedPosition. A row is dimmed and shows a sold-out label
 * when its stock is zero, negative or null. Clicking a row that has stock reports the click
 * through callback, moves the selection there and redraws every row so the old highlight is
 * cleared.
 */
package com.zenvetia.mall.dialog

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes
import app.resources.DrawableRes2
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.module.dailylogic.databinding.ItemSpeificationBinding

class SpecsAdapter : BaseNoHeadRecyclerAdapter<SpecsDetailListBean, SpecsAdapter.VH>() {

    class VH(val binding: ItemSpeificationBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: SpecsDetailListBean?, selectedPosition: Int, position: Int) {
            val context = itemView.context

            // A null bean returns before any styling, so a recycled row keeps its previous text
            // and colours.
            bean ?: return

            if (selectedPosition == position) {
                binding.tvName.setTextColor(context.resources.getColor(ColorRes.speification_selected_item))
                binding.tvName.setBackground(itemView.resources.getDrawable(DrawableRes2.item_speification_selected_bg))
            } else {
                binding.tvName.setTextColor(context.resources.getColor(ColorRes.color_value_333333))
                binding.tvName.setBackground(itemView.resources.getDrawable(DrawableRes2.item_speification_bg))
            }

            // A null skuStock counts as 0, so such a SKU is shown sold out.
            if ((bean.skuStock ?: 0 ) <= 0) {
                binding.tvName.setAlpha(0.5f)
                binding.tvSoldOut.setVisibility(View.VISIBLE)
            } else {
                binding.tvName.setAlpha(1f)
                binding.tvSoldOut.setVisibility(View.GONE)
            }

            binding.tvName.setText(bean.skuName)
            val layoutParams = binding.tvName.getLayoutParams()
            // A flex grow of 0 keeps each chip at its content width instead of stretching to fill
            // the flexbox line.
            if (layoutParams is FlexboxLayoutManager.LayoutParams) {
                layoutParams.setFlexGrow(0.0f)
            }
        }
    }

    /**
     * Because -1 matches no position, no row is highlighted until a click or the caller sets a
     * value.
     */
    var selectedPosition = -1 // 默认选中的位置

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectedPosition, position)
        holder.itemView.setOnClickListener {
            // Taps on out-of-stock rows are ignored completely: there is no callback and no change
            // of selection.
            if ((getItem(position).skuStock ?: 0) > 0) {
                // The callback runs before selectedPosition is updated, so a listener that reads
                // it still sees the previous selection.
                callback?.onItemClick(holder.itemView, position)
                selectedPosition = position // 选中点击的位置
                // A full refresh is needed because both the old and the new selected rows must be
                // rebound.
                notifyDataSetChanged() // 刷新所有视图
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            ItemSpeificationBinding.inflate(parent.getLayoutInflate(), parent, false)
        return VH(binding)
    }
}
