/*
 * Holds one course's id, course id, playback flag, live status and live start time as nullable
 * fields. A Moshi adapter generated from the annotation carries it as JSON, and the Parcelable
 * members carry it across Android Parcels. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order and encoding, or every field after a mismatch is read from the wrong bytes.
 */
package com.zenvetia.applogic.mine.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class CourseInfoBean(
    var id: Int? = null,
    var courseId: String? = null,
    var supportPlayBack: Int? = null,
    var liveStatus: Int? = null,
    var liveStartTime: Long? = null
): IKeepEntity, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number is written as a presence flag followed by its value only when present.
     * For example, id = 7 writes 1 then 7, while id = null writes only 0. courseId goes straight
     * through writeString, which accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        dest.writeString(courseId)
        if (supportPlayBack == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(supportPlayBack!!)
        }
        if (liveStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(liveStatus!!)
        }
        if (liveStartTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(liveStartTime!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<CourseInfoBean> {
        override fun createFromParcel(parcel: Parcel): CourseInfoBean {
            // Arguments are evaluated left to right, so each flag is read before its value, in the
            // same order writeToParcel wrote them.
            return CourseInfoBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<CourseInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
