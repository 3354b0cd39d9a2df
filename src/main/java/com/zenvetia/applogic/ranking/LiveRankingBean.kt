/*
 * Holds a live room's total petal count and its ranked list of entries, read from JSON through a
 * generated adapter and passed between Android components as a Parcelable. Each nullable field is
 * written as a flag, 1 or 0, followed by its value only when the flag is 1. createFromParcel must
 * read in exactly the write order, so any new field needs matching changes on both sides.
 */
package com.zenvetia.applogic.ranking

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * 直播间打赏榜单实体类
 */
@JsonClass(generateAdapter = true)
data class LiveRankingBean(
    var liveTotalPetal: Int? = null, //直播总获得花瓣
    var rankList: List<LiveRankingEntity>? = null
): IKeepEntity,Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 1 then the value, or only 0 for null, so a null total comes back as null rather
        // than 0.
        liveTotalPetal?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        rankList?.let {
            parcel.writeInt(1)
            // The size goes first so that createFromParcel knows how many entries to read back.
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<LiveRankingBean> {
        override fun createFromParcel(parcel: Parcel): LiveRankingBean {
            val totalPetal = if (parcel.readInt() != 0){
                parcel.readInt()
            } else{
                null
            }
            val rankList = if (parcel.readInt() != 0){
                val rankListSize = parcel.readInt()
                val rankList = ArrayList<LiveRankingEntity>(rankListSize)
                for (i in 0 until rankListSize){
                    // Each entry must read exactly what its own writeToParcel wrote, or every
                    // later read in the parcel is shifted.
                    rankList.add(LiveRankingEntity.CREATOR.createFromParcel(parcel))
                }
                rankList
            } else{
                null
            }
            return LiveRankingBean(totalPetal,rankList)
        }

        override fun newArray(size: Int): Array<LiveRankingBean?> {
            return arrayOfNulls(size)
        }

    }


}
