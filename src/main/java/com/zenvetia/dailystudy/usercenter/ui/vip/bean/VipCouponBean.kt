/*
 * Coupon value that Moshi reads through VipCouponBeanJsonAdapter and that Android can pass in a
 * Parcel. writeToParcel writes amount, id, usage and the status flag in that order, and
 * createFromParcel must read them back in exactly the same order.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class VipCouponBean(
    val couponAmount: Float,
    val couponId: Int,
    val couponUsage: String?,
    var hasStatus: Boolean = false
) : IKeepEntity, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeFloat(couponAmount)
            writeInt(couponId)
            writeString(couponUsage)
            // The Boolean is stored as 1 or 0, and createFromParcel turns any non-zero value back
            // into true.
            writeInt(if (hasStatus) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<VipCouponBean> {
        override fun createFromParcel(parcel: Parcel): VipCouponBean {
            return VipCouponBean(
                parcel.readFloat(), parcel.readInt(),
                parcel.readString(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VipCouponBean?> {
            return arrayOfNulls(size)
        }

    }


}
