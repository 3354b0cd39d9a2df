package com.zenvetia.calligraphy.utils

import android.util.Log

/**
 * A debug log line under this tag.
 */
fun String.logD(message: String) {
    Log.d(this, message)
}
