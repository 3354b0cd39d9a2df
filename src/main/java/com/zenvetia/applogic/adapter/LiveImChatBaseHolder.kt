/*
 * Base for the live chat row holders. bind does nothing here; subclasses fill their views and
 * compose the row text from the three span builders. Each builder wraps its text in a
 * SpannableString styled over its full length, so appended pieces keep their own size, weight and
 * colour.
 */
package com.zenvetia.applogic.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import app.res3.DrawableRes2
import android.text.style.ImageSpan

open class LiveImChatBaseHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(isLive: Boolean, entity: TUIMessageBean, pos: Int) {
    }

    /**
     * Content text is 14sp, converted to pixels with PhoneUtils for this item's context, and drawn
     * white.
     */
    fun buildContentSpan(content: String): SpannableString {
        val res = SpannableString(content)
        res.setSpan(
            AbsoluteSizeSpan(PhoneUtils.sp2px(itemView.context, 14f).toInt()),
            0,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        res.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
            0,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return res
    }

    /**
     * Nicknames are 12sp and bold, with one colour for VIP senders and another for everyone else.
     */
    fun buildNicknameSpan(isVip: Boolean, nickName: String): SpannableString {
        val res = SpannableString(nickName)
        res.setSpan(
            AbsoluteSizeSpan(PhoneUtils.sp2px(itemView.context, 12f).toInt()),
            0,
            nickName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        res.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            nickName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        res.setSpan(
            ForegroundColorSpan(Color.parseColor(if (isVip) "#FF4C38" else "#F7C676")),
            0,
            nickName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return res
    }

    fun buildVipIconSpan(): SpannableString {
        // A single space is the character that the icon image replaces.
        val res = SpannableString(" ")
        val d = itemView.resources.getDrawable(DrawableRes2.live_im_chat_item_vip_icon)
        // The drawable's own size becomes its bounds, which ImageSpan needs in order to lay out
        // the icon.
        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        res.setSpan(ImageSpan(d), 0, 1, 1)
        return res
    }
}
