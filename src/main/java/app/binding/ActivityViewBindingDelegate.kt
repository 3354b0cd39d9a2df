package app.binding

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.hi.dhl.binding.base.a_2
import reflect.model.PropertyInfo

class ActivityViewBindingDelegate<T : ViewDataBinding>(
    private val activity: Activity,
    @LayoutRes private val layoutRes: Int,
    private var bindingCallback: ((T) -> Unit)? = null
) : a_2<T>(activity) {
    /**
     * When d() returns null, the layout is set as thisRef's content view and the binding is built;
     * otherwise d()'s result is returned as is.
     */
    operator fun getValue(thisRef: Activity, property: PropertyInfo<*>): T {
        return d()?.let {
            it
        } ?: run {
            b(activity)
            val binding = DataBindingUtil.setContentView<T>(
                thisRef,
                layoutRes
            )
            // Only a ComponentActivity gets a lifecycle owner on the binding; a plain Activity
            // leaves it unset.
            if (activity is ComponentActivity) {
                binding.lifecycleOwner = activity
            }
            e(binding)
            bindingCallback?.invoke(binding)
            // Cleared so the callback runs at most once and is not held after the first build.
            bindingCallback = null
            binding
        }
    }
}
