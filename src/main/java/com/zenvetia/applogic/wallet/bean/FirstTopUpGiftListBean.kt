/*
 * Describes one gift in a first top-up package; every field is nullable, so missing JSON keys
 * become null, and Parcelize makes it Parcelable.
 */
package com.zenvetia.applogic.wallet.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FirstTopUpGiftListBean(
    val giftId:Int?,
    val giftName:String?,
    val giftAmount:Int?,
    val giftUrl:String?,
    /**
     * 花瓣数量
     */
    val petalNum:Int?
): IKeepEntity, Parcelable
