/*
 * Holds one product record as thirteen nullable, mutable properties, so any field may be absent
 * from the JSON.
 */
package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * generateAdapter makes Moshi use PushLiveGoodDataObjectJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class PushLiveGoodDataObject(
    var productName: String?,
    var productSkuId: Int?,
    var salePrice: Double?,
    var marketPrice: Double?,
    var productSpuId: Int?,
    var thumbnail: String?,
    var linkStatus: Int?,
    var label: String?,
    var sort: String?,
    var siteId: String?,
    var subBrandId: String?,
    var distributeSiteId: String?,
    var distributeSubBrandId: String?
) : IKeepEntity
