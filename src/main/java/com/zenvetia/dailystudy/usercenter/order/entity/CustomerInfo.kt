/*
 * Holds a customer's wxChatCode and wxChatId; Moshi reads it from JSON, and as a Parcelable it can
 * be passed between Android components.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class CustomerInfo(var wxChatCode: String, var wxChatId:String): IKeepEntity,
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wxChatCode)
        parcel.writeString(wxChatId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerInfo> {
        override fun createFromParcel(parcel: Parcel): CustomerInfo {
            // Reads the two strings in the order writeToParcel wrote them; a null string fails the
            // !! with a NullPointerException.
            return CustomerInfo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CustomerInfo?> {
            return arrayOfNulls(size)
        }
    }


}
