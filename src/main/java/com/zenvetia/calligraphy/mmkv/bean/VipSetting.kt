package com.zenvetia.calligraphy.mmkv.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A membership product's settings: its sku and the icon shown for a valid membership.
 */
@JsonClass(generateAdapter = true)
class VipSetting(
    var skuId: Int = 0,
    var vipIconUrl: String? = null
) : IKeepEntity
