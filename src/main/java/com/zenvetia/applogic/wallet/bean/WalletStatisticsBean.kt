/*
 * Holds wallet recharge and outlay counts, each of which may be null, and moves them between
 * Android components as a Parcelable.
 */
package com.zenvetia.applogic.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WalletStatisticsBean(
    val rechargeNum: Int?,
    val outlayNum: Int?,
) : Parcelable, IKeepEntity {
    companion object CREATOR : Parcelable.Creator<WalletStatisticsBean> {
        override fun createFromParcel(parcel: Parcel): WalletStatisticsBean {
            // Each count is read as a flag and then, only when the flag is nonzero, as its value,
            // in the same order writeToParcel uses: rechargeNum before outlayNum.
            return WalletStatisticsBean(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<WalletStatisticsBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // rechargeNum 4 with outlayNum null writes 1, 4, 0.
        parcel.writeInt(if (rechargeNum != null) 1 else 0)
        rechargeNum?.let {
            parcel.writeInt(it)
        }
        parcel.writeInt(if (outlayNum != null) 1 else 0)
        outlayNum?.let {
            parcel.writeInt(it)
        }
    }
}
