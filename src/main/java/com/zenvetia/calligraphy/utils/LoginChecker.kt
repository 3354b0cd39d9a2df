/*
 * Returns whether the caller must stop because the user is not logged in. It returns false when
 * logged in; otherwise it returns true, after showing a login prompt dialog unless the context is
 * a finishing activity.
 */
package com.zenvetia.calligraphy.utils

import android.app.Activity
import android.content.Context
import app.res2.StringIds
import app.storage.AppInfoCache
import com.zenvetia.calligraphy.base.AlertDialogBuilder

object LoginChecker {

    fun checkLoginOrPrompt(context: Context?) : Boolean {
        if (AppInfoCache.loginStatus.get()){
            return false
        }
        // Skips the dialog for an activity that is already finishing, but still reports that the
        // action is blocked.
        if (context is Activity && context.isFinishing) {
            return true
        }
        AlertDialogBuilder(context)
            .setTitle(StringIds.core_warm_prompt)
            .setMessage(StringIds.core_no_permission_prompt)
            .setNegativeButton(StringIds.recent_watch_right_cancel)
            .setPositiveButton(StringIds.core_login)
            .setPositiveListener(PromptClickListener(context = context))
            .create()
            .show()
        return true
    }

}
