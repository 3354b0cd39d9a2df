/*
 * Runs thumbRecordCoroutine for courseId on the IO dispatcher and suspends until it returns.
 */
package com.zenvetia.applogic.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ThumbCoroutine(courseId: String) {
    withContext(Dispatchers.IO) {
        thumbRecordCoroutine(courseId)
    }
}
