package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * 直播推流信息
 * */
@JsonClass(generateAdapter = true)
data class PushLiveStreamDataObject(
    var liveId: Int?,
    /**推流码*/
    var streamName: String?,
    /**拉流地址*/
    var streamUrl: String?,
    /**群id*/
    var imGroupId: String?,
    // 是否允许开启连线
    var enableMic: Int?,
    // 群主id
    var imUserId:String?
)
