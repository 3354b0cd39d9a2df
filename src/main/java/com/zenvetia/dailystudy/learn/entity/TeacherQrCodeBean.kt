/*
 * Carries the two nullable teacher-contact strings. Moshi handles the JSON, and Parcelable is
 * implemented by hand.
 */
package com.zenvetia.dailystudy.learn.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class TeacherQrCodeBean(
        val wxChatCode: String?,
        val wxChatId: String?) : IKeepEntity, Parcelable {


    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel: wxChatCode first, then
     * wxChatId. Swapping either side swaps the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(wxChatCode)
            writeString(wxChatId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherQrCodeBean> = QrCodeParcelCreator()
    }

    private class QrCodeParcelCreator : Parcelable.Creator<TeacherQrCodeBean> {
        override fun createFromParcel(parcel: Parcel): TeacherQrCodeBean =
                TeacherQrCodeBean(parcel.readString(), parcel.readString())
        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<TeacherQrCodeBean?> = arrayOfNulls(size)
    }
}
