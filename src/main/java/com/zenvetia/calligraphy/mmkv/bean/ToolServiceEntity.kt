/*
 * Holds one tool category: a tab name, a tab ID and a mutable list of ToolEntity items, and writes
 * itself to a Parcel by hand. writeToParcel flattens each ToolEntity inline through that item's
 * own writeToParcel, and CREATOR reads them back with ToolEntity.createFromParcel. Both sides must
 * stay in step with each other and with the field order that ToolEntity uses.
 */
package com.zenvetia.calligraphy.mmkv.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 *description:desta工具Entity
 */
@JsonClass(generateAdapter = true)
data class ToolServiceEntity(
        /**工具分类*/
        var tabName: String? = null,
        /**工具分类ID*/
        var tabId: Int? = null,
        /**工具列表*/
        var tabList: MutableList<ToolEntity>? = null
)  : IKeepEntity, Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToolServiceEntity

        if (tabName != other.tabName) return false
        if (tabId != other.tabId) return false
        // List equality compares elements with ToolEntity.equals, so items that match on toolId,
        // toolUrl and toolName count as equal.
        if (tabList != other.tabList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tabName?.hashCode() ?: 0
        // The Int value itself serves as its hash; a null tabId contributes 0.
        result = 31 * result + (tabId ?: 0)
        result = 31 * result + (tabList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToolServiceEntity(tabName=$tabName, tabId=$tabId, tabList=$tabList)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabName)
        if (tabId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tabId!!)
        }
        // A non-null list is written as flag 1, then its size, then each element. An empty list
        // writes flag 1 and size 0, and reads back as an empty list rather than null.
        if (tabList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tabList!!.size)
            for (i in tabList!!.indices) {
                tabList!![i].writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ToolServiceEntity> {
        override fun createFromParcel(parcel: Parcel): ToolServiceEntity {
            val tabName = parcel.readString()
            val tabId = if (parcel.readInt() == 0) null else parcel.readInt()!!
            // Items carry no class name in the parcel, so they are read back only as ToolEntity; a
            // non-null result is always an ArrayList.
            val tabList: ArrayList<ToolEntity>? = if (parcel.readInt() == 0) null else {
                val __tabListLength = parcel.readInt()
                val __tabList = ArrayList<ToolEntity>(__tabListLength)
                for (i in 0 until __tabListLength) {
                    __tabList.add(ToolEntity.createFromParcel(parcel))
                }
                __tabList
            }
            return ToolServiceEntity(
                    tabName = tabName,
                    tabId = tabId,
                    tabList = tabList
            )
        }

        override fun newArray(size: Int): Array<ToolServiceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
