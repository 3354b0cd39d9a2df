/*
 * Restyles a cart row for an item that cannot be bought. It runs the valid holder's binding first
 * and then overrides it. The checkbox is disabled with a grey icon, the thumbnail is faded, the
 * text is greyed, and the quantity controls are hidden in favour of a remove button. bind calls
 * bindListeners through the base class, so this class's override replaces the base listeners.
 */
package com.zenvetia.mall.cart

import android.view.View
import androidx.core.content.ContextCompat
import app.resources.ColorRes
import app.resources.DrawableRes2
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.databinding.ShoppingCartItemBinding

class CartGoodsInvalidViewHolder(
    private val binding: ShoppingCartItemBinding,
    private val listener: CartGoodsListener
) : CartGoodsValidViewHolder(binding, listener) {

    private fun onRemoveClick(entity: GoodsItemEntity) {
        listener.onRemove(entity)
    }

    override fun bind(entity: GoodsItemEntity) {
        super.bind(entity)
        
        binding.checkBox.isEnabled = false
        binding.checkBox.setCompoundDrawablesWithIntrinsicBounds(
            DrawableRes2.shopping_cart_disable_icon, 0, 0, 0
        )
        binding.thumbnailImage.alpha = 0.5f
        binding.statusImage.visibility = View.VISIBLE
        
        // A publicStatus of exactly 0 wins. Otherwise a null or non-positive stock shows the
        // sold-out image; for example, publicStatus 1 and stockNum 0 give sold-out. Any other item
        // hides the image.
        if (entity.publicStatus != null && entity.publicStatus == 0) {
            binding.statusImage.setImageResource(DrawableRes2.cart_sold_over)
        } else if ((entity.stockNum ?: 0) <= 0) {
            binding.statusImage.setImageResource(DrawableRes2.cart_sold_out)
        } else {
            binding.statusImage.visibility = View.GONE
        }

        val textColor = ColorRes.color_value_777777
        binding.titleText.setTextColor(ContextCompat.getColor(itemView.context, textColor))
        binding.priceSymbolText.setTextColor(ContextCompat.getColor(itemView.context, textColor))
        binding.priceText.setTextColor(ContextCompat.getColor(itemView.context, textColor))

        // Hidden because only removal is offered, not quantity changes.
        binding.quantityLayout.visibility = View.GONE
        binding.removeButton.visibility = View.VISIBLE
    }

    /**
     * Called from the base bind; only the remove button gets a listener, so item taps, checkbox
     * changes and quantity buttons set nothing here.
     */
    override fun bindListeners(entity: GoodsItemEntity) {
        binding.removeButton.setOnClickListener { onRemoveClick(entity) }
    }
}
