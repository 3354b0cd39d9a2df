/*
 * Runs AttendRecordCoroutine with the course id, live id and live status on the IO dispatcher and
 * suspends until it completes.
 */
package com.zenvetia.applogic.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttendCoroutine(private val courseId: String, private val liveId: Int, private val liveStatus: Int) {
    suspend operator fun invoke() {
        return withContext(Dispatchers.IO) {
            val result = AttendRecordCoroutine(courseId, liveId, liveStatus).invoke()
        }
    }
}
