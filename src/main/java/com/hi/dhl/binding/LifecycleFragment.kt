/*
 * Platform Fragment that runs a supplied callback once, when it is destroyed.
 */
package com.hi.dhl.binding

import android.annotation.SuppressLint
import android.app.Fragment

class LifecycleFragment : Fragment {

    private var destroyCallback: (() -> Unit)? = null

    constructor()

    /**
     * A recreated fragment is built with the no-arg constructor, so it has no callback.
     */
    @SuppressLint("ValidFragment")
    constructor(destroyed: () -> Unit) : this() {
        destroyCallback = destroyed
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyCallback?.invoke()
        destroyCallback = null
    }
}
