/*
 * Holds an order's course-related extension data and lets it move both as JSON, through the Moshi
 * annotation, and between Android components as a Parcelable.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.base.bean.SiteWrapper

/**
 * Description :订单－扩展信息
 */
@JsonClass(generateAdapter = true)
data class OrderExtBean(
    val courseId: String? = null, // 课程id
    val courseType: Int? = null, // 课程类型
    val psyId: Int? = null,
    val siteWrapper: SiteWrapper? = null,
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(courseId)
        // Each nullable Int is written as a presence marker followed by the value, e.g. courseType
        // 5 writes 1 then 5, while null writes a single 0.
        if (courseType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(courseType)
        }
        if (psyId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(psyId)
        }
        out.writeParcelable(siteWrapper, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderExtBean> = object : Parcelable.Creator<OrderExtBean> {
            override fun createFromParcel(`in`: Parcel): OrderExtBean {
                // Reads fields in exactly the order writeToParcel wrote them, relying on Kotlin's
                // left-to-right argument evaluation so that each marker is read just before its
                // value.
                return OrderExtBean(
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readParcelable(OrderExtBean::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<OrderExtBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
