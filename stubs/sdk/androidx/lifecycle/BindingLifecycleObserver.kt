/*
 * Stand-in for the hi-dhl Binding library's BindingLifecycleObserver (com.hi-dhl:binding is not
 * served): the base of com.hi.dhl.binding.LifecycleObserver, a DefaultLifecycleObserver whose
 * callbacks subclasses override.
 */
package androidx.lifecycle

abstract class BindingLifecycleObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
