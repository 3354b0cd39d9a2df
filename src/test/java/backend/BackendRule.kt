package backend

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppContextHolder
import config.ApiConfig
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The setting every test that runs through the backend stand-in needs: the app's storage and
 * context, then a fresh backend that the app's host setting points at; stopped after the test.
 */
class BackendRule : ExternalResource() {
    override fun before() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        AppContextHolder.init(ApplicationProvider.getApplicationContext())
        // ARouter initialises once per JVM and keeps the first test's application, where it starts a route given no context
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, ApplicationProvider.getApplicationContext())
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
    }

    override fun after() {
        BackendServer.stop()
        System.clearProperty(ApiConfig.BACKEND_HOST_SETTING)
    }

    /** Signs the seed user [userId] in as the login tail leaves it: logged in, with both of its ids stored. */
    fun logIn(userId: Int) {
        AppInfoCache.loginStatus.set(true)
        UserCache.userId.set(userId)
        UserCache.extUserId.set(BackendServer.store().users.getValue(userId).get("extUserId").asInt)
    }
}

/**
 * Runs the main looper, [tick] of its clock at a time, until [read] gives an answer (neither null
 * nor false), and returns it; fails naming [what] after [timeoutMillis].
 */
fun <T : Any> await(what: String = "an answer", timeoutMillis: Long = 10_000, tick: Duration = Duration.ZERO, read: () -> T?): T {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(tick)
        read()?.takeIf { it != false }?.let { return it }
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/** Runs the main looper as [await] does until [condition] holds. */
fun until(what: String = "the condition", timeoutMillis: Long = 10_000, tick: Duration = Duration.ZERO, condition: () -> Boolean) {
    await(what, timeoutMillis, tick, condition)
}

/** The texts of the TextViews under this view, in layout order; with [shownOnly], of those on screen alone. */
fun View.texts(shownOnly: Boolean = false): List<String> = if (shownOnly && !isShown) emptyList() else (this as? TextView)?.let { listOf(it.text.toString()) }
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts(shownOnly) } }.orEmpty()
