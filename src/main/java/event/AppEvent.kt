package event

import android.app.Activity
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * App-wide events for the screen that subscribes (HomeActivity): a subscriber receives every event
 * until its lifecycle is destroyed.
 */
object AppEvent {
    private val subscribers = CopyOnWriteArrayList<(Any) -> Unit>()

    fun subscribe(owner: LifecycleOwner, onEvent: (Any) -> Unit) {
        subscribers.add(onEvent)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                subscribers.remove(onEvent)
            }
        })
    }

    fun handle(activity: Activity, event: Any) {
        Log.i("AppEvent", "${activity.javaClass.simpleName} received $event")
    }
}
