/*
 * Shows linked products as rows of a BaseRecyclerAdapter and passes the tapped product to the
 * callback given in the constructor. setProducts replaces the whole list and rebinds every row.
 * Each row shows a sort number, cover, name and sale price, plus a struck-through market price
 * that is hidden when it is absent or zero.
 */
package com.zenvetia.applogic.player

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.LivePlayProductItemBinding
import com.zenvetia.applogic.player.entity.LinkedProductEntity
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import price.PriceFormatter

class LivePlayProductItemAdapter(
    private var products: List<LinkedProductEntity>,
    private val onItemListener: (entity: LinkedProductEntity) -> Unit
) :
    BaseRecyclerAdapter<LivePlayProductItemAdapter.ViewHolder>() {

    /**
     * Looks up the product by the position captured at bind time; after setProducts, the full
     * rebind replaces these listeners.
     */
    private fun onItemClick(position: Int, view: View) {
        val product = products[position]
        onItemListener.invoke(product)

    }

    override fun getContentItemCount(): Int {
        return products.size
    }

    /**
     * The !! throws if the parent is null, so this path requires a non-null parent.
     */
    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = LivePlayProductItemBinding.inflate(
            LayoutInflater.from(parent!!.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(products[position])
        // A new listener is set on every bind, so a recycled row always reports its current
        // position.
        holder?.itemView?.setOnClickListener {
            onItemClick(position, it)
        }
    }

    fun setProducts(productList: List<LinkedProductEntity>) {
        products = productList
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: LivePlayProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: LinkedProductEntity) {
            binding.tvNumber.text = entity.sort.toString()
            binding.ivCover.setImageURI(entity.thumbnail ?: "")
            binding.tvProductName.text = entity.productName
            binding.tvPrice.text = PriceFormatter.formatPrice(entity.salePrice)
            // A null market price counts as 0.0 and hides the old price, though its text is still
            // set below.
            binding.tvOldPrice.visibility = if ((entity.marketPrice ?: 0.0) == 0.0) View.GONE else View.VISIBLE
            binding.tvOldPrice.text = "¥${PriceFormatter.formatOldPrice(entity.marketPrice)}"
            // Assigning the flags replaces any flags already set and leaves only strikethrough and
            // anti-aliasing.
            binding.tvOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }
}
