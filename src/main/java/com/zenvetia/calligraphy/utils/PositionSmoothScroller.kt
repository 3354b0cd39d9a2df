/*
 * A smooth scroller that ends with the target item's start edge aligned to the list's start edge
 * on both axes, instead of stopping once the item is just visible.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class PositionSmoothScroller(context: Context) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
