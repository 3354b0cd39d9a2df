/*
 * Carries one gift course item as nullable fields, read from JSON through Moshi and passed between
 * screens as a Parcelable. writeToParcel and CREATOR must keep the same order: both strings, then
 * each nullable Int as a presence flag followed by its value.
 */
package com.zenvetia.calligraphy.ui.vip

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** 国画赠送课程item */
@JsonClass(generateAdapter = true)
data class PaintingGiftCourseDataObject(
    var coverPic: String?, // 封面图url
    var itemName: String?, // 商品名称
    var id: Int?, // 课程ID
    var signUpCount: Int?, // 报名人数
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(coverPic)
        out.writeString(itemName)
        with(id) {
            // Example: id 42 writes 1 then 42, while a null id writes only 0, so the reader must
            // check the flag before reading a value.
            if (this == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(this) }
        }
        with(signUpCount) {
            if (this == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(this) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaintingGiftCourseDataObject> = object : Parcelable.Creator<PaintingGiftCourseDataObject> {
            override fun createFromParcel(parcel: Parcel): PaintingGiftCourseDataObject {
                // Arguments are evaluated left to right, so reads follow the written order; a flag
                // of 0 consumes one int and leaves that field null.
                return PaintingGiftCourseDataObject(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PaintingGiftCourseDataObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
