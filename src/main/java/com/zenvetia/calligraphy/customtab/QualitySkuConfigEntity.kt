/*
 * Parcelable quality sku configuration with a name, an id and a skuId. Both ids default to 0
 * rather than null. writeToParcel writes the name and then one presence flag plus value for each
 * id, and CREATOR reads them back in the same order.
 */
package com.zenvetia.calligraphy.customtab

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

class QualitySkuConfigEntity(
    var name:String? = null,
    var id:Int? = 0,
    var skuId:Int? = 0

): IKeepEntity, Parcelable{

    /**
     * Only name and id are printed.
     */
    override fun toString(): String {
        return "QualitySkuConfigEntity(name=$name, id=$id)"
    }

    override  fun describeContents(): Int {
        return 0
    }

    /**
     * For example, name "x", id 3 and a null skuId are written as "x", 1, 3, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            // Each nullable number is preceded by a presence flag
            val currentId = id
            if (currentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(currentId)
            }
            val currentSkuId = skuId
            if (currentSkuId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(currentSkuId)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QualitySkuConfigEntity> = object : Parcelable.Creator<QualitySkuConfigEntity> {
            override fun createFromParcel(parcel: Parcel): QualitySkuConfigEntity {
                // Kotlin evaluates arguments left to right, so each flag is read just before its
                // value, matching the write order. The two checks are written differently but both
                // treat flag 0 as null.
                return QualitySkuConfigEntity(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null)
            }

            override fun newArray(size: Int): Array<QualitySkuConfigEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
