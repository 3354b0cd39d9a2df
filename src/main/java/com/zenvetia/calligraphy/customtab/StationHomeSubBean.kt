package com.zenvetia.calligraphy.customtab

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One tab of a station's home page: skuStock 1 is the lives, 2 the goods; skuName is its title.
 */
@Parcelize
class StationHomeSubBean(
    var skuStock: Int = 0,
    var skuName: String? = null,
    var siteId: Int? = null
) : Parcelable
