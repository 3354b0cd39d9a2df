package com.zenvetia.calligraphy.base

import android.view.View

/**
 * Clicks on an adapter's rows, and the position a row chose. All have empty defaults, so a
 * listener overrides only what it uses.
 */
interface ItemEventListener {

    fun onItemClick(view: View, position: Int) {
    }

    /**
     * Returns true when the long click is consumed.
     */
    fun onItemLongClick(view: View, position: Int): Boolean {
        return false
    }

    fun onItemIndexChanged(index: Int) {
    }
}
