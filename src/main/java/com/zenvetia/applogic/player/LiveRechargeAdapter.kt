/*
 * Lists recharge options in which one row at a time is marked as selected, starting with the
 * first. Tapping a row passes its entity to the listener, moves the selection there and redraws
 * every row so the old highlight clears.
 */
package com.zenvetia.applogic.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.LiveRechargeItemBinding
import com.zenvetia.applogic.player.entity.RechargeItemEntity
import price.PriceFormatter
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter

class LiveRechargeAdapter(rechargeList: List<RechargeItemEntity>, private val onItemListener:((RechargeItemEntity)->Unit)) : BaseRecyclerAdapter<LiveRechargeAdapter.ViewHolder>(){
    private var rechargeList = rechargeList
    /**
     * The index starts at 0, so the first item is preselected. setRechargeList does not reset it.
     */
    private var selectedPosition = 0

    override fun getContentItemCount(): Int = rechargeList.size

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = LiveRechargeItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(position, rechargeList[position])

        // The listener captures the position it was bound with. notifyDataSetChanged rebinds every
        // row, so both the old and the new row update their selected look.
        holder?.itemView?.setOnClickListener {
            onItemListener(rechargeList[position])
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    fun setRechargeList(list: List<RechargeItemEntity>){
        this.rechargeList = list
        notifyDataSetChanged()
    }
    inner class ViewHolder(private val binding: LiveRechargeItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int, entity: RechargeItemEntity){
            // The selected state and the tick's visibility come from the same comparison. With
            // selectedPosition 2, only row 2 shows either one.
            binding.root.isSelected = position == selectedPosition
            binding.ivSelect.isVisible = position == selectedPosition
            binding.tvValue.text = PriceFormatter.format(entity.giftAmount)
            // Both amounts go through PriceFormatter, but only the sale price gets the 元 suffix.
            binding.tvMoney.text = "${PriceFormatter.format(entity.salePrice)}元"
        }
    }

}
