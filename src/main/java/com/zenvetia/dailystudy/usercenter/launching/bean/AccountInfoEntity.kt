package com.zenvetia.dailystudy.usercenter.launching.bean

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * What the login calls answer: the ids and token of the account, and whether it is new, has a
 * phone bound, and its WeChat openId.
 */
class AccountInfoEntity(
    var userId: Int? = null,
    var extUserId: Int? = null,
    var userToken: String? = null,
    var phone: String? = null,
    var isNewUser: Int? = null,
    var isBindPhone: Int? = null,
    var openId: String? = null
) : IKeepEntity
