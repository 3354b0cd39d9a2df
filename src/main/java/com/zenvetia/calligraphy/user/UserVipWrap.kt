package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.mmkv.bean.VipSetting

/**
 * What vipByUsers answers: each asked user's memberships, and the membership products' settings.
 */
@JsonClass(generateAdapter = true)
class UserVipWrap(
    var userVipList: List<UserVips>? = null,
    var memberSettings: List<VipSetting>? = null
) : IKeepEntity {

    /** The memberships of every user in the answer, in one list. */
    fun convUserVips(): List<UserVip> = userVipList.orEmpty().flatMap { it.vipList.orEmpty() }
}

/**
 * One user's memberships.
 */
@JsonClass(generateAdapter = true)
class UserVips(
    var userId: Int? = null,
    var vipList: List<UserVip>? = null
) : IKeepEntity
