/*
 * Carries a system time and course list, read from JSON by Moshi and sent in Android parcels.
 */
package com.zenvetia.applogic.mine.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LiveStatusBean(
    var systemTime: Long? = null,
    var courseInfo: List<CourseInfoBean>? = null
) : IKeepEntity, Parcelable
