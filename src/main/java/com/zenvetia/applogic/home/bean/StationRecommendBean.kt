/*
 * Carries one station entry's profile and item fields for JSON and Parcel transfer; attentionType
 * and checked can change after creation, and checked starts true unless a value is supplied.
 */
package com.zenvetia.applogic.home.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StationRecommendBean(
    val siteId: Int,
    val siteName: String?,
    val headImgUrl: String?,
    val level: Int?,
    val personalProfile: String?,
    var attentionType: Int,
    val skuId: Int?,
    val skuName: String?,
    val title: String?,
    var checked: Boolean = true //自定义是否选中
): IKeepEntity, Parcelable
