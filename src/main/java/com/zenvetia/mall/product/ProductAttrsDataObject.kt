/*
 * Holds one service line of a product and moves it through both Moshi and Android's Parcel.
 * writeToParcel writes value and then desc as strings, and CREATOR reads them back in the same
 * order, since a Parcel holds no field names.
 */
package com.zenvetia.mall.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * One service of a product (value, e.g. its name) with its description; parcelled in that order.
 */
@JsonClass(generateAdapter = true)
class ProductAttrsDataObject(
    var value: String? = null,
    var desc: String? = null
) : IKeepEntity, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(desc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAttrsDataObject> = object : Parcelable.Creator<ProductAttrsDataObject> {
            // Arguments evaluate left to right, so the first readString fills value and the second
            // fills desc.
            override fun createFromParcel(source: Parcel) = ProductAttrsDataObject(source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<ProductAttrsDataObject?>(size)
        }
    }
}
