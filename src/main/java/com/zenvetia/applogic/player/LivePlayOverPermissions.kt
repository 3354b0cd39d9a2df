/*
 * Runs the calendar-permission flow before adding a live reminder. If the permission is already
 * held, the reminder is added at once. Otherwise a pending request is stored, and either the
 * rationale is shown or the system prompt is opened with code 2. On the code-2 result, success
 * grants that request and a denial with no rationale left calls onNeverAskAgain.
 */
package com.zenvetia.applogic.player

import com.zenvetia.applogic.station.entity.LivePreviewEntity
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils



/**
 * A single file-level slot shared by all LivePlayOverFragment instances, so a second request made
 * before a result arrives replaces the first.
 */
private var pendingCallback: GrantableRequest? = null

fun LivePlayOverFragment.onRequestPermissionsResult(requestCode: Int,  grantResults : IntArray) {
    when (requestCode) {
        2 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingCallback?.grant()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CALENDAR_PERMISSIONS)) {
                onNeverAskAgain()
            }
            // Cleared after every code-2 result, including denials, so a later result cannot add a
            // stale reminder.
            pendingCallback = null
        }
    }
}

fun LivePlayOverFragment.requestCalendarPermissions(entity: LivePreviewEntity) {
    val activity = requireActivity()
    if (PermissionUtils.hasSelfPermissions(
            activity,
            *CALENDAR_PERMISSIONS
        )
    ) {
        addReminder(entity)
    } else {
        // Stored before either branch so the code-2 result can call grant, whether or not the
        // rationale path ran first.
        pendingCallback = LivePlayOverPermissionRequest(this, entity)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *CALENDAR_PERMISSIONS)) {
            pendingCallback?.let { onShowRationale(it) }
        } else {
            requestPermissions(
                CALENDAR_PERMISSIONS,
                2
            )
        }
    }
}
