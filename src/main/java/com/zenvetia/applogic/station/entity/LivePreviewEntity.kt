/*
 * Nullable data holder for a live preview, marked for a Moshi JSON adapter, in which only
 * previewFlag can be reassigned.
 */
package com.zenvetia.applogic.station.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class LivePreviewEntity(
    val courseId: String?,
    val id: Int?,
    val liveName: String?,
    val liveStartTime: Long?,
    var previewFlag: Int?
) : IKeepEntity
