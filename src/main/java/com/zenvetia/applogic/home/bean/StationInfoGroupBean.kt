/*
 * Holds twelve values for one station group (string ids and names, an int lock status, display
 * values such as picture, last message, unread count and a disturb flag, and several nullable
 * numeric ids) and carries them through Moshi JSON and Android Parcels. The Parcel round trip
 * works only because writeToParcel and CREATOR.createFromParcel touch the fields in exactly the
 * same order and with the same encoding. Adding, removing or reordering a field means changing
 * both methods together.
 */
package com.zenvetia.applogic.home.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class StationInfoGroupBean(
    val imGroupId: String?,
    val imGroupName: String?,
    val lockStatus: Int,
    var groupPic: String?,
    var lastMsg: String?,
    var showDisturb: Boolean = false,
    var unread: Int?,
    val productSkuId: Int?,
    val productSpuId: Int?,
    val distributeSubBrandId: Int?,
    val siteId: Int?,
    val subBrandId: Int?
): IKeepEntity, Parcelable {
    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Write order is a contract with createFromParcel, which reads positionally; swapping any two
     * writes here without swapping the reads silently shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(imGroupId)
        writeString(imGroupName)
        writeInt(lockStatus)
        writeString(groupPic)
        writeString(lastMsg)
        // Parcel has no boolean write in this code path, so the flag travels as 1 or 0 and is read
        // back as nonzero.
        writeInt(if (showDisturb) 1 else 0)

        // Nullable Ints use a presence flag before the value: unread = 5 writes 1 then 5, while
        // null writes only 0, so the reader must check the flag before reading a value.
        if(unread == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(unread!!)
        }

        if(productSkuId == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(productSkuId!!)
        }

        if(productSpuId == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(productSpuId!!)
        }

        if(distributeSubBrandId == null) {
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(distributeSubBrandId!!)
        }

        if(siteId == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(siteId!!)
        }

        if(subBrandId == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(subBrandId!!)
        }

        // The with block must evaluate to Unit to match writeToParcel's return type.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationInfoGroupBean> = object : Parcelable.Creator<StationInfoGroupBean> {
            // Reads in the same order as writeToParcel, with each flag read before its optional
            // value.
            override fun createFromParcel(parcel: Parcel) = StationInfoGroupBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
            override fun newArray(size: Int): Array<StationInfoGroupBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
