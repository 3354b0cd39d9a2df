/*
 * Holds a name together with an integer time. It can be read from JSON through Moshi and passed
 * between Android components as a Parcelable.
 */
package com.zenvetia.applogic.player.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WonderfulInfo(
    val name: String?,
    val time: Int
) : IKeepEntity, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name first, then time; createFromParcel must read them back in this same order,
     * because a parcel carries no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(time)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WonderfulInfo> = object : Parcelable.Creator<WonderfulInfo> {
            override fun createFromParcel(parcel: Parcel): WonderfulInfo {
                return WonderfulInfo(parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<WonderfulInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
