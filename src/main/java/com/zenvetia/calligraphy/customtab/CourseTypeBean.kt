/*
 * Parcelable course type made of a numeric code and a name. writeToParcel writes the code and then
 * the name, and CREATOR reads them back in that same order. The `!!` holds because name is
 * non-null when written.
 */
package com.zenvetia.calligraphy.customtab

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

data class CourseTypeBean(
    val code: Int,
    val name: String
) : IKeepEntity, Parcelable {

    override fun toString(): String {
        return "CourseTypeBean(code=$code, name='$name')"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(code)
            writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseTypeBean> {
            override fun createFromParcel(parcel: Parcel) =
                CourseTypeBean(parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int): Array<CourseTypeBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
