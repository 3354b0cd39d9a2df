package com.zenvetia.calligraphy.base

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * What the app knows about itself: the Application (from AppContextHolder), its version name and
 * whether it is a debuggable build.
 */
class AppContext private constructor() {

    val application: Application get() = AppContextHolder.app

    val context: Context get() = application

    val versionName: String
        get() = application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""

    val isDebug: Boolean
        get() = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        @JvmStatic
        val instance = AppContext()

        @JvmStatic
        val instanceOrNull: AppContext get() = instance
    }
}
