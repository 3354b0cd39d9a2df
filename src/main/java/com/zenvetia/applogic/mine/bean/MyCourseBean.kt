/*
 * Holds one course entry that Moshi reads from and writes to JSON, and that Android can pass
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must walk the
 * eight fields in the same order, or every later field is misread. equals and hashCode are built
 * from the same two fields, so they stay consistent with each other.
 */
package com.zenvetia.applogic.mine.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * Every constructor parameter except courseType has a null default, so the JSON adapter must
 * always pass courseType while the other seven may fall back to their defaults.
 */
@JsonClass(generateAdapter = true)
class MyCourseBean(
    var courseName: String? = null,
    var coverPic: String? = null,
    var courseStartTime: Long? = null,
    var courseFlag: String? = null,
    var liveId: Int? = null,
    var courseId: String? = null,
    var liveStatus: Int? = null,
    val courseType: Int?
) : IKeepEntity, Parcelable {

    // Only the course name and the live id decide equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, other?.javaClass is null, so this line also returns false for null.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast cannot fail.
        other as MyCourseBean

        if (courseName != other.courseName) return false
        if (liveId != other.liveId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null name counts as 0 and a null liveId adds 0; for example, name null and liveId 5
        // give 31 * 0 + 5 = 5.
        var result = courseName?.hashCode() ?: 0
        result = 31 * result + (liveId ?: 0)
        return result
    }

    // Nullable numbers are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseName)
        parcel.writeString(coverPic)
        // This is copied into a local because a mutable property cannot be smart cast to Long for
        // writeLong.
        val courseStartTime = this.courseStartTime
        if (courseStartTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(courseStartTime)
        }
        parcel.writeString(courseFlag)
        val liveId = this.liveId
        if (liveId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveId)
        }
        parcel.writeString(courseId)
        val liveStatus = this.liveStatus
        if (liveStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveStatus)
        }
        val courseType = this.courseType
        if (courseType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each readInt() == 0 check consumes the presence flag and reads the value only when the flag
     * is 1. With a null courseStartTime, for example, the next readString lines up with
     * courseFlag.
     */
    companion object CREATOR : Parcelable.Creator<MyCourseBean> {
        override fun createFromParcel(parcel: Parcel): MyCourseBean {
            return MyCourseBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Android calls this to make the typed array for a parcelled array; its slots start as
         * null.
         */
        override fun newArray(size: Int): Array<MyCourseBean?> {
            return arrayOfNulls(size)
        }
    }

}
