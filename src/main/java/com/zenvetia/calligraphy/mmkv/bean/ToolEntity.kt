/*
 * Holds one tool record with six nullable fields and makes it Parcelable by hand. The companion
 * CREATOR rebuilds it by reading the parcel in exactly the order that writeToParcel writes it.
 * Equality and hashing use only toolId, toolUrl and toolName, so records that differ only in
 * linkUrl1, isHomepage or firstCategoryId compare equal and collide in sets and maps.
 */
package com.zenvetia.calligraphy.mmkv.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * description: 工具Entity
 */
@JsonClass(generateAdapter = true)
data class ToolEntity(
        /**工具ID*/
        var toolId: Int? = null,
        /**工具链接*/
        var toolUrl: String? = null,
        var linkUrl1: String? = null,
        var isHomepage: Int? = null,
        /**工具名称*/
        var toolName: String? = null,
        /**我得所属分类ID*/
        var firstCategoryId: Int? = null
) : IKeepEntity, Parcelable {

    /**
     * Compares only the three fields that hashCode mixes, which keeps equals and hashCode
     * consistent; linkUrl1, isHomepage and firstCategoryId are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other type returns false here, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as ToolEntity

        if (toolId != other.toolId) return false
        if (toolUrl != other.toolUrl) return false
        if (toolName != other.toolName) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the three compared fields with the multiplier 31, using 0 for any null field.
        var result = toolId?.hashCode() ?: 0
        result = 31 * result + (toolUrl?.hashCode() ?: 0)
        result = 31 * result + (toolName?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "ToolEntity(toolId=$toolId, toolUrl=$toolUrl, linkUrl1=$linkUrl1, isHomepage=$isHomepage, toolName=$toolName, firstCategoryId=$firstCategoryId)"
    }


    companion object CREATOR : Parcelable.Creator<ToolEntity> {
        override fun createFromParcel(parcel: Parcel): ToolEntity {
            // Arguments are evaluated left to right, so the reads follow the write order: a 0/1
            // presence int comes before each nullable Int, and the value is read only when that
            // flag is 1.
            return ToolEntity(
                    if (parcel.readInt() == 0) null else parcel.readInt()!!,
                    parcel.readString() ,
                    parcel.readString() ,
                    if (parcel.readInt() == 0) null else parcel.readInt()!!,
                    parcel.readString() ,
                    if (parcel.readInt() == 0) null else parcel.readInt()!!
            )
        }

        override fun newArray(size: Int): Array<ToolEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as a flag (0 means null, 1 means present) followed by the value
     * only when present, so createFromParcel must read the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (toolId == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(toolId!!)
            }
            parcel.writeString(toolUrl)
            parcel.writeString(linkUrl1)
            if (isHomepage == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(isHomepage!!)
            }
            parcel.writeString(toolName)
            if (firstCategoryId == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(firstCategoryId!!)
            }
    }
}
