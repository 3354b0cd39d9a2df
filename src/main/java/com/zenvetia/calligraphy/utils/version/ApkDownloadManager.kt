/*
 * Downloads an update APK through the system DownloadManager into the app's APK directory and
 * installs it when the download finishes. startDownload clears the directory, queues the request,
 * records the id in currentDownloadId and registers the shared receiver. When a completion
 * broadcast arrives for that id, the receiver caches the id, starts installation unless the
 * download was silent, and unregisters itself. isDownloadValid finds a finished file again by
 * rebuilding the same file name from the version name, and cancelDownload removes the download and
 * the cached id.
 */
package com.zenvetia.calligraphy.utils.version

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import app.storage.SimpleCache
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.FileDirectory
import com.zenvetia.calligraphy.utils.FileStorage
import com.zenvetia.calligraphy.utils.ImagePickerUtils
import update.AppUpdateManager
import java.io.File
import java.util.Arrays

object ApkDownloadManager {
    /**
     * Set on each startDownload call and read only when the completion broadcast arrives, so the
     * latest call decides whether the finished download is installed.
     */
    private var silent = false
    /**
     * Written on the caller's thread in startDownload and read in onReceive, so it is marked
     * volatile so that the receiver sees the newest id.
     */
    @Volatile
    private var currentDownloadId = -1L
    private val downloadCompleteFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    private val notificationClickFilter = IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED)

    class ApkDownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                val longExtra = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // Completions for other downloads, or broadcasts without an id, are ignored, so
                // only the download queued last is handled.
                if (longExtra == -1L || longExtra != currentDownloadId) {
                    return
                }
                "下载完成--->$longExtra"
                // Stored under the same key that cancelDownload removes.
                SimpleCache.putLong("app_download_id", longExtra)
                if (silent.not()) {
                    installApk(context, longExtra)
                }

                // Unregistering here drops both filters, because unregisterReceiver removes every
                // registration of this one receiver instance.
                unregisterReceivers(context)
            } else if (intent?.action == DownloadManager.ACTION_NOTIFICATION_CLICKED) {
                val ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS)
                "点击通知ids--->${Arrays.toString(ids)}"
            }
        }
    }

    /**
     * One lazily created instance is shared, so unregisterReceivers removes the same object that
     * registerReceivers added.
     */
    private val receiverLazy: Lazy<ApkDownloadReceiver> = lazy { ApkDownloadReceiver() }

    private fun getReceiver(): ApkDownloadReceiver {
        return receiverLazy.value
    }

    private fun registerReceivers(context: Context) {
        context.registerReceiver(getReceiver(), downloadCompleteFilter)
        context.registerReceiver(getReceiver(), notificationClickFilter)
    }

    private fun unregisterReceivers(context: Context?) {
        context?.unregisterReceiver(getReceiver())
    }

    private fun openUrl(context: Context, url: String) {
        val content_url = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, content_url)
        // A new task is required when the context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    //开始下载
    fun startDownload(context: Context?, downloadType: Int, url: String?,silent:Boolean, versionName: String, allowMobile: Boolean): Long {
        "下载的apkUrl = $url" + "silent = $silent"
        if (context == null) {
            return -1L
        }
        if (url.isNullOrEmpty()) {
            return -1L
        }
        var downLoadId: Long = -1
        this.silent = silent
        try {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
            //设置文件的保存路径,
            val fileName = "ZenvetiaApp_v$versionName.apk"
            //删除目录中已有的文件
            val fileDir = FileStorage.with(context).getDirectory(FileDirectory.apkDirName())
            // Older APKs are deleted first, so on API levels below N installApk can take the first
            // file in the directory as the new one.
            if (fileDir.exists()) {
                if (fileDir.isDirectory) {
                    val listFiles = fileDir.listFiles()
                    if (!listFiles.isNullOrEmpty()) {
                        listFiles.forEach {
                            "delete file" + it.name
                            it.delete()
                        }
                    }
                }
            }
            request.setDestinationInExternalFilesDir(context, FileDirectory.apkDirName(), fileName)

            if (allowMobile) {
                // With allowMobile the two flags are OR-ed into one bitmask, so the download may
                // use either network. Otherwise it waits for Wi-Fi.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE) // 设置可用网络
            } else {
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI) // 设置可用网络
            }
            request.allowScanningByMediaScanner() //允许MediaScanner扫描到这个文件
            request.setVisibleInDownloadsUi(true)// 是否在下载管理界面显示
            // Silent downloads show no notification, and the receiver also skips installing them.
            if (silent) {
                // 静默下载
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            } else {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
            request.setMimeType("application/vnd.android.package-archive") // 设置MIME信息
            request.setTitle(AndroidUtils.getAppName(context)) // 设置标题
            request.setDescription("版本更新") // 设置描述
            downLoadId = downloadManager.enqueue(request)
            // Set before the receiver is registered, so a completion broadcast is never checked
            // against an old id.
            currentDownloadId = downLoadId
            "下载中--->$downLoadId"
            registerReceivers(context)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // When the download cannot be queued, type 2 is reported to the update manager, and
            // any other type falls back to opening the url in a viewer such as a browser.
            if (downloadType == 2) {
                AppUpdateManager.onDownloadFailed(context)
            } else {
                openUrl(context, url)
            }
        }
        return downLoadId
    }

    fun startDownloadForEvent(context: Context?, event: AppUpdateManager, silent: Boolean, allowMobile: Boolean): Long {
        return startDownload(context, event.downloadType, event.apkUrl, silent, event.versionName, allowMobile)
    }

    /**
     * Returns true only when the APK directory and the file named for versionName both exist, the
     * id is not -1 and DownloadManager still returns a content uri for it.
     */
    fun isDownloadValid(downloadId: Long, context: Context, versionName: String): Boolean {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = downloadManager.getUriForDownloadedFile(downloadId)
        val fileDir = FileStorage.with(context).getDirectory(FileDirectory.apkDirName())
        val fileDirIsExit = fileDir.exists()
        "doUpdate的downLoadId = $downloadId" + "uri = $uri" + "fileDir is exit = $fileDirIsExit"
        if (!fileDir.exists()) {
            return false
        }
        val filePath = fileDir.absolutePath + "/" + "ZenvetiaApp_v$versionName" + ".apk"
        val path = File(filePath)
        val isExit = path.exists()
        "doUpdate的downLoadId = $downloadId" + "uri = $uri" + "apk is exit = $isExit"
        if (!path.exists()) {
            return false
        }
        return downloadId != -1L && uri != null
    }

    //安装应用
    fun installApk(context: Context?, downLoadId: Long) {
        if (context == null) {
            return
        }
        try {
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val uri = manager.getUriForDownloadedFile(downLoadId)

            // Nothing happens when DownloadManager has no finished file for this id.
            if (uri != null) {
                val promptInstall = Intent(Intent.ACTION_VIEW)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                var packageInstallerIntent = promptInstall
                packageInstallerIntent = ImagePickerUtils.prepareIntent(context, packageInstallerIntent)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    packageInstallerIntent.setDataAndType(uri,
                                    "application/vnd.android.package-archive")
                } else {
                    // 找到所有apk
                    val fileDir = FileStorage.with(context).getDirectory(FileDirectory.apkDirName())
                    if (fileDir.exists()) {
                        if (fileDir.isDirectory) {
                            val listFiles = fileDir.listFiles()
                            if (!listFiles.isNullOrEmpty()) {
                                packageInstallerIntent.setDataAndType(Uri.parse("file://${listFiles[0]}"), "application/vnd.android.package-archive")
                            }
                        }
                    }
                }
                context.startActivity(packageInstallerIntent)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Removing the download also clears the cached id, so a later check of "app_download_id" does
     * not find it. Exceptions are printed and swallowed.
     */
    fun cancelDownload(context: Context?, id:Long): Unit {
        if (context == null) {
            return
        }
        try {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.remove(id)
            SimpleCache.remove("app_download_id")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
