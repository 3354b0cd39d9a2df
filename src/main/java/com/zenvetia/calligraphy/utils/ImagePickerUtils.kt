/*
 * Builds the intents used to pick or capture pictures and to open this app's settings page. It
 * also maps files to content URIs through a FileProvider whose authority is the package name plus
 * ".fileprovider". A capture intent normally gets a URI from getUriForFile, then goes through
 * grantUriPermissions before it is started. The remaining methods forward to these under other
 * names.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

object ImagePickerUtils {

    fun createAppSettingsIntent(context: Context?): Intent {
        val intent = Intent()
        // Opens this app's details page in system settings; with a null context the package part
        // is empty.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.fromParts("package", context?.packageName ?: "", null)
        intent.data = uri
        return intent
    }

    fun getFileProviderAuthority(context: Context?): String {
        return if (null == context) {
            ""
        } else {
            // A null context gives an empty authority; getUriForFile never asks for it in that
            // case.
            context.packageName + ".fileprovider"
        }
    }

    fun getUriForFile(context: Context?, file: File?): Uri? {
        // FileProvider throws IllegalArgumentException when no provider with this authority covers
        // the file.
        if (file != null && context != null) return FileProvider.getUriForFile(
            context,
            getFileProviderAuthority(context), file
        )
        return null
    }

    fun grantUriPermissions(context: Context?, mIntent: Intent): Intent {
        // The flags are set on the intent even when the context is null; in that case no
        // per-package grants are made.
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        if (context != null) {
            // Lists every activity that could handle the intent, so that each one is granted
            // access to the URI explicitly below.
            val resInfoList = context.packageManager.queryIntentActivities(
                mIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            val uri = mIntent.data
            // Grants are made only when some activity matches and the intent carries data.
            if (resInfoList.isNotEmpty() && null != uri) {
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    context.grantUriPermission(
                        packageName, uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            }
        }
        return mIntent
    }

    // The same intents under the names the screens use.
    fun getAppSettingsIntent(context: Context?): Intent = createAppSettingsIntent(context)

    fun prepareIntent(context: Context?, intent: Intent): Intent = grantUriPermissions(context, intent)

    fun prepareCaptureIntent(context: Context?, intent: Intent): Intent = grantUriPermissions(context, intent)

    /**
     * Picks one picture from the gallery.
     */
    fun createPickIntent(context: Context?): Intent =
        Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

    /**
     * The context is not used; the intent asks for one image from external media.
     */
    fun createIntent(context: Context?): Intent = createPickIntent(context)

    fun pickImageIntent(context: Context?): Intent = createPickIntent(context)
}
