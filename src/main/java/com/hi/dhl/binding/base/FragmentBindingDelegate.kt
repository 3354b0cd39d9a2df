/*
 * Keeps a ViewBinding for a fragment and drops it each time the fragment's view is destroyed. Once
 * the fragment is created, it observes the view-lifecycle owner LiveData. For each owner emitted,
 * it registers a destroy hook on that owner's lifecycle, and the hook clears the binding.
 */
package com.hi.dhl.binding.base

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import lifecycleext.onCreate
import lifecycleext.onDestroy

/**
 * Holds a ViewBinding for a fragment and clears it once the fragment's view lifecycle is destroyed.
 */
abstract class FragmentBindingDelegate<T : ViewBinding> constructor(
    fragment: Fragment
) {

    private var binding: T? = null

    companion object {

        private fun onDestroyed(delegate: FragmentBindingDelegate<*>) {
            delegate.clearBinding()
        }
    }

    init {
        fragment.lifecycle.onCreate {
            fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                onDestroy(it.lifecycle) {
                    onDestroyed(this)
                }
            }
        }
    }

    private fun clearBinding() {
        binding = null
    }

    protected fun getBinding(): T? {
        return binding
    }

    protected fun setBinding(viewBinding: T?) {
        binding = viewBinding
    }
}
