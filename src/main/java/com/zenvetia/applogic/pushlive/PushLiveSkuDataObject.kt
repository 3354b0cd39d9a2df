/*
 * Carries one SKU choice with a nullable id and name, readable by Moshi and passable in a Parcel.
 */
package com.zenvetia.applogic.pushlive

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PushLiveSkuDataObject(
    var skuId: Int?,
    var skuName: String?,
) : IKeepEntity, Parcelable
