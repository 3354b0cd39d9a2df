/*
 * Runs AddNumberResultCoroutine for one course id on the IO dispatcher, suspending the caller
 * until it finishes.
 */
package com.zenvetia.applogic.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddNumberCoroutine(private val courseId: String) {
    suspend operator fun invoke() {
        return withContext(Dispatchers.IO) {
            val result = AddNumberResultCoroutine(courseId).invoke()
        }
    }
}
