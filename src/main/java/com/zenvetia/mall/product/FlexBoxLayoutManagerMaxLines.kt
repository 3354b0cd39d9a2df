/*
 * Flexbox layout manager that keeps only the first maxLines flex lines by clearing the rest from
 * the list that super returns. For example, 5 lines with maxLines 2 keep 2 lines, while -1 keeps
 * all.
 */
package com.zenvetia.mall.product

import android.content.Context
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class FlexBoxLayoutManagerMaxLines(context: Context): FlexboxLayoutManager(context) {
    var maxLines = -1
    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLinesInternal = super.getFlexLinesInternal()
        val size = flexLinesInternal.size
        if (maxLines in 1..(size-1)) {
            flexLinesInternal.subList(maxLines, size).clear()
        }
        return flexLinesInternal
    }

}
