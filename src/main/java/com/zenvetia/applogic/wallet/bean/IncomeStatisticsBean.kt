/*
 * Holds two optional float amounts and moves them through Android Parcels as well as JSON. Each
 * nullable value is written as an int presence flag: 0 for null, or 1 followed by the float.
 * createFromParcel reads the same flag-then-value pairs in the same order.
 */
package com.zenvetia.applogic.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class IncomeStatisticsBean(
    val incomeAmount: Float?,//总收益
    val withDrawAmount: Float?//可提现
) : IKeepEntity, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncomeStatisticsBean> =
            object : Parcelable.Creator<IncomeStatisticsBean> {
                override fun createFromParcel(parcel: Parcel): IncomeStatisticsBean {
                    // These reads must mirror the order in writeToParcel; for example, a null
                    // incomeAmount and a withDrawAmount of 3.5 arrive as 0, 1, 3.5.
                    val incomeAmount = if (parcel.readInt() == 0) null else parcel.readFloat()
                    val withDrawAmount = if (parcel.readInt() == 0) null else parcel.readFloat()
                    return IncomeStatisticsBean(
                        incomeAmount, withDrawAmount
                    )
                }

                override fun newArray(size: Int): Array<IncomeStatisticsBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (incomeAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(incomeAmount)
        }

        if (withDrawAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(withDrawAmount)
        }
    }
}
