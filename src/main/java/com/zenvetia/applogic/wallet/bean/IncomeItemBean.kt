/*
 * Holds one income-flow record that Moshi reads from JSON and that Android passes between
 * components as a Parcelable. writeToParcel and the CREATOR's createFromParcel must handle the
 * fields in the same order. Each nullable Int is sent as a 0/1 presence flag, and the value
 * follows only when the flag is 1. Nullable strings use Parcel's own null handling in writeString
 * and readString.
 */
package com.zenvetia.applogic.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * 收益流水项目
 */
@JsonClass(generateAdapter = true)
data class IncomeItemBean(
    val id: Int,
    val type: Int,
    val comboTimes: Int?,
    val petalNum: Int?,
    val amount: Float,
    val giftId: Int?,
    val giftName: String?,
    val productName: String?,
    val giftCount: Int?,
    val siteId: Int?,
    val siteName: String?,
    val orderNo: String?,
    val flowNo: String?,
    val nickName: String?,
    val headImgUrl: String?,
    val createTime: Long
):IKeepEntity, Parcelable {
    /**
     * Returns 0 because no field holds a special object such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(type)
        // Presence flag: 0 means null and no value follows, while 1 is followed by the value, so
        // comboTimes = 3 writes 1 then 3, and null writes a single 0. createFromParcel reads the
        // flag first, so any change to this pattern must be made there too.
        if (comboTimes == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(comboTimes)
        }
        if (petalNum == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(petalNum)
        }
        out.writeFloat(amount)
        if (giftId == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(giftId)
        }
        out.writeString(giftName)
        out.writeString(productName)
        if (giftCount == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(giftCount)
        }
        if (siteId == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(siteId)
        }
        out.writeString(siteName)
        out.writeString(orderNo)
        out.writeString(flowNo)
        out.writeString(nickName)
        out.writeString(headImgUrl)
        out.writeLong(createTime)
    }

    companion object {
        private class ParcelCreator : Parcelable.Creator<IncomeItemBean> {
            /**
             * Reads the fields in exactly the order writeToParcel wrote them. A flag of 0 yields
             * null without reading a value, so reading in a different order shifts every later
             * field.
             */
            override fun createFromParcel(parcel: Parcel) = IncomeItemBean(
                id = parcel.readInt(),
                type = parcel.readInt(),
                comboTimes = if (parcel.readInt() == 0) null
                else parcel.readInt(),
                petalNum = if (parcel.readInt() == 0) null else parcel.readInt(),
                amount = parcel.readFloat(),
                giftId = if (parcel.readInt() == 0) null else parcel.readInt(),
                giftName = parcel.readString(),
                productName = parcel.readString(),
                giftCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                siteId = if (parcel.readInt() == 0) null else parcel.readInt(),
                siteName = parcel.readString(),
                orderNo = parcel.readString(),
                flowNo = parcel.readString(),
                nickName = parcel.readString(),
                headImgUrl = parcel.readString(),
                createTime = parcel.readLong()
            )

            override fun newArray(size: Int): Array<IncomeItemBean?> = arrayOfNulls(size)
        }
        /**
         * JvmField exposes CREATOR as a static field, the name Android's Parcelable mechanism
         * looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IncomeItemBean> = ParcelCreator()
    }
}
