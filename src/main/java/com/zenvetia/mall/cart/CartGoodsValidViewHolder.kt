package com.zenvetia.mall.cart

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.databinding.ShoppingCartItemBinding
import price.PriceFormatter

/**
 * Binds one cart item into a row and wires its controls to CartGoodsListener. bind fills the
 * fields and then calls bindListeners. Both methods are open, so CartGoodsInvalidViewHolder can
 * restyle the row and swap the listeners. Checkbox changes reach the listener only when the user
 * pressed the box.
 */
open class CartGoodsValidViewHolder(
    private val binding: ShoppingCartItemBinding,
    private val listener: CartGoodsListener
) : RecyclerView.ViewHolder(binding.root) {

    private fun handleItemClick(entity: GoodsItemEntity) {
        listener.onItemClick(entity)
    }
    
    private fun handleCheckChanged(entity: GoodsItemEntity, buttonView: CompoundButton, isChecked: Boolean) {
        // In bind, isChecked is set before the new listener is attached, so a recycled row fires
        // the previous bind's listener with the old entity. isPressed is false for that change, so
        // the listener ignores it.
        if (buttonView.isPressed) {
            listener.onCheckChanged(entity, isChecked)
        }
    }
    
    private fun handleIncrease(entity: GoodsItemEntity) {
        listener.onIncrease(entity)
    }
    
    private fun handleDecrease(entity: GoodsItemEntity) {
        listener.onDecrease(entity)
    }

    @SuppressLint("SetTextI18n")
    open fun bind(entity: GoodsItemEntity) {
        // The box is checked only when status is exactly "CHECKED"; null or any other value leaves
        // it unchecked.
        binding.checkBox.isChecked = "CHECKED" == entity.status
        binding.thumbnailImage.setImageURI(entity.thumbnail ?: "")
        binding.titleText.text = entity.title
        binding.skuText.text = entity.skuName
        binding.skuText.visibility = if (entity.skuName.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null stock count is shown as 0.
        binding.stockText.text = "库存：${entity.stockNum ?: 0}"
        binding.priceText.text = PriceFormatter.formatPrice(entity.salePrice)
        binding.quantityText.text = entity.productNum.toString()
        binding.creditText.text = PriceFormatter.formatAmount(entity.creditDeductionAmount)
        // The credit line is hidden only when the amount is exactly 0.0.
        binding.creditText.visibility = if (entity.creditDeductionAmount != 0.0) View.VISIBLE else View.GONE

        // Called last so that subclass overrides see a row that is already filled.
        bindListeners(entity)
    }

    open fun bindListeners(entity: GoodsItemEntity) {
        itemView.setOnClickListener { handleItemClick(entity) }
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            handleCheckChanged(entity, buttonView, isChecked)
        }
        binding.increaseButton.setOnClickListener { handleIncrease(entity) }
        binding.decreaseButton.setOnClickListener { handleDecrease(entity) }
    }
}
