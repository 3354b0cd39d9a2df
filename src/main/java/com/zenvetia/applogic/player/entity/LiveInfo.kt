/*
 * Holds one live stream's details, parsed by Moshi through a generated adapter. Only liveStatus is
 * a var, so it can change after parsing.
 */
package com.zenvetia.applogic.player.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class LiveInfo(
    val liveId: Int?,
    var liveStatus: Int?,
    val videoType: Int?,
    val streamName: String?,
    val streamUrl: String?,
    val imGroupId: String?,
    val liveName: String?,
    val skuId: Int?,
    val enableMic: Int?,
    val highList: List<WonderfulInfo>?

) : IKeepEntity
