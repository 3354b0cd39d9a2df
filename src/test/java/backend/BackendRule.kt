package backend

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppContextHolder
import config.ApiConfig
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The setting every test that runs through the backend stand-in needs: the app's storage and
 * context, then a fresh backend that the app's host setting points at; stopped after the test.
 */
class BackendRule : ExternalResource() {
    override fun before() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        AppContextHolder.init(ApplicationProvider.getApplicationContext())
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
    }

    override fun after() {
        BackendServer.stop()
        System.clearProperty(ApiConfig.BACKEND_HOST_SETTING)
    }
}

/**
 * Runs the main looper until [read] gives an answer (neither null nor false) and returns it;
 * fails naming [what] after [timeoutMillis].
 */
fun <T> await(what: String = "the answer", timeoutMillis: Long = 10_000, read: () -> T?): T {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.takeIf { it != false }?.let { return it }
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}
