/*
 * Carries optional double amounts for incomeAmount, withdrawAmount and unWithdrawAmount plus an
 * optional withdrawRule string, and passes them through Parcels and JSON. Each double is parceled
 * as an int flag, 0 for null or 1 followed by the value. The string is written last with
 * writeString, and createFromParcel reads the flags, doubles and string in exactly that order.
 */
package com.zenvetia.applogic.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SiteIncomeBean(
    val incomeAmount: Double?,//总收益
    val withdrawAmount: Double?,//可提现
    val unWithdrawAmount: Double?,//不可提现余额
    val withdrawRule: String?//提现规则
) : IKeepEntity, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiteIncomeBean> =
            object : Parcelable.Creator<SiteIncomeBean> {
                override fun createFromParcel(parcel: Parcel): SiteIncomeBean {
                    val incomeAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
                    val withdrawAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
                    val unWithdrawAmount = if (parcel.readInt() == 0) null else parcel.readDouble()

                    // The string is read last because writeToParcel writes it after the three
                    // doubles; changing the order on either side would corrupt every field that
                    // follows.
                    return SiteIncomeBean(
                        incomeAmount, withdrawAmount, unWithdrawAmount,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SiteIncomeBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (incomeAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(incomeAmount)
        }

        if (withdrawAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(withdrawAmount)
        }

        if (unWithdrawAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(unWithdrawAmount)
        }

        // Parcel.writeString accepts null, so unlike the doubles this value needs no presence
        // flag.
        out.writeString(withdrawRule)
    }
}
