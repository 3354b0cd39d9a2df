/*
 * Fills a VIP plan row with the name and the formatted sale price. It then shows either a
 * struck-through market price with a fixed caption, or the plan's own copywriting. Subclasses call
 * this first and then restyle the row.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.viewholder

import android.annotation.SuppressLint
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import price.PriceFormatter
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipProd
import com.zenvetia.module.dailylogic.databinding.ItemVipProdSelectBinding
import app.resources.StringRes

open class VipProdSelectHolder(
    val binding: ItemVipProdSelectBinding,
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    open fun bindView(item: VipProd) {
        binding.run {
            tvVipName.text = item.vipName
            tvSalePrice.text = PriceFormatter.formatPrice(item.salePrice)
            // Null or empty copywriting falls back to the market price, which is shown with
            // toString rather than PriceFormatter. The else branch clears the market price so a
            // recycled row keeps no old value.
            if(item.copyWriting.isNullOrEmpty()){
                tvCopyWriting.setText(StringRes.vip_origin_money_unit_text)
                tvMarketPrice.text = item.marketPrice.toString()
                tvMarketPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }else{
                tvCopyWriting.text = item.copyWriting
                tvMarketPrice.text = ""
            }
        }
    }
}
