package com.zenvetia.mall.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.databinding.ShoppingCartItemBinding

/**
 * Lists the cart items that can no longer be bought. It uses the same row layout as
 * CartGoodsValidAdapter but creates CartGoodsInvalidViewHolder rows. The content count and binding
 * come from the items list. setItems swaps the list and redraws every row.
 */
class CartGoodsInvalidAdapter(
    list: List<GoodsItemEntity>,
    private val listener: CartGoodsListener
) : BaseRecyclerAdapter<CartGoodsInvalidViewHolder>() {

    private var items: List<GoodsItemEntity> = list

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // A null parent yields a null context for LayoutInflater.from.
        val binding = ShoppingCartItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return CartGoodsInvalidViewHolder(binding, listener)
    }

    /**
     * The holder is nullable in the base signature; a null holder is skipped.
     */
    override fun onBindContentViewHolder(holder: CartGoodsInvalidViewHolder?, position: Int) {
        holder?.bind(items[position])
    }

    override fun getContentItemCount(): Int = items.size

    /**
     * Stores the given list as is, and notifyDataSetChanged rebinds every visible row.
     */
    fun setItems(list: List<GoodsItemEntity>) {
        this.items = list
        notifyDataSetChanged()
    }
}
