package com.zenvetia.calligraphy.utils

import android.content.Context
import java.io.File

/**
 * The app's own folders on external storage (the ones DownloadManager writes to with
 * setDestinationInExternalFilesDir), under the internal files folder when there is none.
 */
class FileStorage private constructor(private val context: Context) {

    fun getDirectory(name: String): File = context.getExternalFilesDir(name) ?: File(context.filesDir, name)

    companion object {
        @JvmStatic
        fun with(context: Context): FileStorage = FileStorage(context.applicationContext ?: context)
    }
}
