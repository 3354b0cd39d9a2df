/*
 * Fills a RecyclerView row for a product-sale income entry with the order number, formatted date,
 * positive yuan amount and product name. The companion create inflates the row unattached so
 * RecyclerView can add it.
 */
package com.zenvetia.applogic.wallet.holder

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.IncomeProductItemBinding
import com.zenvetia.applogic.wallet.bean.IncomeItemBean
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.layoutInflater
import com.zenvetia.calligraphy.utils.toMoney

@StabilityInferred(parameters = 0)
class IncomeSelfProdHolder(private val binding: IncomeProductItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: IncomeItemBean) {
        // A null order number leaves only the label, not the text "null".
        binding.title.text = "订单编号 ${item.orderNo.orEmpty()}"
        binding.date.text = TimeUtils.formatDateTime(item.createTime)
        // The "+" prefix marks the amount as money received.
        binding.money.text = "+\u00A5${item.amount.toMoney()}"
        binding.name.text = item.productName
    }

    companion object Factory {
        fun create(parent: ViewGroup): IncomeSelfProdHolder {
            val binding = IncomeProductItemBinding.inflate(parent.layoutInflater, parent, false)
            return IncomeSelfProdHolder(binding)
        }
    }
}
