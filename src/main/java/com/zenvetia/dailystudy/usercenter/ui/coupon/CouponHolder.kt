/*
 * Fills one coupon row. The value text is styled by coupon type, the date line shows the valid
 * range, and the status picks either the active look or the invalid look with a visible marker.
 */
package com.zenvetia.dailystudy.usercenter.ui.coupon

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes
import resources.DrawableRes
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.mall.entity.UsableCoupons
import com.zenvetia.module.dailylogic.databinding.ItemCouponBinding

class CouponHolder(private val binding: ItemCouponBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(coupon: UsableCoupons) {
        // VOUCHER puts a currency sign before the value and enlarges only that sign; for
        // couponValue 50 the text is "¥50", with the 18dp span on index 0 to 1.
        if (coupon.couponType == "VOUCHER") {
            val voucher = "¥${coupon.couponValue}"
            val color: Spannable = SpannableString(voucher)
            color.setSpan(
                AbsoluteSizeSpan(
                    PhoneUtils.dpToPx(
                        itemView.context, 18f
                    ).toInt()
                ), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.couponValue.text = color
        } else if (coupon.couponType == "DISCOUNT") {
            val discount = "${coupon.couponValue}折"
            val color: Spannable = SpannableString(discount)
            // DISCOUNT appends 折 and sizes only that last character at 14dp; for couponValue 8 the
            // text is "8折" and the span covers index 1 to 2.
            color.setSpan(
                AbsoluteSizeSpan(
                    PhoneUtils.dpToPx(
                        itemView.context, 14f
                    ).toInt()
                ), color.length - 1, color.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.couponValue.text = color
        }

        val startDate = TimeUtils.instance.toDashDate(coupon.validBegin)
        val endDate = TimeUtils.instance.toDashDate(coupon.validEnd)
        binding.couponDate.text = "$startDate—$endDate"

        // Only the exact status "ACTIVE" gets the red background and the hidden invalid marker.
        // Any other status, including null, gets the white background, grey date text and the
        // visible marker.
        if (coupon.couponStatus == "ACTIVE") {
            binding.couponValue.background = ContextCompat.getDrawable(itemView.context, DrawableRes.coupon_red_bg)
            binding.couponDate.setTextColor(ContextCompat.getColor(itemView.context, ColorRes.coupon_date_use_textcolor))
            binding.couponInvalid.visibility = View.GONE
        } else {
            binding.couponValue.background = ContextCompat.getDrawable(itemView.context, DrawableRes.coupon_white_bg)
            binding.couponDate.setTextColor(
                ContextCompat.getColor(
                    itemView.context, ColorRes.color_value_b8bbbf
                )
            )
            binding.couponInvalid.visibility = View.VISIBLE
        }

        binding.couponName.text= "【行政管理本科】培优学年${coupon.activityName}"
    }
}
