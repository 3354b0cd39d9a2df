/*
 * Holds a teacher's qrCode and phone, read from JSON by Moshi and passed between Android
 * components as a Parcelable. createFromParcel reads the two strings in the order writeToParcel
 * writes them.
 */
package com.zenvetia.applogic.mine.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * equals is not overridden, so two beans are equal only if they are the same instance.
 */
@JsonClass(generateAdapter = true)
class TeacherInfoBean(var qrCode: String? = null,var phone: String? = null) : IKeepEntity,
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrCode)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeacherInfoBean> {
        override fun createFromParcel(parcel: Parcel): TeacherInfoBean {
            return TeacherInfoBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TeacherInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
