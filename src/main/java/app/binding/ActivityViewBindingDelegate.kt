package app.binding

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.hi.dhl.binding.base.ActivityBindingDelegate
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewDataBinding>(
    private val activity: Activity,
    @LayoutRes private val layoutRes: Int,
    private var bindingCallback: ((T) -> Unit)? = null
) : ActivityBindingDelegate<T>(activity) {
    /**
     * When getBinding() returns null, the layout is set as thisRef's content view and the binding
     * is built; otherwise getBinding()'s result is returned as is.
     */
    operator fun getValue(thisRef: Activity, property: KProperty<*>): T {
        return getBinding()?.let {
            it
        } ?: run {
            attachLifecycleFragment(activity)
            val binding = DataBindingUtil.setContentView<T>(
                thisRef,
                layoutRes
            )
            // Only a ComponentActivity gets a lifecycle owner on the binding; a plain Activity
            // leaves it unset.
            if (activity is ComponentActivity) {
                binding.lifecycleOwner = activity
            }
            setBinding(binding)
            bindingCallback?.invoke(binding)
            // Cleared so the callback runs at most once and is not held after the first build.
            bindingCallback = null
            binding
        }
    }
}
