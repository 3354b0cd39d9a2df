package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * One review: who wrote it, its star rate (0 to 100), when, its tags (comma-separated) and text.
 */
@JsonClass(generateAdapter = true)
class CommentItemEntity(
    var headImg: String? = null,
    var nickName: String? = null,
    var starRate: Int? = null,
    var createTime: Long? = null,
    var tabContent: String? = null,
    var evaluateContent: String? = null
) : IKeepEntity {
    /** The star rate as a score out of 5 with one decimal. */
    fun getStarScore(starRate: Int): Double = starScore(starRate)
}
