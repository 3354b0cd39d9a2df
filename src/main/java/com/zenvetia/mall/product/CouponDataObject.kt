/*
 * Coupon model that Moshi reads through a generated adapter. startTime and endTime are not stored
 * values: they are computed on each read by parsing the validStartTime and validEndTime strings.
 * The Parcelable part writes a single int and creates a new default instance when read back, so a
 * parceled coupon comes back with its initial field values.
 */
package com.zenvetia.mall.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import java.text.SimpleDateFormat
import java.util.TimeZone

@JsonClass(generateAdapter = true)
class CouponDataObject : IKeepEntity, Parcelable {
    var couponAmount: Double? = 0.0
    var couponId: Int? = 0
    var couponName: String? = ""
    var couponStatus: Int? = 0
    var couponUsage: String? = ""
    /**
     * The getter ignores the backing field and parses validEndTime each time. If the string is
     * null, empty or does not match the pattern, parse throws, the exception is caught and
     * printed, and the result is 0.
     */
    var endTime: Long = 0
        get() {
            var timeStamp: Long = 0
            try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                // The pattern's Z reads the offset from the string itself.
                dateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
                timeStamp = dateFormat.parse(validEndTime).time
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return timeStamp
        }
    var startTime: Long = 0
        get() {
            var timeStamp: Long = 0
            try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                dateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
                timeStamp = dateFormat.parse(validStartTime).time
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return timeStamp
        }
    var validStartTime: String? = ""
    var validEndTime: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        // This single int is the whole parcel payload, and createFromParcel must read exactly one
        // int to stay in step.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponDataObject> = object : Parcelable.Creator<CouponDataObject> {
            override fun createFromParcel(source: Parcel): CouponDataObject {
                source.readInt()
                return CouponDataObject()
            }

            override fun newArray(size: Int): Array<CouponDataObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
