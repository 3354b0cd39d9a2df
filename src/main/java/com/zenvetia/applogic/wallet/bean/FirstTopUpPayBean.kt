/*
 * Holds nine nullable payment parameters as strings, such as app id, timestamp, nonce, signature
 * and order number. The bean is read from JSON through its generated adapter and can be passed
 * between Android components as a Parcelable. writeToParcel and CREATOR exchange the fields purely
 * by position.
 */
package com.zenvetia.applogic.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class FirstTopUpPayBean(
  val appId: String?,
  val timeStamp: String?,
  val nonceStr: String?,
  val packageValue: String?,
  val signType: String?,
  val sign: String?,
  val orderNo:String?,
  val prepayId: String?,
  val partnerId: String?
) : IKeepEntity, Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FirstTopUpPayBean> = object : Parcelable.Creator<FirstTopUpPayBean> {
      // Each read matches the writeString at the same position in writeToParcel. Adding or
      // reordering a field in only one of the two methods shifts every value after it.
      override fun createFromParcel(parcel: Parcel): FirstTopUpPayBean {
        return FirstTopUpPayBean(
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

      override fun newArray(size: Int): Array<FirstTopUpPayBean?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Returns 0 because the bean holds only strings and no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.appId)
    out.writeString(this.timeStamp)
    out.writeString(this.nonceStr)
    out.writeString(this.packageValue)
    out.writeString(this.signType)
    out.writeString(this.sign)
    out.writeString(this.orderNo)
    out.writeString(this.prepayId)
    out.writeString(this.partnerId)
  }
}
