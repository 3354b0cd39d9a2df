package com.zenvetia.calligraphy.base

import androidx.viewpager.widget.ViewPager

/**
 * A page change listener for those that only care which page was selected.
 */
abstract class OnPageChangeSelectListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
