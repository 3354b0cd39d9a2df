/*
 * Holds the live time as an integer, mapped to and from JSON by Moshi.
 */
package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class BroadCastResultDataObject(
    /**
     * 直播时间
     */
    var liveTime: Int
) : IKeepEntity
