/*
 * Shows an unselected plan with the selected-row layout: the parent fills the texts first, then
 * the row and title backgrounds are swapped for the unselected drawables.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.viewholder

import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipProd
import com.zenvetia.module.dailylogic.databinding.ItemVipProdSelectBinding
import app.resources.DrawableRes2

class VipProdUnselectHolder(mbinding: ItemVipProdSelectBinding) : VipProdSelectHolder(mbinding) {

    override fun bindView(item: VipProd) {
        super.bindView(item)
        binding.run {
            layoutProd.setBackgroundResource(DrawableRes2.vip_prod_bg_unselect)
            tvVipName.setBackgroundResource(DrawableRes2.vip_prod_title_unselect)
        }
    }
}
