/*
 * Base fragment that builds a view binding from the inflated layout once the view exists and then
 * hands control to the subclass's view setup. The binding lives only from view creation until the
 * view is destroyed.
 */
package com.zenvetia.calligraphy.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<T : ViewBinding> constructor(@LayoutRes layoutId: Int) :
    BaseFragment(layoutId) {

    private var _binding: T? = null

    /**
     * Only valid between onViewCreated and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    val binding: T
        get() = _binding!!

    override fun onDestroyView() {
        // Cleared before the superclass call so the fragment does not keep the destroyed view tree
        // alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built before initViews so that subclasses can use binding inside it.
        _binding = createBinding(view)
        initViews()
    }

    abstract fun initViews()

    abstract fun createBinding(view: View): T
}
