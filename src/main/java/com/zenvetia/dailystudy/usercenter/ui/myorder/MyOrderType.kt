/*
 * Lists the two order states, each with its display text, and makes them Parcelable by writing the
 * constant's name and reading it back with valueOf. Renaming a constant therefore breaks parcels
 * written under the old name.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

enum class MyOrderType(val showText: String): IKeepEntity, Parcelable {
    NEDDPAY("待支付"),
    ALPAY("已支付");

    companion object CREATOR : Parcelable.Creator<MyOrderType> {
        override fun createFromParcel(parcel: Parcel): MyOrderType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MyOrderType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
