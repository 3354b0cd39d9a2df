package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import org.json.JSONObject

/**
 * A course's reviews: the summary and the reviews themselves.
 */
@JsonClass(generateAdapter = true)
class CourseDetailCommentEntity(
    var evaluateTitle: CourseEvaluateTitle? = null,
    var evaluateInfos: List<CommentItemEntity>? = null
) : IKeepEntity

/**
 * The reviews' summary: the average star rate, how many reviewed, and how often each tag was
 * given ({tag: count}).
 */
@JsonClass(generateAdapter = true)
class CourseEvaluateTitle(
    var starRateAvg: Int? = null,
    var evaluateCount: Int? = null,
    var tabContentMap: JSONObject? = null
) : IKeepEntity {
    /** A star rate (0 to 100) as a score out of 5 with one decimal, e.g. 96 gives 4.8. */
    fun getStarScore(starRate: Int): Double = starScore(starRate)
}

internal fun starScore(starRate: Int): Double = Math.round(starRate / 2.0) / 10.0
