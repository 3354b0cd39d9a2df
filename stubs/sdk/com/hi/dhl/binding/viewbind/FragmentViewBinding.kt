/*
 * Stand-in for the hi-dhl Binding library's FragmentViewBinding (com.hi-dhl:binding is not served).
 * Used with `by`: before the fragment has a view the binding is inflated (for onCreateView to
 * return its root); afterwards it is bound to the fragment's view. It is dropped with the view.
 */
package com.hi.dhl.binding.viewbind

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.base.FragmentBindingDelegate
import kotlin.reflect.KProperty

class FragmentViewBinding<T : ViewBinding>(
    classes: Class<T>,
    fragment: Fragment
) : FragmentBindingDelegate<T>(fragment) {

    private val inflate = classes.getMethod("inflate", LayoutInflater::class.java)
    private val bind = classes.getMethod("bind", View::class.java)

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return getBinding() ?: run {
            val view = thisRef.view
            val binding = if (view == null) {
                inflate.invoke(null, thisRef.layoutInflater) as T
            } else {
                bind.invoke(null, view) as T
            }
            setBinding(binding)
            binding
        }
    }
}
