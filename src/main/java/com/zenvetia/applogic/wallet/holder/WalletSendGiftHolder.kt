/*
 * Shows one sent-gift entry in the wallet detail list. It builds a title with the combo count in
 * red, then sets the recipient's avatar and name, the petals spent and the date. The companion
 * create inflates the row unattached for RecyclerView. bind resets every view it sets, so recycled
 * rows carry nothing over.
 */
package com.zenvetia.applogic.wallet.holder

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.WalletSendGiftItemBinding
import com.zenvetia.applogic.wallet.bean.WalletDetailItemBean
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.layoutInflater
import app.res2.StringIds

@StabilityInferred(parameters = 0)
class WalletSendGiftHolder(private val binding: WalletSendGiftItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WalletDetailItemBean) {
        val builder = SpannableStringBuilder()
        builder.append("给主播赠送 ")
        // No null fallback is applied here, unlike IncomeGiftHolder. For comboTimes 5 the builder
        // holds "给主播赠送 5", and the span covers index 6 to 7.
        val gift = "${item.comboTimes}"
        builder.append(gift)
        // Highlight the combo count in red
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#DB3438")),
            builder.length - gift.length,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The end-exclusive span keeps this gift-name text out of the red color.
        builder.append(" 个${item.giftName}")
        binding.itemTitle.text = builder
        binding.itemAvatar.setImageURI(item.headImgUrl)
        binding.itemName.text = item.siteName
        // The petal count carries no sign prefix, unlike the "+" in the recharge row.
        binding.itemGmoney.text = "${item.petalNum}${binding.root.resources.getString(StringIds.station_money_unit)}"
        binding.itemDate.text = TimeUtils.formatDateTime(item.createTime)

    }

    companion object Factory {
        fun create(parent: ViewGroup): WalletSendGiftHolder {
            val binding = WalletSendGiftItemBinding.inflate(parent.layoutInflater, parent, false)
            return WalletSendGiftHolder(binding)
        }
    }
}
