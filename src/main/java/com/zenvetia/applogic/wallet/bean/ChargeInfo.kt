/*
 * Holds one gift charge option that can be turned into JSON through the Moshi adapter the
 * annotation asks for, and passed between Android components as a Parcelable. The Parcel format
 * has no field names, so createFromParcel must read exactly what writeToParcel writes, in the same
 * order. Each nullable Int is written as a 0/1 presence flag, followed by the value only when the
 * flag is 1.
 */
package com.zenvetia.applogic.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class ChargeInfo(
    val giftId: Int,
    val giftName: String,
    val giftAmount: Int,
    val giftUrl: String,
    val productSpuId: Int,
    val productSkuId: Int,
    val siteId: Int?,
    val subBrandId: Int?,
    val salePrice: Float
) : IKeepEntity, Parcelable {
    companion object CREATOR : Parcelable.Creator<ChargeInfo> {
        override fun createFromParcel(parcel: Parcel): ChargeInfo {
            // The arguments follow writeToParcel's order. For siteId and subBrandId, a flag of 0
            // gives null and reads nothing more; any other flag means the next int is the value.
            return ChargeInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ChargeInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(giftId)
        dest.writeString(giftName)
        dest.writeInt(giftAmount)
        dest.writeString(giftUrl)
        dest.writeInt(productSpuId)
        dest.writeInt(productSkuId)

        // The flag lets the reader tell null apart from a real value such as 0.
        if (siteId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(siteId)
        }

        if (subBrandId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subBrandId)
        }

        dest.writeFloat(salePrice)
    }

}
