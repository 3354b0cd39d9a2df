/*
 * Describes a live session reminder with ids, status, start time, names, and course and payment
 * fields, all nullable. Moshi builds it from JSON, while a hand-written Parcelable writes and
 * reads the fields in one fixed order, so writeToParcel and CREATOR must change together.
 */
package com.zenvetia.applogic.mine.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
class LivingRemindBean(
    var liveId: Int? = null,
    var liveStatus: Int? = null,
    var liveStartTime: Long? = null,
    var coverPic: String? = null,
    var siteName: String? = null,
    var liveName: String? = null,
    var coursePackageName: String? = null,
    var payType: String? = null,
    var courseId: String? = null,
    var courseName: String? = null,
    var siteId: Int? = null

) : IKeepEntity, Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is written as a flag, 0 for null or 1 for present, followed by the
        // value only when present. For example, liveId 7 writes 1 then 7, and null writes just 0.
        liveId?.let {
            parcel.writeInt(1)
            parcel.writeInt(liveId!!)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        if (liveStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveStatus!!)
        }
        if (liveStartTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(liveStartTime!!)
        }
        // writeString records null on its own, so strings take no flag.
        parcel.writeString(coverPic)
        parcel.writeString(siteName)
        parcel.writeString(liveName)
        parcel.writeString(coursePackageName)
        parcel.writeString(payType)
        parcel.writeString(courseId)
        parcel.writeString(courseName)
        // siteId comes after all the strings, so CREATOR must read it last.
        if (siteId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(siteId!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LivingRemindBean> {
            override fun createFromParcel(parcel: Parcel): LivingRemindBean {
                // Starts with every property null and fills them in writeToParcel's order; reading
                // one slot out of order would shift every later field.
                val map = LivingRemindBean()
                // The flag is read first; a second read for the value happens only when the flag
                // is non-zero.
                map.liveId = if (parcel.readInt() == 0) null else parcel.readInt()
                map.liveStatus = if (parcel.readInt() == 0) null else parcel.readInt()
                map.liveStartTime = if (parcel.readInt() == 0) null else parcel.readLong()
                map.coverPic = parcel.readString()
                map.siteName = parcel.readString()
                map.liveName = parcel.readString()
                map.coursePackageName = parcel.readString()
                map.payType = parcel.readString()
                map.courseId = parcel.readString()
                map.courseName = parcel.readString()
                map.siteId = if (parcel.readInt() == 0) null else parcel.readInt()
                return map
            }

            override fun newArray(size: Int): Array<LivingRemindBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
