package com.zenvetia.mall.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.databinding.ShoppingCartItemBinding

/**
 * Lists the cart items that can be bought, using the ShoppingCartItemBinding layout for each row.
 * Each row is a CartGoodsValidViewHolder bound to the item at its position. The shared listener
 * handles the row events, and setItems replaces the data.
 */
class CartGoodsValidAdapter(
    list: List<GoodsItemEntity>,
    private val listener: CartGoodsListener
) : BaseRecyclerAdapter<CartGoodsValidViewHolder>() {

    private var items: List<GoodsItemEntity> = list

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = ShoppingCartItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return CartGoodsValidViewHolder(binding, listener)
    }

    override fun onBindContentViewHolder(holder: CartGoodsValidViewHolder?, position: Int) {
        // A null holder from the base class is skipped.
        holder?.bind(items[position])
    }

    override fun getContentItemCount(): Int = items.size

    /**
     * Replaces the list reference and redraws all rows, with no diffing.
     */
    fun setItems(list: List<GoodsItemEntity>) {
        this.items = list
        notifyDataSetChanged()
    }
}
