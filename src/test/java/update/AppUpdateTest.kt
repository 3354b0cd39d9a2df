package update

import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import com.zenvetia.applogic.mine.MinePersonInfoActivity
import com.zenvetia.module.dailylogic.R
import config.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 59: the profile's update check finds a newer version (APP_VERSION configuration) and confirming downloads its APK. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun aNewerVersionIsOfferedAndDownloaded() {
        AppInfoCache.loginStatus.set(true)
        UserCache.userId.set(1001)
        UserCache.extUserId.set(5001)
        val apk = System.getProperty(ApiConfig.BACKEND_HOST_SETTING) + "download/app-1.1.0.apk"
        BackendServer.store().seed.getAsJsonObject("config").getAsJsonObject("APP_VERSION").apply {
            addProperty("versionName", "1.1.0")
            addProperty("versionCode", 2) // the installed one is 1
            addProperty("content", "修复了已知问题")
            addProperty("downloadUrl", apk)
        }
        val screen = Robolectric.buildActivity(MinePersonInfoActivity::class.java).setup().get()
        val update = screen.findViewById<View>(R.id.update)!!
        await("the newer version") { update.findViewById<TextView>(R.id.value)!!.text.toString() == "新版本 V1.1.0" }

        update.performClick()
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("修复了已知问题", offer.findViewById<TextView>(android.R.id.message)!!.text.toString())
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val downloads = shadowOf(screen.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        await("the download") { downloads.requestCount == 1 }
        val request = (0L..1L).firstNotNullOf { downloads.getRequest(it) }
        assertEquals(apk, shadowOf(request).uri.toString())
    }
}
