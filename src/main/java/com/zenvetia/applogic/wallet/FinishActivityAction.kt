/*
 * Finishes the held Activity when invoked; if the activity is null, nothing happens.
 */
package com.zenvetia.applogic.wallet

import android.app.Activity

internal class FinishActivityAction(
    private val activity: Activity?,
) : () -> Unit {

    override fun invoke() {
        finishActivity()
    }

    private fun finishActivity() {
        activity?.finish()
    }
}
