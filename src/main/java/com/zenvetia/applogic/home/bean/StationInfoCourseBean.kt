/*
 * Holds one live course entry that a separate Moshi adapter reads from JSON and that moves between
 * Android components as a Parcelable. A parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order with the same flag layout.
 * Adding, removing or reordering a field means changing both sides together.
 */
package com.zenvetia.applogic.home.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class StationInfoCourseBean(
    val courseId: String,
    val liveStatus: Int,
    val videoType: Int?,
    val liveName: String?,
    val liveStartTime: Long?,
    val coverPic: String?,
    val systemTime: Long?,
    /** The live's IM group (the server's imGroupId): the "go to live" course group chat. */
    val groupId: String = "",
) : IKeepEntity, Parcelable {

    // Each nullable number is preceded by a 0/1 flag telling whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseId)
        parcel.writeInt(liveStatus)
        // Example: videoType 3 writes 1 and then 3, while null writes only 0, so the reader must
        // not read a value after a zero flag.
        videoType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(liveName)
        liveStartTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(coverPic)
        systemTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // Written as a plain string even though the field is non-null; the reader maps a null
        // string back to the empty default.
        parcel.writeString(groupId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StationInfoCourseBean> {
        override fun createFromParcel(parcel: Parcel): StationInfoCourseBean {
            // Arguments are positional and follow the write order. Any nonzero flag counts as
            // present, and a null courseId makes the !! throw.
            return StationInfoCourseBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt().let { if(it == 0)null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if(it == 0)null else  parcel.readLong()},
                parcel.readString(),
                parcel.readInt().let {if(it == 0) null else parcel.readLong()},
                parcel.readString() ?: "",
            )
        }

        override fun newArray(size: Int): Array<StationInfoCourseBean?> {
            return arrayOfNulls(size)
        }
    }
}
