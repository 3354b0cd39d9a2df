/*
 * Describes one rewarder in a live room's ranking: avatar URL, nickname, user id and petal total,
 * which is kept as a string. It is read from JSON and also written to a Parcel as part of
 * LiveRankingBean's list, so its write and read orders must match.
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
data class LiveRankingEntity(
    var headImgUrl: String? = null, //打赏的头像
    var nickName: String? = null,//打赏人的名称
    var userId: Int? = null,//打赏人的userId
    var totalPetalNum: String? = null //打赏的花瓣数量
): IKeepEntity,Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headImgUrl)
        parcel.writeString(nickName)
      // For a present id, the inner call writes flag 1 and the outer call then writes the id; for
      // null, the outer call writes only 0.
      parcel.writeInt(userId?.let {
        parcel.writeInt(1)
        it
      } ?: 0)
        parcel.writeString(totalPetalNum)
    }

    companion object CREATOR : Parcelable.Creator<LiveRankingEntity> {
        override fun createFromParcel(parcel: Parcel): LiveRankingEntity {
            // Arguments are evaluated left to right, matching the write order: two strings, the id
            // flag and the id if present, then the petal string.
            return LiveRankingEntity(parcel.readString(),parcel.readString(),if (parcel.readInt() == 0) null else parcel.readInt(),parcel.readString())
        }

        override fun newArray(size: Int): Array<LiveRankingEntity?> {
            return arrayOfNulls(size)
        }

    }

}
