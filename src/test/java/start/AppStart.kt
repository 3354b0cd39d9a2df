package start

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import config.ApiConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start: runs the app under Robolectric against the backend stand-in as a first-time user would,
 * and prints each screen that comes to the front with its texts. Not a test (its name keeps it out of
 * `mvn test`); README's start section runs it:
 * `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 *
 * Launcher activity (found through the manifest, as Android does) → the privacy dialog: agree → the
 * countdown runs out → the login screen → "look around first" (tv_tourist) → the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun walk() {
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())

        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest names no launcher activity")
        var activity = start(launch)
        show(activity)

        // First launch: the privacy agreement is asked for before anything else starts.
        dialogOf(activity)?.let { dialog ->
            show("dialog", dialog.window!!.decorView)
            click(dialog.window!!.decorView, "privacy_submit")
        }
        // The splash countdown (2 s), then the next screen.
        settle(Duration.ofSeconds(3))
        activity = next(activity) ?: return println("[start] nothing came after ${activity.javaClass.simpleName}")
        show(activity)

        // The login screen: look around as a visitor.
        if (findByName(activity.window.decorView, "tv_tourist") != null) {
            click(activity.window.decorView, "tv_tourist")
            settle(Duration.ofSeconds(1))
            activity = next(activity) ?: return println("[start] nothing came after ${activity.javaClass.simpleName}")
            show(activity)
        }
    }

    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers[controller.get()] = controller
        settle(Duration.ofMillis(500))
        return controller.get()
    }

    /** The next screen; an intent for a single-top or single-task screen already in front reaches its onNewIntent, as on Android. */
    private fun next(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        val launchMode = context.packageManager.getActivityInfo(intent.component!!, 0).launchMode
        if (intent.component!!.className != from.javaClass.name || launchMode == ActivityInfo.LAUNCH_MULTIPLE) return start(intent)
        println("[start] new intent for ${from.javaClass.simpleName}")
        controllers.getValue(from).newIntent(intent)
        settle(Duration.ofMillis(500))
        return next(from)
    }

    /** Lets the main thread and the backend calls run for the given time. */
    private fun settle(time: Duration) {
        val end = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(time)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dialogOf(activity: Activity): Dialog? =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.firstOrNull()?.dialog

    private fun show(activity: Activity) = show(activity.javaClass.name, activity.window.decorView)

    private fun show(title: String, root: View) {
        println("[start] screen: $title")
        texts(root).forEach { println("[start]   $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findByName(root: View, idName: String): View? {
        val id = context.resources.getIdentifier(idName, "id", context.packageName)
        return if (id == 0) null else root.findViewById(id)
    }

    private fun click(root: View, idName: String) {
        val view = findByName(root, idName) ?: error("no view $idName on screen")
        println("[start] tap $idName")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
