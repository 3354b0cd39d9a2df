/*
 * Carries one sku as an immutable data class that both Moshi and Android's Parcel can move.
 * writeToParcel and CREATOR.createFromParcel form a pair that must stay in step: each nullable Int
 * or Double goes out as an int flag followed by the value only when present, and each String is
 * written as is, so the reader has to consume the same fields in the same order.
 */
package com.zenvetia.mall.dialog

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * One sku of a product's specs, parcelled inline by SpecsDetailEntity: every nullable number is
 * written as a presence flag (0 or 1) and then the value, in the order of the constructor.
 */
@JsonClass(generateAdapter = true)
data class SpecsDetailListBean(
    val productSkuId: Int? = null,
    val skuName: String? = null,
    val skuStock: Int? = null,
    val salePrice: Double? = null,
    val marketPrice: Double? = null,
    val thumbnail: String? = null,
    val creditDeductionAmount: Double? = null,
) : IKeepEntity, Parcelable {
    override fun describeContents() = 0
    /**
     * Example: productSkuId 12 and skuStock null write 1 and 12, then skuName, then a lone 0 for
     * skuStock. Reordering any call here without the same change in createFromParcel shifts every
     * later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeInt(dest, productSkuId)
        dest.writeString(skuName)
        writeInt(dest, skuStock)
        writeDouble(dest, salePrice)
        writeDouble(dest, marketPrice)
        dest.writeString(thumbnail)
        writeDouble(dest, creditDeductionAmount)
    }

    private fun writeInt(dest: Parcel, value: Int?) {
        dest.writeInt(if (value == null) 0 else 1)
        if (value != null) dest.writeInt(value)
    }

    private fun writeDouble(dest: Parcel, value: Double?) {
        dest.writeInt(if (value == null) 0 else 1)
        if (value != null) dest.writeDouble(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecsDetailListBean> = object : Parcelable.Creator<SpecsDetailListBean> {
            // Kotlin evaluates arguments left to right, so the reads below run in constructor
            // order. Any nonzero flag counts as present.
            override fun createFromParcel(source: Parcel): SpecsDetailListBean = SpecsDetailListBean(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
            )

            override fun newArray(size: Int) = arrayOfNulls<SpecsDetailListBean?>(size)
        }
    }
}
