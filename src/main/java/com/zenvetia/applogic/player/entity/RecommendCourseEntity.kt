/*
 * Holds one recommended course entry, every property nullable; with @JsonClass(generateAdapter =
 * true), Moshi resolves this class to RecommendCourseEntityJsonAdapter in the same package, which
 * reads and writes these fields.
 */
package com.zenvetia.applogic.player.entity

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RecommendCourseEntity(
    val courseId: String?,
    val coverPic: String?,
    val lecturerName: String?,
    val liveId: Int?,
    val liveName: String?,
    val liveStartTime: Long?,
    val liveStartTimeStr: String?,
    val liveStatus: Int?,
    val siteId: Int?,
    val skuId: Int?,
    val skuName: String?,
    val supportPlayBack: Int?,
    val systemTime: Long?,
    val videoType: Int?,
    val type: String?
) : IKeepEntity
