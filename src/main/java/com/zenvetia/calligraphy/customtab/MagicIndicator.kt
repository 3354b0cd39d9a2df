package com.zenvetia.calligraphy.customtab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The tab strip above a station's pages.
 */
class MagicIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    /**
     * Selects the tab at index; an index past the last tab is ignored.
     */
    fun selectTab(index: Int) {
        getTabAt(index)?.select()
    }
}
