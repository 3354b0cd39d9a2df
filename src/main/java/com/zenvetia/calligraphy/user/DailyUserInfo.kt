package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * The user's profile as getByUserId answers it (birthday in epoch milliseconds).
 */
@JsonClass(generateAdapter = true)
class DailyUserInfo(
    var userId: Int? = null,
    var userName: String? = null,
    var nickName: String? = null,
    var headImgUrl: String? = null,
    var gender: Int? = null,
    var birthday: Long? = null,
    var phone: String? = null,
    var loginPhone: String? = null,
    var wechatBindStatus: Boolean? = null
) : IKeepEntity
