/*
 * Turns a view intent's URI query into a course opening: a logged-in user goes to the course via
 * LiveRoomIntent, anyone else to login; intents without data or a query do nothing.
 */
package com.zenvetia.applogic.home

import android.content.Context
import android.content.Intent
import login.LoginNavigator
import app.storage.AppInfoCache
import com.zenvetia.applogic.mine.LiveRoomIntent

object DeepLinkHandler {

    // scheme
    fun handleViewIntent(context: Context, intent: Intent?) {
        if (intent == null) return
        val uri = intent.data ?: return
        val dataString = intent.dataString
        if (uri.query == null) return
        val courseId = uri.getQueryParameter("courseId") ?: "0"
        // Missing or non-numeric values become 0, e.g. ?courseId=7&siteId=abc gives siteId 0 and
        // isPub 0; a missing courseId becomes "0".
        val isPub = uri.getQueryParameter("isPub")?.toIntOrNull() ?: 0
        val siteId = uri.getQueryParameter("siteId")?.toIntOrNull() ?: 0
        val isLogin = AppInfoCache.getInstance().isLoggedIn()
        if (isLogin) {
            LiveRoomIntent.onClickPushCourseItem(
                context, courseId,
                siteId, isPub, 0
            )
        }else{
            LoginNavigator.openLogin(context)
        }
    }

}
