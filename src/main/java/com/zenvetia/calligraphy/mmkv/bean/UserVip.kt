package com.zenvetia.calligraphy.mmkv.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * One of the user's memberships: its sku, its status (1 = valid) and the icons shown for it.
 */
@JsonClass(generateAdapter = true)
class UserVip(
    var skuId: Int = 0,
    var vipStatus: Int? = null,
    var vipIconUrl: String? = null,
    var nonVipIconUrl: String? = null
) : IKeepEntity
