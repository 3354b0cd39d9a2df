/*
 * A custom RelativeLayout that inflates its own binding when constructed and shows one recommended
 * LinkedProductEntity: its sort number, cover, name, sale price and a struck-through market price.
 * It remembers the bound entity so that callers can check isSameProduct before binding again. The
 * close icon hides the whole view.
 */
package com.zenvetia.applogic.player

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.zenvetia.applogic.databinding.RecommendProductViewBinding
import com.zenvetia.applogic.player.entity.LinkedProductEntity
import price.PriceFormatter

@StabilityInferred(parameters = 0)
class RecommendProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: RecommendProductViewBinding

    private var currentEntity: LinkedProductEntity? = null

    /**
     * The binding is inflated before the click listener is set because setupClickListener reads
     * binding.
     */
    init {
        inflateBinding()
        setupClickListener()
    }

    private fun inflateBinding() {
        binding = RecommendProductViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Compares productSkuId only. Before any bindEntity call the left side is null, so the result
     * is true only if the given entity's productSkuId is also null.
     */
    fun isSameProduct(entity: LinkedProductEntity): Boolean {
        return (currentEntity?.productSkuId == entity.productSkuId)
    }

    fun bindEntity(entity: LinkedProductEntity) {
        this.currentEntity = entity
        binding.tvNumber.text = "${entity.sort}"
        binding.ivCover.setImageURI(entity.thumbnail ?: "")
        binding.tvProductName.text = entity.productName
        binding.tvPrice.text = PriceFormatter.formatPrice(entity.salePrice)
        // A null market price counts as 0.0, so null or 0.0 hides the old price while a value such
        // as 59.0 shows it.
        binding.tvOldPrice.visibility = if ((entity.marketPrice ?: 0.0) == 0.0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The text is set even when the view is hidden, and formatAmount gets the raw value, which
        // may be null.
        binding.tvOldPrice.text = "¥" + PriceFormatter.formatAmount(entity.marketPrice)
        binding.tvOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    private fun setupClickListener() {
        binding.ivClose.setOnClickListener {
            // Only hides the view; currentEntity stays as it was.
            this.visibility = View.GONE
        }
    }
}
