package com.zenvetia.calligraphy.base.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * A tab strip for a ViewPager (setupWithViewPager names the tabs after the pages' titles).
 */
class SimpleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs)
