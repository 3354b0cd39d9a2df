/*
 * A LinearLayout that inflates five star images and shows a rating by hiding the stars after the
 * rating and turning the last visible one into a half star. starList holds the five views in
 * order, and both methods walk it.
 */
package com.zenvetia.dailystudy.quality

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.resources.DrawableRes2
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.module.dailylogic.databinding.CommentStarViewBinding

class CommentStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: CommentStarViewBinding? = null
    private var starList = arrayOf<AppCompatImageView>()

    init {
        _binding =
            CommentStarViewBinding.inflate(LayoutInflater.from(context), this, true)
        starList = arrayOf(
            _binding!!.star1,
            _binding!!.star2,
            _binding!!.star3,
            _binding!!.star4,
            _binding!!.star5
        )
    }

    fun setStarSize(width: Int, height: Int) {
        for (view in starList) {
            // The cast holds only while each star's layout params are LinearLayout params; sizes
            // are given in dp and converted to pixels.
            val layoutParams = view.layoutParams as LayoutParams
            layoutParams.width = PhoneUtils.dp2px(context, width)
            layoutParams.height = PhoneUtils.dp2px(context, height)
            view.layoutParams = layoutParams
        }
    }

    fun setStarRate(rate: Int, isHalf: Boolean) {
        // Example: rate 4 with isHalf gives count 5, so indices 0 to 3 are full and index 4 is the
        // half star; rate 5 with isHalf gives count 6, and since no index equals 5, all five stars
        // are full.
        val count = if (isHalf) rate + 1 else rate
        for (i in starList.indices) {
            val view = starList[i]
            view.isVisible = i < count
            if (isHalf && i == rate) {
                view.setImageResource(DrawableRes2.comment_half_star)
            } else {
                view.setImageResource(DrawableRes2.comment_star)
            }
        }
    }
}
