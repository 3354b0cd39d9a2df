package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * The teacher an advertised course assigns: the WeChat id and its QR code.
 */
@JsonClass(generateAdapter = true)
class AdTeacherQrBean(
    var groupUserWx: String? = null,
    var groupUserQrCode: String? = null
) : IKeepEntity
