/*
 * Wraps the product attribute layout. setAttributes hides its root for a null or empty list;
 * otherwise it shows the root and inflates one row per attribute into attrContainer, handing each
 * row its data through setAttr.
 */
package com.zenvetia.mall.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenvetia.module.dailylogic.databinding.ItemMallProductDetailAttrBinding
import com.zenvetia.module.dailylogic.databinding.LayoutMallProductAttrBinding

class MallProductDetailAttrLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private val inflater = LayoutInflater.from(context)

    /**
     * Inflated without attaching, so the init block can add it as this frame's single child.
     */
    private val binding = LayoutMallProductAttrBinding.inflate(inflater, this, false)

    init {
        this.addView(binding.root)
    }

    private fun addAttrItem(attr: ProductAttrsDataObject) {
        // The local binding shadows the field, hence this.binding below to reach the container.
        val binding =
            ItemMallProductDetailAttrBinding.inflate(inflater, binding.attrContainer, false)
        binding.setAttr(attr)
        this.binding.attrContainer.addView(binding.root)
    }

    fun setAttributes(attrs: List<ProductAttrsDataObject>?) {
        if (attrs == null || attrs.isEmpty()) {
            binding.root.visibility = GONE
            return
        }
        binding.root.visibility = VISIBLE
        for (attr in attrs) {
            addAttrItem(attr)
        }
    }
}
