/*
 * Holds a product's spec details: price range, thumbnail, total stock, credit deduction amount and
 * its SKU list. Moshi builds it from JSON, and it is passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must agree on field order and on the
 * flag-then-value layout for nullable fields. Each SKU is delegated to SpecsDetailListBean's own
 * writeToParcel and CREATOR, so those two must also stay in step. The declared defaults apply when
 * a constructor argument is omitted, which is how missing JSON keys are filled.
 */
package com.zenvetia.mall.dialog

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * With this annotation Moshi uses the generated SpecsDetailEntityJsonAdapter instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class SpecsDetailEntity (
    val productSpuId: Int? = 0,
    val thumbnail: String? = null,
    val marketPrice: Double? = 0.0,
    val minSalePrice: Double? = 0.0,
    val maxSalePrice: Double? = 0.0,
    val skuList: List<SpecsDetailListBean>? = null,
    val totalStock: Int? = 0,
    val creditDeductionAmount: Double? = 0.0,
): IKeepEntity, Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
                // Each nullable number is written as a flag int followed by the value only when
                // present. For example, productSpuId 42 writes 1 then 42, while null writes only
                // 0.
                if (productSpuId == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(productSpuId)
                }
                // No flag is needed here, because Parcel.writeString records a null string itself.
                dest.writeString(thumbnail)
                if (marketPrice == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(marketPrice)
                }
                if (minSalePrice == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(minSalePrice)
                }
                if (maxSalePrice == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(maxSalePrice)
                }
                // The list is written as a flag, then its size, then each SKU in order. An empty
                // list writes 1 then 0 and reads back as an empty list, not null.
                if (skuList == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(skuList.size)
                        skuList.forEach {
                                // Each SKU writes its own fields inline into the same parcel, so
                                // its reader must consume exactly what it writes or every later
                                // field shifts.
                                it.writeToParcel(dest, flags)
                        }
                }
                if (totalStock == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(totalStock)
                }
                if (creditDeductionAmount == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(creditDeductionAmount)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SpecsDetailEntity> = object : Parcelable.Creator<SpecsDetailEntity> {
                        override fun createFromParcel(source: Parcel): SpecsDetailEntity {
                                // each nullable value is preceded by a presence flag; the value follows only when the flag is non-zero
                                val ret0 = if (source.readInt() == 0) null else source.readInt()
                                // This read mirrors the flagless writeString above.
                                val ret1 = source.readString()
                                val ret2 = if (source.readInt() == 0) null else source.readDouble()
                                val ret3 = if (source.readInt() == 0) null else source.readDouble()
                                val ret4 = if (source.readInt() == 0) null else source.readDouble()
                                // The list flag is read first; only a non-zero flag is followed by
                                // a count and that many SKUs.
                                val i5 = source.readInt()
                                val ret5 = if (i5 == 0) null else {
                                        val list = arrayListOf<SpecsDetailListBean>()
                                        // The count is read once, and each iteration consumes one
                                        // SKU's worth of data from the parcel.
                                        repeat(source.readInt()) {
                                                val item = SpecsDetailListBean.CREATOR.createFromParcel(source)
                                                list.add(item)
                                        }
                                        list
                                }
                                val ret6 = if (source.readInt() == 0) null else source.readInt()

                                val ret7 = if (source.readInt() == 0) null else source.readDouble()

                                // Arguments are passed positionally, in the same order the fields
                                // were written.
                                return SpecsDetailEntity(ret0, ret1, ret2, ret3, ret4, ret5, ret6, ret7)
                        }

                        // The array starts filled with nulls, as Parcelable arrays require.
                        override fun newArray(size: Int) = arrayOfNulls<SpecsDetailEntity?>(size)
                }
        }
}
