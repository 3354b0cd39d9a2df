/*
 * Holds one order's detail as decoded from JSON by Moshi, turns its money fields into display
 * strings, and lets the whole object travel through an Android Parcel. Amounts stay as nullable
 * Doubles. The getCur methods replace null or sub-cent values with fixed text, and canShowDrawBill
 * checks totalAmount and orderStatus together. writeToParcel and CREATOR.createFromParcel are a
 * pair that must handle the same fields in the same order, with a presence flag in front of each
 * nullable number.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.utils.MoneyFormatter

/**
 * Moshi's generated adapter builds instances through this primary constructor, so JSON keys must
 * match the property names. The parameter order also fixes the positional order that
 * createFromParcel relies on.
 */
@JsonClass(generateAdapter = true)
data class MyOrderDetailEntity(

        //商品识别号,itemNo
        var itemNo: String = "",

        //商品名称,itemName
        var itemName: String? = "",

        //直播图片URL,livePicUrl
        var livePicUrl: String? = "",

        //订单号,orderNo
        var orderNo: String = "",

        //优惠金额,couponAmount
        var couponAmount: Double?,

        //协议名称,agreementName
        var agreementName: String? = "",

        //订单过期时间,expireTime
        var expireTime: String = "",

        var currentTime: String = "",

        //订单状态,orderStatus
        var orderStatus: String = "",

        //订单类型,orderType
        var orderType: String = "",

        //支付金额,paidAmount
        var paidAmount: Double?,

        //支付时间,paidTime
        var paidTime: String = "",

        //所在区域
        var region: String? = "",

        //总共金额
        val totalAmount: Double?,


        //课程是否开课
        val canLaunch: Int?,

        //是否显示投诉按钮
        val showComplainButton: Int?,

        //子订单号
        val subOrderNo: String?,


        //老师的微信号码
        val teacherWechat: String?,

        //老师的微信id
        val wxChatId: String?,

        //助教的微信号码
        val rosterTeacherWechat: String?,

        val rosterTeacherWxId: String?,

        ): IKeepEntity,Parcelable{

        //是否显示出票按钮
        fun canShowDrawBill(): Boolean {
                //判断标准为，总金额不为空并且订单状态不等于UNPAID或者REVOKED
                return totalAmount!=null && orderStatus!="REVOKED" && orderStatus!= "UNPAID"
        }

        /**
         * A value such as 12 goes through MoneyFormatter and gets a leading minus sign and the 元
         * unit, so the coupon shows as a deduction. Null falls into the same branch as tiny
         * amounts.
         */
        fun getCurCouponAmount():String{
                // Anything under 0.01 shows "无"; a coupon below 1, such as 0.5, still shows as a
                // discount.
                if (couponAmount==null || couponAmount!!<0.01){
                        return "无"
                }else{
                        return "-"+MoneyFormatter.formatAmount(couponAmount!!)+"元"
                }
        }

        /**
         * Uses the same 0.01 cut-off as the coupon but shows "0元" instead of "无", so a null and a
         * value like 0.004 both read as zero.
         */
        fun getCurPaidAmount():String{
                if (paidAmount==null ||  paidAmount!!<0.01){
                        return "0元"
                }else{
                        return MoneyFormatter.formatAmount(paidAmount!!)+"元"
                }
        }

        fun getCurTotalAmount():String{
                if (totalAmount==null ||  totalAmount!!<0.01){
                        return "0元"
                }else{
                        // totalAmount is a val, so the null check above smart-casts it and no !!
                        // is needed here, unlike for the var amounts.
                        return MoneyFormatter.formatAmount(totalAmount)+"元"
                }
        }

        /**
         * Parcel data is read back purely by position, so every write here must line up one-to-one
         * with the reads in createFromParcel. Inserting a field means changing both at the same
         * slot.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(itemNo)
                out.writeString(itemName)
                out.writeString(livePicUrl)
                out.writeString(orderNo)

                // A nullable Double cannot be written directly, so a flag int goes first: a lone 0
                // for null, or 1 followed by the value. The reader checks the flag for 0 before
                // reading the Double.
                if (couponAmount==null){
                        out.writeInt(0)
                }else{
                        out.writeInt(1)
                        out.writeDouble(couponAmount!!)
                }
                out.writeString(agreementName)
                out.writeString(expireTime)
                out.writeString(currentTime)
                out.writeString(orderStatus)
                out.writeString(orderType)

                if (paidAmount==null) {
                        out.writeInt(0)
                }else{
                        out.writeInt(1)
                        out.writeDouble(paidAmount!!)
                }

                out.writeString(paidTime)
                out.writeString(region)

                if (totalAmount==null) {
                        out.writeInt(0)
                }else{
                        out.writeInt(1)
                        out.writeDouble(totalAmount)
                }
                // Nullable Ints use the same flag scheme: canLaunch = 1 writes 1 then 1, while
                // null writes a single 0.
                if (canLaunch==null) {
                        out.writeInt(0)
                }else{
                        out.writeInt(1)
                        out.writeInt(canLaunch)
                }
                if (showComplainButton==null) {
                        out.writeInt(0)
                }else{
                        out.writeInt(1)
                        out.writeInt(showComplainButton)
                }

                // writeString accepts null and readString returns it, so these nullable strings
                // need no flag.
                out.writeString(subOrderNo)
                out.writeString(teacherWechat)
                out.writeString(wxChatId)
                out.writeString(rosterTeacherWechat)
                out.writeString(rosterTeacherWxId)
        }

        override fun describeContents()= 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MyOrderDetailEntity> = object : Parcelable.Creator<MyOrderDetailEntity> {
                        // Arguments go to the constructor by position, in declaration order.
                        // Non-null String properties fall back to "" if the parcel holds null for
                        // them.
                        override fun createFromParcel(parcel: Parcel) = MyOrderDetailEntity(
                                parcel.readString() ?: "",
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString() ?: "",
                                if (parcel.readInt()==0) null else parcel.readDouble(),
                                parcel.readString(),
                                parcel.readString() ?: "",
                                parcel.readString() ?: "",
                                parcel.readString() ?: "",
                                parcel.readString() ?: "",
                                if (parcel.readInt()==0) null else parcel.readDouble(),
                                parcel.readString() ?: "",
                                parcel.readString(),
                                if (parcel.readInt()==0) null else parcel.readDouble(),
                                if (parcel.readInt()==0) null else parcel.readInt(),
                                if (parcel.readInt()==0) null else parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString())

                        override fun newArray(size: Int) = arrayOfNulls<MyOrderDetailEntity>(size)
                }
        }
}
