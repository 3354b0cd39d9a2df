/*
 * Runs CancelLinkResultCoroutine for a live id and mic id on the IO dispatcher, suspending until
 * the request completes.
 */
package com.zenvetia.applogic.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelLinkCoroutine(private val liveId: Int, private val micId: Int) {
    suspend operator fun invoke() {
        return withContext(Dispatchers.IO) {
            val result = CancelLinkResultCoroutine(liveId, micId).invoke()
        }
    }
}
