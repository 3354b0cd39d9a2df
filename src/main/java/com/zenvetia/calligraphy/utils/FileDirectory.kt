package com.zenvetia.calligraphy.utils

/**
 * Names of the app's folders under FileStorage.
 */
object FileDirectory {

    /** Where downloaded update packages are kept. */
    @JvmStatic
    fun apkDirName(): String = "apk"
}
