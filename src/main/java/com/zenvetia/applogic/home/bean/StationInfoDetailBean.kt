/*
 * Combines an optional course and optional group info with a member number and an attention type,
 * and moves between Android components as a Parcelable. Each nested bean is preceded by a 0/1
 * presence flag and then writes its fields inline into the same parcel. createFromParcel must
 * therefore read each flag and call the matching creator directly, in the same order.
 */
package com.zenvetia.applogic.home.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class StationInfoDetailBean(
    val course: StationInfoCourseBean?,
    val groupInfo: StationInfoGroupWrapperBean?,
    var memberNum: Int,
    var attentionType: Int,
) : IKeepEntity, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        course?.let {
            parcel.writeInt(1)
            // Called directly rather than through writeParcelable, so no class name is written and
            // the reader must know the type.
            course.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        groupInfo?.let {
            parcel.writeInt(1)
            groupInfo.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(memberNum)
        parcel.writeInt(attentionType)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StationInfoDetailBean> {
        override fun createFromParcel(parcel: Parcel): StationInfoDetailBean {
            return StationInfoDetailBean(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    StationInfoCourseBean.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Obtains the Parcelable creator of StationInfoGroupWrapperBean, which reads
                    // the inline fields written by its writeToParcel.
                    kotlinx.parcelize.parcelableCreator<StationInfoGroupWrapperBean>().createFromParcel(parcel)
                },
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StationInfoDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
