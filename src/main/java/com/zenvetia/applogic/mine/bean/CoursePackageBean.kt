/*
 * Holds a course package's id, name, course count, cover picture, site id, expire flag and site
 * name as nullable fields. A generated Moshi adapter carries it as JSON, and the Parcelable
 * members carry it across Parcels. Unlike CourseInfoBean it is a plain class, so it has no
 * generated equals, hashCode, copy or toString. In the Parcel, each nullable Int is written as a
 * presence flag with an optional value, and each String is written directly.
 */
package com.zenvetia.applogic.mine.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
class CoursePackageBean(
    var id: Int? = null,
    var coursePackageName: String? = null,
    var courseNum: Int? = null,
    var coverPic: String? = null,
    var siteId: Int? = null,
    var expireFlag: Int? = null,
    var siteName: String? = null
) : IKeepEntity, Parcelable{

    companion object CREATOR : Parcelable.Creator<CoursePackageBean> {
        override fun createFromParcel(parcel: Parcel): CoursePackageBean {
            // The reads follow argument order and must mirror writeToParcel exactly: id, name,
            // courseNum, coverPic, siteId, expireFlag, siteName.
            return CoursePackageBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CoursePackageBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, courseNum = null followed by siteId = 3 writes 0, then 1 and 3. A new property
     * needs the same position here and in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        dest.writeString(coursePackageName)
        if (courseNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(courseNum!!)
        }
        dest.writeString(coverPic)
        if (siteId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(siteId!!)
        }
        if (expireFlag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(expireFlag!!)
        }
        dest.writeString(siteName)
    }
}
