/*
 * Holds one public group chat and a list of item group chats, both nullable, read and written as
 * JSON by Moshi and passable as a Parcelable.
 */
package com.zenvetia.applogic.home.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StationInfoGroupWrapperBean(
    /**
     * 站点公开群聊
     */
    val publicImGroup: StationInfoGroupBean?,
    /**
     * 站点单品群聊
     */
    val itemImGroup: List<StationInfoGroupBean>?
) : IKeepEntity, Parcelable
