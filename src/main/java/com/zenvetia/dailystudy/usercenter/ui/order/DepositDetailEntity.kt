/*
 * Holds one deposit's detail as returned by the server and parsed by a Moshi-generated adapter. It
 * also implements Parcelable by hand so it can travel in a Bundle or Intent. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order, because a Parcel carries no
 * field names.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class DepositDetailEntity(
    var livePicUrl: String?,
    var depositNo: String = "",
    var depositAmount: String = "",
    var remark: String?,
    var mchName: String?,
    var expireTime: Long?,
    var currentTime: Long?,
    var depositState: String = "",
    var itemName: String?,
    var paidTime: String?
) : IKeepEntity, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(livePicUrl)
        parcel.writeString(depositNo)
        parcel.writeString(depositAmount)
        parcel.writeString(remark)
        parcel.writeString(mchName)
        // A nullable Long is written as a flag int, followed by the value only when one is
        // present. For example, null writes just 0, while 5000 writes 1 and then 5000.
        // createFromParcel reads the flag first in the same way.
        expireTime.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        currentTime.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(depositState)
        parcel.writeString(itemName)
        parcel.writeString(paidTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositDetailEntity> {
        override fun createFromParcel(parcel: Parcel): DepositDetailEntity {
            return DepositDetailEntity(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DepositDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

}
