/*
 * Holds a site's home-page profile, marked for a Moshi JSON adapter and passable between Android
 * components as a Parcelable. A Parcel has no field names and is read back by position, so
 * writeToParcel and CREATOR.createFromParcel must handle the ten properties in the same sequence.
 * Strings go through writeString and readString, while each nullable Int is stored as a 0/1
 * presence marker followed by its value only when present.
 */
package com.zenvetia.applogic.station.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class SiteHomeBean(
    var siteName: String? = null,
    var masterName: String? = null,
    var headImgUrl: String? = null,
    var id: Int? = null,
    var liveFlag: Int? = null,
    var level: Int? = null,
    var personalProfile: String? = null,
    var attentionNum: Int? = null,
    var thumbNum: Int? = null,
    var attentionType: Int? = null
) : IKeepEntity, Parcelable {
    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) = with(parcel) {
        writeString(siteName)
        writeString(masterName)
        writeString(headImgUrl)
        // The !! is needed because a var property cannot be smart-cast after a null check. For id
        // = 7 this writes 1 then 7, and for null it writes only 0, so the reader takes a value
        // only after a nonzero marker.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id!!)
        }
        if (liveFlag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(liveFlag!!)
        }
        if (level == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(level!!)
        }
        writeString(personalProfile)
        if (attentionNum == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(attentionNum!!)
        }
        if (thumbNum == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(thumbNum!!)
        }
        if (attentionType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(attentionType!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SiteHomeBean> {
            // Kotlin evaluates these arguments left to right, so each marker is read just before
            // its value, matching both the write order and the constructor's parameter order.
            override fun createFromParcel(parcel: Parcel) = SiteHomeBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
            // The returned array starts filled with nulls, one slot per requested element.
            override fun newArray(size: Int): Array<SiteHomeBean?> = arrayOfNulls(size)
        }
    }


}
