/*
 * Holds one goods entry of a station, with nullable ids, prices, texts and a link status. It is
 * read from JSON through its Moshi adapter and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the twelve properties in the same order,
 * because a Parcel carries no field names.
 */
package com.zenvetia.applogic.station.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * Every constructor parameter defaults to null, so Kotlin emits a defaults constructor, which
 * StationGoodsListBeanJsonAdapter looks up by reflection when a key is missing.
 */
@JsonClass(generateAdapter = true)
class StationGoodsListBean(
  var siteId: Int? = null, // 站点id(品牌id)
  var label: String? = null, // 标签
  var productName: String? = null, // 商品名称
  var productSkuId: String? = null, // SKUID
  var salePrice: Double? = null, // 售价
  var marketPrice: Double? = null, // 吊牌价
  var productSpuId: Int? = null, // 商品id
  var thumbnail: String? = null, // 商品图片
  var linkStatus: String? = null, // 链接状态
  var subBrandId: Long? = null,
  var distributeSiteId: Int? = null, // 动态站点id
  var distributeSubBrandId: Long? = null, // 动态品牌id
) : IKeepEntity,Parcelable {

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each nullable number is preceded by an int flag, 0 for null and 1 for present, because Parcel
   * has no null form for primitives; strings are written as they are, since writeString accepts
   * null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (siteId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(siteId!!)
    }
    dest.writeString(label)
    dest.writeString(productName)
    dest.writeString(productSkuId)
    if (salePrice == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(salePrice!!)
    }
    if (marketPrice == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(marketPrice!!)
    }
    if (productSpuId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(productSpuId!!)
    }
    dest.writeString(thumbnail)
    dest.writeString(linkStatus)

    // New properties must be added here and at the matching point in createFromParcel; any
    // mismatch shifts every later read.
    if (subBrandId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(subBrandId!!)
    }

    if (distributeSiteId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(distributeSiteId!!)
    }

    if (distributeSubBrandId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(distributeSubBrandId!!)
    }
  }

  companion object CREATOR : Parcelable.Creator<StationGoodsListBean> {

    override fun createFromParcel(parcel: Parcel): StationGoodsListBean {
      var siteId: Int? = null
      // Any non-zero flag means a value follows; each read mirrors writeToParcel step for step.
      if (parcel.readInt() != 0) {
        siteId = parcel.readInt()
      }
      val label = parcel.readString()
      val productName = parcel.readString()
      val productSkuId = parcel.readString()
      var salePrice: Double? = null
      if (parcel.readInt() != 0) {
        salePrice = parcel.readDouble()
      }
      var marketPrice: Double? = null
      if (parcel.readInt() != 0) {
        marketPrice = parcel.readDouble()
      }
      var productSpuId: Int? = null
      if (parcel.readInt() != 0) {
        productSpuId = parcel.readInt()
      }
      val thumbnail = parcel.readString()
      val linkStatus = parcel.readString()

      var subBrandId: Long? = null
      if (parcel.readInt() != 0) {
        subBrandId = parcel.readLong()
      }

      var distributeSiteId: Int? = null
      if (parcel.readInt() != 0) {
        distributeSiteId = parcel.readInt()
      }

      var distributeSubBrandId: Long? = null
      if (parcel.readInt() != 0) {
        distributeSubBrandId = parcel.readLong()
      }

      // The arguments are positional, so their order must match the constructor's parameter list.
      return StationGoodsListBean(
        siteId,
        label,
        productName,
        productSkuId,
        salePrice,
        marketPrice,
        productSpuId,
        thumbnail,
        linkStatus,
        subBrandId,
        distributeSiteId,
        distributeSubBrandId
      )
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<StationGoodsListBean?> {
      return arrayOfNulls(size)
    }
  }
}
