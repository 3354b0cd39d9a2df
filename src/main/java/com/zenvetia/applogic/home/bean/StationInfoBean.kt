/*
 * Holds one station's summary: site and master names, avatar, id, counters and flags. It can be
 * built from JSON through the generated Moshi adapter, and passed between Android components as a
 * hand-written Parcelable. Only id is required; every other field may be null. thumbNum and
 * stickieType are var, so they can change after parsing, and a parcel write captures their current
 * values. The parcel format depends on createFromParcel reading fields in exactly the order
 * writeToParcel writes them.
 */
package com.zenvetia.applogic.home.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class StationInfoBean(
    val siteName: String?,
    val masterName: String?,
    val headImgUrl: String?,
    val id: Int,
    val liveFlag: Int?,
    val level: Int?,
    val personalProfile: String?,
    val attentionNum: Int?,
    var thumbNum: Int?,
    var stickieType: Int?
) : IKeepEntity, Parcelable {
    companion object CREATOR : Parcelable.Creator<StationInfoBean> {
        /**
         * Named arguments run in the order written, so this list must match writeToParcel. Strings
         * are read directly, while each nullable Int is a presence int followed by the value only
         * when that int is nonzero.
         */
        override fun createFromParcel(parcel: Parcel) = StationInfoBean(
            siteName = parcel.readString(),
            masterName = parcel.readString(),
            headImgUrl = parcel.readString(),
            id = parcel.readInt(),
            liveFlag = if (parcel.readInt() == 0) null else parcel.readInt(),
            level = if (parcel.readInt() == 0) null else parcel.readInt(),
            personalProfile = parcel.readString(),
            attentionNum = if (parcel.readInt() == 0) null else parcel.readInt(),
            thumbNum = if (parcel.readInt() == 0) null else parcel.readInt(),
            stickieType = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Gives the platform an empty typed array of the requested size for bulk reads.
         */
        override fun newArray(size: Int): Array<StationInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as a flag and then the value. For example, liveFlag = 3 writes
     * 1 then 3, while a null level writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(siteName)
            writeString(masterName)
            writeString(headImgUrl)
            writeInt(id)
            // writeInt returns Unit, so the elvis branch runs only when liveFlag is null and never
            // writes a second flag.
            liveFlag?.run {
                writeInt(1)
                writeInt(this)
            } ?: run {
                writeInt(0)
            }
            level?.run {
                writeInt(1)
                writeInt(this)
            } ?: run {
                writeInt(0)
            }
            writeString(personalProfile)
            attentionNum?.run {
                writeInt(1)
                writeInt(this)
            } ?: run {
                writeInt(0)
            }
            thumbNum?.run {
                writeInt(1)
                writeInt(this)
            } ?: run {
                writeInt(0)
            }
            stickieType?.run {
                writeInt(1)
                writeInt(this)
            } ?: run {
                writeInt(0)
            }
        }
    }
}
