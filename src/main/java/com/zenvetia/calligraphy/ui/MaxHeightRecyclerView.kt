/*
 * A RecyclerView that reads a maxHeight attribute and clips its measured height to that value.
 */
package com.zenvetia.calligraphy.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.res2.StyleableIds

/**
 * 能够限制高度的RecyclerView
 *
 * Notes:
 * [maxHeight]用来指定最大Height
 *
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 限定的最大Height
     */
    private var maxHeight: Int = 0


    init {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent (-1) and wrap_content (-2). Those values,
        // or a missing attribute that keeps 0, fail `maxHeight > 0` and leave the height uncapped.
        maxHeight = a.getLayoutDimension(StyleableIds.MaxHeightRecyclerView_maxHeight, maxHeight);
        a.recycle();
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // The height is clipped after the normal measure. With maxHeight 500, content measured at
        // 800 becomes 500, and content at 300 stays 300.
        if (maxHeight > 0 && measuredHeight > maxHeight) {
            setMeasuredDimension(measuredWidth, maxHeight)
        }
    }
}
