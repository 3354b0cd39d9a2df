package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A course's detail page: what it is and costs, and where this user stands with it (its order,
 * membership and unlock state).
 */
@JsonClass(generateAdapter = true)
class NewCourseBean(
    var courseId: Int? = null,
    var skuId: Int? = null,
    var skuName: String? = null,
    var itemNo: String? = null,
    var itemName: String? = null,
    var coverPic: String? = null,
    var itemPic: String? = null,
    var label: List<String>? = null,
    var signUpCount: Int? = null,
    var payPrice: Double? = null,
    var creditDeductionSwitch: Int? = null,
    var creditPrice: Double? = null,
    var memberFreeFlag: Int? = null,
    var vipStatus: Int? = null,
    var unlockStatus: Int? = null,
    var orderStatus: String? = null,
    var orderNumber: String? = null
) : IKeepEntity
