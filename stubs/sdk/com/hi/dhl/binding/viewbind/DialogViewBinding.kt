/*
 * Stand-in for the hi-dhl Binding library's DialogViewBinding (com.hi-dhl:binding is not served).
 * Used with `by` inside a Dialog: the first read inflates the binding with the dialog's inflater
 * and sets its root as the dialog's content view.
 */
package com.hi.dhl.binding.viewbind

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class DialogViewBinding<T : ViewBinding>(classes: Class<T>) {

    private var binding: T? = null
    private val inflate = classes.getMethod("inflate", LayoutInflater::class.java)

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Dialog, property: KProperty<*>): T {
        return binding ?: run {
            val created = inflate.invoke(null, thisRef.layoutInflater) as T
            thisRef.setContentView(created.root)
            binding = created
            created
        }
    }
}
