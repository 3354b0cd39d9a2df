/*
 * Fills a RecyclerView row for a withdrawal entry with the order number, formatted date and
 * amount. The companion create inflates the row unattached for RecyclerView.
 */
package com.zenvetia.applogic.wallet.holder

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.IncomeWithdrawItemBinding
import com.zenvetia.applogic.wallet.bean.IncomeItemBean
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.layoutInflater
import com.zenvetia.calligraphy.utils.toMoney

@StabilityInferred(parameters = 0)
class IncomeWithdrawHolder(private val binding: IncomeWithdrawItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: IncomeItemBean) {
        // orEmpty keeps a missing order number from showing as "null".
        binding.title.text = "订单编号 ${item.orderNo.orEmpty()}"
        binding.date.text = TimeUtils.formatDateTime(item.createTime)
        // The minus sign shows money leaving the wallet, where the income rows use "+".
        binding.money.text = "-\u00A5${item.amount.toMoney()}"
    }

    companion object Factory {
        fun create(parent: ViewGroup): IncomeWithdrawHolder {
            val binding = IncomeWithdrawItemBinding.inflate(parent.layoutInflater, parent, false)
            return IncomeWithdrawHolder(binding)
        }
    }
}
