/*
 * Holds the trial-course sign-up answer and carries it between screens as a Parcelable.
 * writeToParcel writes the three strings and CREATOR reads them back through the constructor in
 * the same order.
 */
package com.zenvetia.calligraphy.ui.bbs.advertise

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** 广告报名体验课的结果：订单号与老师微信 */
@JsonClass(generateAdapter = true)
data class SignExperienceCourseDataObject(
    var orderNo: String? = null, // 报名订单号
    var wxChatId: String? = null, // 老师微信号
    var wxChatCode: String? = null, // 老师微信二维码url
) : IKeepEntity, Parcelable {
    /**
     * Zero: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /** The field order must match createFromParcel. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel passes the strings to the constructor positionally, so swapping any two
        // writes swaps the fields on the other side.
        out.writeString(orderNo)
        out.writeString(wxChatId)
        out.writeString(wxChatCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignExperienceCourseDataObject> = object : Parcelable.Creator<SignExperienceCourseDataObject> {
            override fun createFromParcel(parcel: Parcel): SignExperienceCourseDataObject {
                return SignExperienceCourseDataObject(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SignExperienceCourseDataObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
