package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * Every field is nullable, so a missing or null JSON key decodes to null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class PushLiveLinkMicUserDataObject(
    var id: Int?,
    var userId: Int?,
    var userName: String?,
    var userAvatar: String?,
    var connectMicStatus: Int?,
    var userVipFlag: Int?,
) : IKeepEntity
