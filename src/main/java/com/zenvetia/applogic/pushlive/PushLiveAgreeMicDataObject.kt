/*
 * Holds the three nullable fields of an agree-to-mic message (user IM id, play URL and stream id)
 * for Moshi to map.
 */
package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class PushLiveAgreeMicDataObject(

    /**
     * 同意上麦消息，micImUserId
     */
    var micImUserId: String?,

    /**
     * 同意上麦消息，playUrl
     */
    var playUrl: String?,

    /**
     * 同意上麦消息，streamId
     */
    var streamId: String?,
) : IKeepEntity
