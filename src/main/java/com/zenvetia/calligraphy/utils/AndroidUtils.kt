package com.zenvetia.calligraphy.utils

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.zenvetia.calligraphy.base.AppContextHolder

/**
 * App, view and system helpers. The click names (handleClick, triggerThrottle, preventDoubleClick,
 * ...) are one throttle check: it returns true when the same view was clicked again within
 * 500 ms, which callers may use to drop the repeat.
 */
object AndroidUtils {

    private const val CLICK_INTERVAL = 500L
    private val lastClickKey = "AndroidUtils.lastClick".hashCode()

    @JvmStatic
    fun handleClick(view: View?): Boolean {
        view ?: return false
        val now = System.currentTimeMillis()
        val last = view.getTag(lastClickKey) as? Long
        view.setTag(lastClickKey, now)
        return last != null && now - last < CLICK_INTERVAL
    }

    @JvmStatic
    fun triggerThrottle(view: View?) = handleClick(view)

    @JvmStatic
    fun preventDoubleClick(view: View?) = handleClick(view)

    @JvmStatic
    fun preventFastClick(view: View?) = handleClick(view)

    @JvmStatic
    fun handleViewClick(view: View?) = handleClick(view)

    @JvmStatic
    fun debounce(view: View?) = handleClick(view)

    @JvmStatic
    fun debounceClick(view: View?) = handleClick(view)

    @JvmStatic
    fun debounceClickAction(view: View?) = handleClick(view)

    /**
     * A short press animation on the clicked view, then the same throttle check.
     */
    @JvmStatic
    fun clickWithAnim(view: View?): Boolean {
        view?.animate()?.scaleX(0.9f)?.scaleY(0.9f)?.setDuration(80)?.withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }?.start()
        return handleClick(view)
    }

    object ViewUtils {
        @JvmStatic
        fun onViewClicked(view: View?) = handleClick(view)

        @JvmStatic
        fun onViewClick(view: View?) = handleClick(view)

        @JvmStatic
        fun hideKeyboard(view: View?) = hideSoftKeyboard(view)
    }

    object ViewHelper {
        @JvmStatic
        fun handleClick(view: View?) = AndroidUtils.handleClick(view)
    }

    @JvmStatic
    fun hideSoftKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun getAppName(context: Context): String {
        // A screen's constructor passes itself before it is attached: the application answers then.
        val c = if (context is ContextWrapper && context.baseContext == null) AppContextHolder.application else context
        return c.applicationInfo.loadLabel(c.packageManager).toString()
    }

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    @JvmStatic
    fun getAppPackageName(context: Context): String = context.packageName

    @JvmStatic
    fun getVersionName(context: Context?): String {
        context ?: return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("", text ?: ""))
    }

    /**
     * The device's own number when the system gives it (it needs the phone permission); "" else.
     */
    @JvmStatic
    fun getPhoneNumber(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).line1Number ?: ""
    } catch (e: SecurityException) {
        ""
    }

    /**
     * From this API level on, a toast shown from a screen that is going away is not shown, so the
     * caller waits for the app's next screen to resume (see runWhenState).
     */
    @JvmStatic
    fun shouldDeferUntilResumed(context: Context?, minSdk: Int): Boolean = Build.VERSION.SDK_INT >= minSdk

    /**
     * Runs the action once the next activity of the app reaches the state (RESUMED or an earlier
     * one).
     */
    @JvmStatic
    fun runWhenState(state: Lifecycle.State, action: Runnable) {
        val app = AppContextHolder.getApplication()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            private fun reached(activity: Activity, current: Lifecycle.State) {
                if (current.isAtLeast(state)) {
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                    action.run()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                reached(activity, Lifecycle.State.CREATED)

            override fun onActivityStarted(activity: Activity) = reached(activity, Lifecycle.State.STARTED)
            override fun onActivityResumed(activity: Activity) = reached(activity, Lifecycle.State.RESUMED)
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
