/*
 * Carries a product SPU id and a site id, is read from JSON through Moshi and is passed between
 * Android components as a Parcelable.
 */
package com.zenvetia.applogic.station.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
class StationLiveBean(
  var productSpuId: Int? = null,
  var siteId: Int? = null,
) : IKeepEntity, Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each value is written as an int flag, followed by the int itself when present, and
   * createFromParcel reads the flags and values in the same order, productSpuId first.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (productSpuId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(productSpuId!!)
    }

    if (siteId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(siteId!!)
    }
  }

  companion object CREATOR : Parcelable.Creator<StationLiveBean> {
    override fun createFromParcel(parcelable: Parcel): StationLiveBean {
      var productSpuId: Int? = null
      var siteId:Int? = null
      if(parcelable.readInt() != 0) productSpuId = parcelable.readInt()
      if(parcelable.readInt() != 0)siteId = parcelable.readInt()
      return StationLiveBean(productSpuId,siteId)
    }

    override fun newArray(size: Int): Array<StationLiveBean?> {
      return arrayOfNulls(size)
    }

  }
}
