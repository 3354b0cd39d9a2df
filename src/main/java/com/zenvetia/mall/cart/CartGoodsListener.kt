package com.zenvetia.mall.cart

import com.zenvetia.mall.entity.GoodsItemEntity

/**
 * Callbacks that cart rows use to report opening, checking, quantity steps and removal to the
 * screen.
 */
interface CartGoodsListener {
    fun onItemClick(entity: GoodsItemEntity)
    fun onCheckChanged(entity: GoodsItemEntity, isChecked: Boolean)
    fun onIncrease(entity: GoodsItemEntity)
    fun onDecrease(entity: GoodsItemEntity)
    fun onRemove(entity: GoodsItemEntity)
}
