/*
 * Keeps a ViewBinding tied to a Lifecycle and nulls it when that lifecycle is destroyed. With a
 * null lifecycle nothing is registered, so the binding stays until someone calls the public
 * clearBinding.
 */
package com.hi.dhl.binding.base

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import lifecycleext.onDestroy

/**
 * Holds a ViewBinding and clears it once the given lifecycle is destroyed.
 */
abstract class LifecycleBindingDelegate<T : ViewBinding>(lifecycle: Lifecycle?) {

    private var binding: T? = null

    init {
        if (lifecycle != null) {
            onDestroy(lifecycle) {
                clearBinding()
            }
        }
    }

    fun clearBinding() {
        binding = null
    }

    protected fun getBinding(): T? {
        return binding
    }

    protected fun setBinding(viewBinding: T?) {
        binding = viewBinding
    }
}
