/*
 * Stand-in for the hi-dhl Binding library's ActivityViewBinding (com.hi-dhl:binding is not served;
 * the repo holds its base classes in com.hi.dhl.binding.base). Used with `by`: the first read
 * inflates the binding class through its static inflate(LayoutInflater) and sets its root as the
 * activity's content view.
 */
package com.hi.dhl.binding.viewbind

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.base.ActivityBindingDelegate
import kotlin.reflect.KProperty

class ActivityViewBinding<T : ViewBinding>(
    classes: Class<T>,
    val activity: Activity
) : ActivityBindingDelegate<T>(activity) {

    private val layoutInflater = classes.getMethod("inflate", LayoutInflater::class.java)

    operator fun getValue(thisRef: Activity, property: KProperty<*>): T {
        return getBinding() ?: run {
            attachLifecycleFragment(activity)
            @Suppress("UNCHECKED_CAST")
            val binding = layoutInflater.invoke(null, thisRef.layoutInflater) as T
            thisRef.setContentView(binding.root)
            if (binding is ViewDataBinding && thisRef is LifecycleOwner) {
                binding.lifecycleOwner = thisRef
            }
            setBinding(binding)
            binding
        }
    }
}
