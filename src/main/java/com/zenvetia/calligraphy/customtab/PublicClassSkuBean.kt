/*
 * Sku id and name that can travel both as JSON, through Moshi, and as a Parcel; both fields are
 * optional and default to null. The nullable skuId is parcelled as a presence flag followed by the
 * value, and CREATOR reads the flag first to mirror this.
 */
package com.zenvetia.calligraphy.customtab

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * Moshi pairs this annotation with the class named PublicClassSkuBeanJsonAdapter in the same
 * package.
 */
@JsonClass(generateAdapter = true)
data class PublicClassSkuBean(
    var skuId: Int? = null,
    var skuName: String? = null
):IKeepEntity, Parcelable {

    override  fun describeContents(): Int {
        return 0
    }

    /**
     * For example, skuId 5 and name "a" are written as 1, 5, "a", while a null skuId is written as
     * 0, "a".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether skuId is present
        val id = skuId
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(skuName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicClassSkuBean> = object : Parcelable.Creator<PublicClassSkuBean> {
            override fun createFromParcel(parcel: Parcel): PublicClassSkuBean {
                return PublicClassSkuBean(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<PublicClassSkuBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
