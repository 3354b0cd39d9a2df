/*
 * Opens the mall product detail screen for a tapped group item in mode 5. It does nothing for
 * items whose SPU id is null or not positive, or while the fragment has no station info, and
 * otherwise builds a SiteWrapper from the item's site, sub-brand and distribution ids.
 */
package com.zenvetia.applogic.home

import android.content.Context
import android.content.Intent
import com.zenvetia.applogic.home.bean.StationInfoGroupBean
import com.zenvetia.calligraphy.base.bean.SiteWrapper
import com.zenvetia.mall.product.MallProductDetailActivity

class ProductClickHandler(private val fragment: StationInfoFragment) :
    (StationInfoGroupBean) -> Unit {
    override fun invoke(groupBean: StationInfoGroupBean) {
        openProductDetail(groupBean)
    }

    private fun openProductDetail(groupBean: StationInfoGroupBean) {
        if ((groupBean.productSpuId
                ?: 0) <= 0 || fragment.stationInfo == null
        ) return
        // Safe to unwrap because the guard above returns on null.
        val id = groupBean.productSpuId!!
        val parentSubBrandId = groupBean.subBrandId
        // -1 is passed through as is, any other distributor id is replaced by the station id
        val parentClientId = groupBean.distributeSubBrandId?.run {
            // For example, with distributor id 7 and station id 12, the parent client id becomes
            // 12 while the client id stays 7; a null distributor id leaves both null.
            if (this == -1) groupBean.distributeSubBrandId else fragment.stationInfo?.id
        }
        val parentSiteId = groupBean.siteId
        val clientId = groupBean.distributeSubBrandId
        fragment.startActivity(
            MallProductDetailActivity.createIntent(
                fragment.requireContext(),
                entryId = id,
                site = SiteWrapper(parentSiteId, parentSubBrandId, parentClientId, clientId),
                mode = 5
            )
        )
    }
}
