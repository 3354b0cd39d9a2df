/*
 * Shows one recharge entry in the wallet detail list: the yuan amount paid, the petals credited
 * with their unit, and the date. The companion create inflates the row unattached so RecyclerView
 * can add it.
 */
package com.zenvetia.applogic.wallet.holder

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.WalletChargeMoneyItemBinding
import com.zenvetia.applogic.wallet.bean.WalletDetailItemBean
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.layoutInflater
import com.zenvetia.calligraphy.utils.toMoney
import app.res2.StringIds

@StabilityInferred(parameters = 0)
class WalletChargeMoneyHolder(private val binding: WalletChargeMoneyItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WalletDetailItemBean) {
        // The title puts the paid amount, formatted by toMoney, after the yuan sign.
        binding.itemTitle.text = "充值 \u00A5${item.amount.toMoney()}"
        // The unit is read from resources on each bind, so it follows the device locale.
        binding.itemGmoney.text = "+${item.petalNum}${binding.root.resources.getString(StringIds.station_money_unit)}"
        binding.itemDate.text = TimeUtils.formatDateTime(item.createTime)
    }

    companion object Factory {
        fun create(parent: ViewGroup): WalletChargeMoneyHolder {
            val binding = WalletChargeMoneyItemBinding.inflate(parent.layoutInflater, parent, false)
            return WalletChargeMoneyHolder(binding)
        }
    }
}
