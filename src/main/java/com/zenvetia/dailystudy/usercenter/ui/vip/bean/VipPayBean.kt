package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * An unpaid order and the WeChat Pay request that pays it.
 */
@JsonClass(generateAdapter = true)
class VipPayBean(
    var orderNo: String? = null,
    var appId: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var packageValue: String? = null,
    var nonceStr: String? = null,
    var timeStamp: String? = null,
    var sign: String? = null
) : IKeepEntity
