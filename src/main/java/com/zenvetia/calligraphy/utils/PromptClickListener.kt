package com.zenvetia.calligraphy.utils

import android.content.Context
import android.view.View

/**
 * The login prompt's confirm button: opens the login screen for a user who is not logged in.
 */
class PromptClickListener(private val context: Context?) : View.OnClickListener {
    override fun onClick(v: View?) {
        LoginChecker2.navigateToLogin(context)
    }
}
