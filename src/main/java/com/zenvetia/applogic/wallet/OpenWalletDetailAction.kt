/*
 * Launches MyWalletDetailActivity with the held Activity as the Intent context. If the activity is
 * null, the Intent is never built and nothing is launched.
 */
package com.zenvetia.applogic.wallet

import android.app.Activity
import android.content.Intent

internal class OpenWalletDetailAction(
    private val activity: Activity?,
) : () -> Unit {

    override fun invoke() {
        openWalletDetail()
    }

    private fun openWalletDetail() {
        activity?.startActivity(Intent(activity, MyWalletDetailActivity::class.java))
    }
}
