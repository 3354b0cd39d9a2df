package lifecycleext

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import com.hi.dhl.binding.LifecycleObserver

/**
 * Runs destroyed once when the lifecycle reaches ON_DESTROY; the observer then removes itself.
 */
fun onDestroy(lifecycle: Lifecycle, destroyed: () -> Unit) {
    lifecycle.addObserver(LifecycleObserver(lifecycle, destroyed))
}

/**
 * Runs create once when the lifecycle reaches ON_CREATE (at once if it already has).
 */
fun Lifecycle.onCreate(create: () -> Unit) {
    addObserver(LifecycleObserver(this, null, create))
}

/**
 * For a plain Activity (not a LifecycleOwner): Android Q and later report its destruction through
 * the activity's own lifecycle callbacks, which are unregistered after the first call.
 */
@RequiresApi(Build.VERSION_CODES.Q)
fun onDestroy(activity: Activity, destroyed: () -> Unit) {
    activity.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityDestroyed(a: Activity) {
            a.unregisterActivityLifecycleCallbacks(this)
            destroyed()
        }

        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
    })
}
