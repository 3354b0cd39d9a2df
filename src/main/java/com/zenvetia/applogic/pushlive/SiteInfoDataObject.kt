/*
 * Holds one site record read through the Moshi adapter requested by @JsonClass; every field is
 * nullable, so any key missing from the JSON stays null.
 */
package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class SiteInfoDataObject(
    var siteName: String?,
    var masterName: String?,
    var headImgUrl: String?,
    var id: Int?,
    var liveFlag: Int?,
    var level: Int?,
    var personalProfile: String?,
    var attentionNum : Int? /* 关注数 */,var thumbNum: Int?, var attentionType: Int?
) : IKeepEntity
