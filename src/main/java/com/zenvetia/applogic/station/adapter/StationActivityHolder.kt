/*
 * Binds one goods item into a list row: cover image, an optional label, name, sale price and a
 * struck-through market price, with both prices formatted by PriceFormatter.
 */
package com.zenvetia.applogic.station.adapter

import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.ItemStationActivityBinding
import com.zenvetia.applogic.station.entity.StationGoodsListBean
import price.PriceFormatter

open class StationActivityHolder(mViewBinding: ItemStationActivityBinding) :
    RecyclerView.ViewHolder(mViewBinding.root) {

    private val binding = mViewBinding

    open fun bind(entity: StationGoodsListBean, position: Int) {
        binding.courseImage.setImageURI(entity.thumbnail)
        // The label is hidden when it is null or empty, so rows without a label leave no gap.
        binding.labelText.isVisible = entity.label.isNullOrEmpty().not()
        binding.labelText.text = entity.label
        binding.courseName.text = entity.productName
        binding.priceText.text = PriceFormatter.formatPrice(entity.salePrice)
        binding.lineThroughPriceText.text = PriceFormatter.formatOldPrice(entity.marketPrice)
        // Strikes through the market price so it reads as the old price next to the sale price.
        binding.lineThroughPriceText.paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG
    }

}
