/*
 * Custom header view that inflates the header_smart_refresh layout as its child and recolors it
 * from XML. If the BBSRefreshHeaderView_color attribute is set, that color replaces the inflated
 * child's background; otherwise the layout's own background stays.
 */
package com.zenvetia.calligraphy.ui.bbs.page

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.res2.ColorRes
import app.res2.LayoutIds
import app.res2.StyleableIds

class BBSRefreshHeaderView(
        context: Context,
        attrs: AttributeSet?
): FrameLayout(context, attrs) {
    var attrs: AttributeSet? = attrs

    init {
        val ta: TypedArray? = context.obtainStyledAttributes(attrs, StyleableIds.BBSRefreshHeaderView)
        val headerSmartRefreshView = LayoutInflater.from(context).inflate(LayoutIds.header_smart_refresh, this, false)
        addView(headerSmartRefreshView)
        if ((ta != null) && ta.hasValue(StyleableIds.BBSRefreshHeaderView_color)) {
            // The fallback color only matters if getColor cannot resolve the value, because
            // hasValue already confirmed the attribute is present.
            val color = ta.getColor(StyleableIds.BBSRefreshHeaderView_color, resources.getColor(ColorRes.header_smart_refresh_bcgcolor))
            // Index 0 is the view inflated above, since it is the only child added during init.
            getChildAt(0).setBackgroundColor(color)
        }
        ta?.recycle()
    }
}
