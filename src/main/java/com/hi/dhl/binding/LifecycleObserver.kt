/*
 * Lifecycle observer that runs optional callbacks on create and destroy, then detaches itself on
 * destroy.
 */
package com.hi.dhl.binding

import androidx.lifecycle.BindingLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleObserver(
    private var lifecycle: Lifecycle?,
    private var onDestroyCallback: (() -> Unit)? = null,
    private var onCreateCallback: (() -> Unit)? = null
) :
    BindingLifecycleObserver() {

    override fun onCreate(owner: LifecycleOwner) {
        onCreateCallback?.invoke()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyCallback?.invoke()
        // Removing itself and nulling every reference lets go of the lifecycle and both lambdas,
        // so a repeated destroy does nothing.
        lifecycle?.let { lifecycle ->
            lifecycle.removeObserver(this@LifecycleObserver)
            this@LifecycleObserver.lifecycle = null
        }
        onCreateCallback = null
        onDestroyCallback = null
    }

}
