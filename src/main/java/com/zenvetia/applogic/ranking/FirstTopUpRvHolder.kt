/*
 * Fills one gift row with its name, its petal count followed by the localized currency unit, its
 * amount followed by 个, and its icon loaded from giftUrl.
 */
package com.zenvetia.applogic.ranking

import androidx.recyclerview.widget.RecyclerView
import app.res2.StringIds
import com.zenvetia.applogic.databinding.ItemFirstTopUpBinding
import com.zenvetia.applogic.wallet.bean.FirstTopUpGiftListBean

class FirstTopUpRvHolder(private val binding: ItemFirstTopUpBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(entity: FirstTopUpGiftListBean, position: Int) {
        binding.giftName.text = entity.giftName
        binding.giftGold.text = "${entity.petalNum}${itemView.resources.getString(StringIds.station_money_unit)}"
        binding.giftNum.text = "${entity.giftAmount}个"
        binding.giftIcon.setImageURI(entity.giftUrl)
    }
}
