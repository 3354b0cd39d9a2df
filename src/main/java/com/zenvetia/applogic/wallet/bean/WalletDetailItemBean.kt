/*
 * Carries one wallet history entry, which is read from JSON by its Moshi adapter and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the ten fields in the same order. Each nullable number goes behind an int flag, so
 * adding, removing or reordering a field means changing both methods together.
 */
package com.zenvetia.applogic.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WalletDetailItemBean(
    val id: Int,
    val createTime: Long,
    val type: Int,
    val petalNum: Int?,
    val amount: Float?,
    val siteId: Int?,
    val giftName: String?,
    val comboTimes: Int?,
    val headImgUrl: String?,
    val siteName: String?,
) : Parcelable, IKeepEntity {
    companion object CREATOR : Parcelable.Creator<WalletDetailItemBean> {
        /**
         * Reads the fields in the exact order writeToParcel wrote them. Each nullable number first
         * reads its flag, and the value follows only when the flag is nonzero, so one misplaced
         * read shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): WalletDetailItemBean {
            return WalletDetailItemBean(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletDetailItemBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(createTime)
        parcel.writeInt(type)
        // A null petalNum writes just 0, while petalNum 5 writes 1 and then 5, which matches the
        // flag check in createFromParcel.
        parcel.writeInt(if (petalNum != null) 1 else 0)
        petalNum?.let {
            parcel.writeInt(it)
        }
        parcel.writeInt(if (amount != null) 1 else 0)
        amount?.let {
            parcel.writeFloat(it)
        }
        parcel.writeInt(if (siteId != null) 1 else 0)
        siteId?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(giftName)
        parcel.writeInt(if (comboTimes != null) 1 else 0)
        comboTimes?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(headImgUrl)
        parcel.writeString(siteName)
    }
}
