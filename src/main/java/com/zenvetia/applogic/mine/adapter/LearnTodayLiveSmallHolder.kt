/*
 * Row holder for today's live list when it holds several courses. It binds the same fields as the
 * big holder, then fixes the row width at 295 dp, converted to pixels with the parent's context.
 */
package com.zenvetia.applogic.mine.adapter

import android.view.ViewGroup
import com.zenvetia.applogic.mine.bean.MyCourseBean
import com.zenvetia.calligraphy.utils.PhoneUtils

class LearnTodayLiveSmallHolder(
    private var parentGroup: ViewGroup,
    compact: Boolean
) : LearnTodayLiveBigHolder(parentGroup, compact) {

    override fun bind(entity: MyCourseBean) {
        super.bind(entity)

        // Sets the params back on the view after changing the width so the new width is applied on
        // the next layout.
        val layoutParams = binding.root.layoutParams
        val w = PhoneUtils.fromDpToPx(
            parentGroup.context, 295.0f
        ).toInt()
        layoutParams.width = w
        binding.root.layoutParams = layoutParams

    }

}
