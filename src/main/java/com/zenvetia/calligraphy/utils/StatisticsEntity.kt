/*
 * A Parcelable record of one analytics event, with user, network, location, device and app fields
 * plus action and page keys, all nullable. writeToParcel and CREATOR.createFromParcel must walk
 * the fields in the same order. The two nullable ints carry a presence flag ahead of their value,
 * while strings rely on Parcel's own null handling. toString leaves out channelCode and deviceOS.
 */
package com.zenvetia.calligraphy.utils

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

data class StatisticsEntity(
    var userId: String? = null,
    var userState: Int? = null,
    var netType: Int? = null,
    var province: String? = null,
    var city: String? = null,
    var deviceModel: String? = null,
    var osVersion: String? = null,
    var appVersion: String? = null,
    var appSource: String? = null,
    var actionId: String? = null,
    var actionTime: String? = null,
    var actionKey: String? = null,
    var pageKey: String? = null,
    var channelCode: String? = null,
    var deviceOS: String? = null
) : IKeepEntity,
    Parcelable {

    override fun toString(): String {
        return "StatisticsEntity(userId=$userId, userState=$userState, netType=$netType, province=$province, " +
                "city=$city, deviceModel=$deviceModel, osVersion=$osVersion, appVersion=$appVersion, " +
                "appSource=$appSource, actionId=$actionId, actionTime=$actionTime, actionKey=$actionKey, " +
                "pageKey=$pageKey)"
    }

    /**
     * Writes follow the constructor's parameter order, because createFromParcel reads the fields
     * back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // nullable ints are written as a presence flag followed by the value
        val state = userState
        // For example, userState 3 writes 1 then 3, while null writes only 0, so the reader sees
        // the 0 and reads no value int.
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(state)
        }
        val net = netType
        if (net == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(net)
        }
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(deviceModel)
        parcel.writeString(osVersion)
        parcel.writeString(appVersion)
        parcel.writeString(appSource)
        parcel.writeString(actionId)
        parcel.writeString(actionTime)
        parcel.writeString(actionKey)
        parcel.writeString(pageKey)
        parcel.writeString(channelCode)
        parcel.writeString(deviceOS)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each readInt() == 0 check consumes the flag, and only a nonzero flag leads to reading the
     * value. A field added to the class needs a write and a read at the same position, or every
     * later field shifts.
     */
    companion object CREATOR : Parcelable.Creator<StatisticsEntity> {
        override fun createFromParcel(parcel: Parcel): StatisticsEntity {
            return StatisticsEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Used by Parcel to size arrays of this type. The slots start out null.
         */
        override fun newArray(size: Int): Array<StatisticsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
