/*
 * Carries an advertised product's fields, read from JSON through Moshi and passed between Android
 * components as a Parcelable. equals and hashCode are written out so that labelList is compared by
 * content instead of by array identity. writeToParcel and createFromParcel must keep the same
 * field order. Each nullable Int travels as a presence flag, followed by its value only when
 * present.
 */
package com.zenvetia.dailystudy.quality.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * Moshi finds the adapter for this type by its generated class name, AdProdBeanJsonAdapter.
 */
@JsonClass(generateAdapter = true)//支持moshi
data class AdProdBean(
    val descInfoImgs: String?,
    val headImg: String?,
    val labelList: Array<String>?,
    val productSkuId: Int?,
    val productTitle: String?,
    val publicStatus: Int?,
    val saleCount: Int?
) : Parcelable, IKeepEntity {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so null or an instance of a subclass is never equal.
        if (javaClass != other?.javaClass) return false

        other as AdProdBean

        if (descInfoImgs != other.descInfoImgs) return false
        if (headImg != other.headImg) return false
        // Two null arrays are equal, and one null with one non-null are not. Two non-null arrays
        // must hold equal strings in the same order.
        if (labelList != null) {
            if (other.labelList == null) return false
            if (!labelList.contentEquals(other.labelList)) return false
        } else if (other.labelList != null) return false
        if (productSkuId != other.productSkuId) return false
        if (productTitle != other.productTitle) return false
        if (publicStatus != other.publicStatus) return false
        if (saleCount != other.saleCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = descInfoImgs?.hashCode() ?: 0
        result = 31 * result + (headImg?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with the content-based array check in equals.
        result = 31 * result + (labelList?.contentHashCode() ?: 0)
        result = 31 * result + (productSkuId ?: 0)
        result = 31 * result + (productTitle?.hashCode() ?: 0)
        result = 31 * result + (publicStatus ?: 0)
        result = 31 * result + (saleCount ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descInfoImgs)
        parcel.writeString(headImg)
        parcel.writeStringArray(labelList)
        // A flag of 0 means null. For example, a productSkuId of 42 is written as 1 then 42, and
        // null is written as a single 0.
        if (productSkuId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productSkuId)
        }
        parcel.writeString(productTitle)
        if (publicStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(publicStatus)
        }
        if (saleCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(saleCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field with that name to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<AdProdBean> {
        override fun createFromParcel(parcel: Parcel): AdProdBean {
            // Arguments are evaluated in order, mirroring writeToParcel. Each nullable Int reads
            // its flag and reads a second int only when the flag is non-zero.
            return AdProdBean(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArray(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdProdBean?> {
            return arrayOfNulls(size)
        }
    }

}
