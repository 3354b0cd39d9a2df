/*
 * Renders one gift-income entry in a RecyclerView row: a title with the combo count in red, the
 * petal count with its unit, the date, the yuan amount, and the sender's avatar and nickname. The
 * companion factory inflates the row without attaching it, leaving that to RecyclerView. bind
 * overwrites every view it touches, so a recycled row shows no leftovers.
 */
package com.zenvetia.applogic.wallet.holder

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.IncomeGiftItemBinding
import com.zenvetia.applogic.wallet.bean.IncomeItemBean
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.layoutInflater
import com.zenvetia.calligraphy.utils.toMoney
import app.res2.StringIds

@StabilityInferred(parameters = 0)
class IncomeGiftHolder(private val binding: IncomeGiftItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: IncomeItemBean) {
        val builder = SpannableStringBuilder()
        builder.append("收到 ")
        // A null comboTimes becomes an empty string, so the span then covers zero characters. For
        // comboTimes 3 the builder holds "收到 3", and the span runs from index 3 to 4.
        val gift = "${item.comboTimes ?: ""}"
        builder.append(gift)
        // Highlight the combo count in red
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#DB3438")),
            builder.length - gift.length,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The span is exclusive at its end, so this appended text stays uncolored.
        builder.append(" 个${item.giftName}")
        binding.title.text = builder
        // A null petalNum shows as 0, and the unit text comes from string resources.
        binding.gMoney.text = "+${item.petalNum ?: 0}个${itemView.resources.getString(StringIds.station_money_unit)}"
        binding.date.text = TimeUtils.formatDateTime(item.createTime)
        binding.money.text = "+\u00A5${item.amount.toMoney()}"
        binding.avatar.setImageURI(item.headImgUrl)
        binding.name.text = item.nickName

    }

    companion object Factory {
        fun create(parent: ViewGroup): IncomeGiftHolder {
            val binding = IncomeGiftItemBinding.inflate(parent.layoutInflater, parent, false)
            return IncomeGiftHolder(binding)
        }
    }
}
