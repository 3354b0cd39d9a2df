/*
 * Carries an order list response split into paid and unpaid lists, either of which may be null.
 * Moshi gets a generated adapter, and the Parcelable code flattens both lists by hand.
 * writeToParcel writes paidList and then unPaidList, and createFromParcel must read them in that
 * same order. Each item is handed to MyOrderBean's own parcel format.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class MyOrderWrapBean(
    val paidList: List<MyOrderBean>?,
    val unPaidList: List<MyOrderBean>?
): IKeepEntity, Parcelable {
    companion object CREATOR : Parcelable.Creator<MyOrderWrapBean> {
        override fun createFromParcel(parcel: Parcel): MyOrderWrapBean {
            // Each list: a presence flag, then its size and items
            val paidList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read here comes from the writer, so a parcel that is out of step with
                // writeToParcel gives wrong counts and misreads every later field.
                ArrayList<MyOrderBean>(size).apply {
                    repeat(size) { add(MyOrderBean.CREATOR.createFromParcel(parcel)) }
                }
            }
            val unPaidList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<MyOrderBean>(size).apply {
                    repeat(size) { add(MyOrderBean.CREATOR.createFromParcel(parcel)) }
                }
            }
            return MyOrderWrapBean(
                paidList,
                unPaidList
            )
        }

        override fun newArray(size: Int): Array<MyOrderWrapBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a paidList with two orders and a null unPaidList writes 1, 2, two order records,
     * then 0. An empty list writes 1, 0 and is read back as an empty list, not as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paidList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paidList.size)
            paidList.forEach { it.writeToParcel(parcel, flags) }
        }
        if (unPaidList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unPaidList.size)
            unPaidList.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
