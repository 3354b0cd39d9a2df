/*
 * A record of one scheduled live parsed by Moshi, with every field nullable, plus texts computed
 * for display.
 */
package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 已预约/已创建的直播（开播列表、直播详情）
 */
@JsonClass(generateAdapter = true)
data class LiveScheduleDataObject(
    var liveId: Int?,
    var liveName: String?,
    var liveStartTime: Long?,
    var coverPic: String?,
    // 0 未开播 1 直播中 2 已结束 3 回放
    var liveStatus: Int?,
    var courseId: String?,
    var systemTime: Long?,
    var skuId: Int?,
    var skuName: String?,
    var headImgUrl: String?,
    var lecturerName: String?,
    var supportPlayBack: Int?,
    // 0 永久有效，其它按有效期
    var validType: Int?,
    var validStartTime: Long?,
    var validEndTime: Long?,
    // PUBLIC 公开课 / PAY 付费课
    var type: String?,
    var enumType: ScheduleClassTypeEnum?,
    var coursePackageId: Int?,
    var coursePackageName: String?,
    var courseName: String?,
) : IKeepEntity {

    val startTimeText: String
        get() = liveStartTime?.let { format(it) } ?: ""

    /**
     * A null validType counts as 0, and when only validStartTime is missing the text begins with
     * the dash.
     */
    val expireTimeText: String
        get() = if ((validType ?: 0) == 0 || validEndTime == null) "永久有效"
        else "${validStartTime?.let { format(it) } ?: ""}-${format(validEndTime!!)}"

    /**
     * A parsed enumType takes precedence; otherwise type is matched exactly against the enum
     * constant names, and no match gives null.
     */
    fun parseTypeEnum(): ScheduleClassTypeEnum? =
        enumType ?: ScheduleClassTypeEnum.values().firstOrNull { it.name == type }

    /**
     * A new formatter is made on each call and uses the device time zone; the Long is read as
     * epoch milliseconds.
     */
    private fun format(time: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time)
}
