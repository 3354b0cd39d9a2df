package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * The user's IM account: its id and signature for the IM login.
 */
@JsonClass(generateAdapter = true)
class ImUserInfo(
    var imUserId: String? = null,
    var imUserSig: String? = null
) : IKeepEntity
