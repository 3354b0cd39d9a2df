/*
 * Holds the WeChat payment parameters as mutable strings that default to empty, so a payload
 * missing a key still yields non-null values.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * @description 微信支付参数
 */
@JsonClass(generateAdapter = true)
open class WxPayParams : IKeepEntity {
    var sign: String = ""

    var prepayId: String = ""

    var partnerId: String = ""

    var appId: String = ""

    var packageValue: String = ""

    var timeStamp: String = ""

    var nonceStr: String = ""
}
