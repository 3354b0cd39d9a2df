package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * The quality courses of a sku by kind (trial, public, advanced), and the tabs built from them.
 */
@JsonClass(generateAdapter = true)
open class AllQualityCourseEntity(
    var baseExperienceCourseInfoList: List<QualityCourseItem>? = null,
    var basePublicCourseInfoList: List<QualityCourseItem>? = null,
    var baseAdvancedCourseInfoList: List<QualityCourseItem>? = null
) : IKeepEntity {
    var tabs: List<QualityTabEntity> = emptyList()
}

/**
 * A quality course in a list: each kind names its picture, price and count its own way.
 */
@JsonClass(generateAdapter = true)
class QualityCourseItem(
    var id: String? = null,
    var itemName: String? = null,
    var signUpCount: Int? = null,
    var saleCount: Int? = null,
    var coverPic: String? = null,
    var headImg: String? = null,
    var realPic: String? = null,
    var payPrice: Double? = null,
    var price: Double? = null
) : IKeepEntity
