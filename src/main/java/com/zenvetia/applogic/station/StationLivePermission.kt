/*
 * Gates adding a live-preview calendar reminder on read and write calendar permissions.
 * requestLivePreview adds the reminder at once when access is held; otherwise it stores a
 * PendingPreviewRequest and either asks for access or goes to proceedPermissionRequest. The
 * fragment's permission result must then be sent to onRequestPermissionsResult, which grants the
 * stored request on success.
 */
package com.zenvetia.applogic.station

import android.Manifest
import com.zenvetia.applogic.station.entity.LivePreviewEntity
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

fun StationHomeLiveFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Request code 4 must match the code passed to requestPermissions below and in
    // PendingPreviewRequest.proceed().
    if (requestCode == 4) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            pendingRequest?.grant()
        }else {
            // A false rationale flag after a denial usually means the user chose not to be asked
            // again, so only then the settings dialog is shown.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *calendarPermissions)) {
                showCalendarPermissionDialog()
            }
        }
        // Cleared on every outcome for code 4, so a later result cannot add a reminder for an old
        // entity.
        pendingRequest = null
    }
}

fun StationHomeLiveFragment.requestLivePreview(entity: LivePreviewEntity) {
    val activity = requireActivity()
    if (PermissionUtils.hasSelfPermissions(activity, *calendarPermissions)) {
        addCalendarReminder(entity)
    } else {
        pendingRequest = PendingPreviewRequest(this, entity)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *calendarPermissions)) {
            pendingRequest?.let { request ->
                proceedPermissionRequest(request)
            }
        } else {
            requestPermissions(calendarPermissions, 4)
        }
    }
}

/**
 * A single top-level slot shared by every fragment instance, so a new request replaces any one
 * still waiting.
 */
private var pendingRequest: GrantableRequest? = null

internal val calendarPermissions = arrayOf(
    Manifest.permission.READ_CALENDAR,
    Manifest.permission.WRITE_CALENDAR
)
