package update

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.retrofit.RetrofitManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.version.ApkDownloadManager
import com.zenvetia.dailystudy.DailyStudyApi
import kotlinx.coroutines.launch

/**
 * The newest app version as the APP_VERSION configuration gives it, compared with the installed
 * one. updateStatus: 1 a newer version, 2 none, 3 a newer version that must be installed.
 */
class AppUpdateManager(
    val versionName: String,
    val versionCode: Long,
    val apkUrl: String?,
    val content: String?,
    val updateStatus: Int,
    /** 1: a failed download opens the address in the browser; 2: it only says so. */
    val downloadType: Int = 1
) {

    companion object {

        /**
         * Asks for the newest version; the callback runs on the main thread only when the answer
         * came.
         */
        @JvmStatic
        fun fetchUpdateInfo(activity: AppCompatActivity, callback: (AppUpdateManager) -> Unit) {
            activity.lifecycleScope.launch {
                try {
                    val body = JsonObject().apply { addProperty("keyName", "APP_VERSION") }
                    val resp = RetrofitManager.createService(DailyStudyApi::class.java).getBaseConfig(body)
                    val info = resp.value
                    if (resp.isSuccess && info != null) {
                        callback(fromConfig(activity, info))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun fromConfig(context: Context, info: JsonObject): AppUpdateManager {
            val code = info.get("versionCode")?.asLong ?: 0L
            val status = when {
                code <= installedVersionCode(context) -> 2
                info.get("forceUpdate")?.asInt == 1 -> 3
                else -> 1
            }
            return AppUpdateManager(
                info.get("versionName")?.asString ?: "", code,
                info.get("downloadUrl")?.asString, info.get("content")?.asString, status
            )
        }

        private fun installedVersionCode(context: Context): Long {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            @Suppress("DEPRECATION")
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        }

        /**
         * Offers the newer version; confirming downloads it. A forced update has no way to decline.
         */
        @JvmStatic
        fun showUpdateDialog(activity: AppCompatActivity, manager: AppUpdateManager?) {
            if (manager == null || manager.updateStatus == 2) return
            val builder = AlertDialogBuilder(activity)
                .setTitle("发现新版本 V${manager.versionName}")
                .setMessage(manager.content)
                .setCancelable(manager.updateStatus != 3)
                .setPositiveText("立即更新")
                .setPositiveClick { _ ->
                    ApkDownloadManager.startDownloadForEvent(activity, manager, false, true)
                }
            if (manager.updateStatus != 3) {
                builder.setNegativeText("以后再说")
            }
            builder.build().show()
        }

        @JvmStatic
        fun onDownloadFailed(context: Context?) {
            ToastUtils2.showToast(context, "下载失败，请稍后重试")
        }
    }
}
