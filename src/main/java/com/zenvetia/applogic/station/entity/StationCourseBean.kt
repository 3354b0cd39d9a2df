package com.zenvetia.applogic.station.entity

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import kotlinx.parcelize.Parcelize

/**
 * 课程信息
 */
@Parcelize
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class StationCourseBean(
    var liveId: Int? = null,
    var liveStatus: Int? = null,
    var liveName: String? = null,
    var coverPic: String? = null,
    var liveStartTime: Long? = null,
    var courseFlag: String? = null,
    var courseId: String? = null,
    var videoType: Int?
) : IKeepEntity, Parcelable
