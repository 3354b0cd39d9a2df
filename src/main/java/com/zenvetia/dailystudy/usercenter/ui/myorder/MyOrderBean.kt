/*
 * Carries one order-list row both as JSON and through Android's Parcel. The JSON side uses the
 * adapter Moshi generates for this JsonClass, and the Parcel side uses writeToParcel and the
 * CREATOR companion, which must agree value by value. Nullable numbers go through
 * writeValue/readValue, which keep null, and strings go through writeString/readString. The
 * non-null orderId, orderType and paidAmount use the plain int and double calls.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * One row of the order list: a course order (orderType 1) or a deposit (orderType 2), with its
 * amounts, state and times (epoch milliseconds).
 */
@JsonClass(generateAdapter = true)
data class MyOrderBean(
    val classId: Int?,
    val liveId: Int?,
    val couponAmount: Double?,
    val createTime: Long?,
    val currentTime: Long?,
    val expireTime: Long?,
    val expireTimeDt: Long?,
    val itemName: String?,
    val itemNo: String,
    val orderDetailNo: String?,
    val orderId: Int,
    val orderNumber: String,
    val orderStatus: String,
    val orderStatusName: String,
    val orderType: Int,
    val orderTypeLabel: String,
    val paidAmount: Double,
    val paidTime: Long?,
    val pictureUrl: String?,
    val totalAmount: Double?,
    val courseId: String?,
    val courseType: Int?
) : IKeepEntity, Parcelable {

    /**
     * Written in declaration order, nullable values with writeValue; createFromParcel reads the
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue writes a type tag before the value, or only a null tag, so readValue on the
        // other side can hand back null, which writeInt or writeLong could not carry.
        parcel.writeValue(classId)
        parcel.writeValue(liveId)
        parcel.writeValue(couponAmount)
        parcel.writeValue(createTime)
        parcel.writeValue(currentTime)
        parcel.writeValue(expireTime)
        parcel.writeValue(expireTimeDt)
        // writeString accepts null and readString gives null back, so itemName survives as null;
        // the non-null String fields use the same call.
        parcel.writeString(itemName)
        parcel.writeString(itemNo)
        parcel.writeString(orderDetailNo)
        // A plain int is read back with readInt; orderId is non-null, so no null marker is needed.
        parcel.writeInt(orderId)
        parcel.writeString(orderNumber)
        parcel.writeString(orderStatus)
        parcel.writeString(orderStatusName)
        parcel.writeInt(orderType)
        parcel.writeString(orderTypeLabel)
        parcel.writeDouble(paidAmount)
        parcel.writeValue(paidTime)
        parcel.writeString(pictureUrl)
        parcel.writeValue(totalAmount)
        parcel.writeString(courseId)
        parcel.writeValue(courseType)
    }

    /**
     * None of the fields is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on MyOrderBean, which
     * is where Parcel looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<MyOrderBean> {
        /**
         * This loader is passed to every readValue call below.
         */
        private val loader = MyOrderBean::class.java.classLoader

        /**
         * Reads the 22 values in exactly the write order; inserting, removing or reordering one on
         * either side shifts every later read. The ?: "" only meets Kotlin's non-null String type
         * for itemNo, orderNumber, orderStatus, orderStatusName and orderTypeLabel, since
         * readString is declared nullable, and a value written from those fields comes back
         * unchanged.
         */
        override fun createFromParcel(parcel: Parcel): MyOrderBean = MyOrderBean(
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Double?,
            parcel.readValue(loader) as Long?,
            parcel.readValue(loader) as Long?,
            parcel.readValue(loader) as Long?,
            parcel.readValue(loader) as Long?,
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readValue(loader) as Long?,
            parcel.readString(),
            parcel.readValue(loader) as Double?,
            parcel.readString(),
            parcel.readValue(loader) as Int?
        )

        /**
         * Gives an array of nulls of the requested length for Parcel's array reads.
         */
        override fun newArray(size: Int): Array<MyOrderBean?> = arrayOfNulls(size)
    }
}
