/*
 * Holds the nullable fields of one live preview query, for Moshi's generated adapter, and is
 * marked as an IKeepEntity.
 */
package com.zenvetia.applogic.player.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class PreviewQueryEntity(
    val headImgUrl: String?,
    val lecturerName: String?,
    val previewFlag: Int?,
    /**
     * 直播主题
     */
    val liveName: String?,
    val coverPic: String?,
    val liveId: Int?
): IKeepEntity
