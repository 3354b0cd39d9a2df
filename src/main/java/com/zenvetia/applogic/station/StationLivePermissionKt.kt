package com.zenvetia.applogic.station

import android.Manifest
import com.zenvetia.applogic.station.entity.LivePreviewEntity
import ha.a_2
import ha.c

fun StationHomeLiveFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Request code 4 must match the code passed to requestPermissions below and in
    // PendingPreviewRequest.b().
    if (requestCode == 4) {
        if (c.f(*grantResults)) {
            pendingRequest?.a()
        }else {
            if (!c.e(this, *calendarPermissions)) {
                showCalendarPermissionDialog()
            }
        }
        // Cleared after any result for code 4, so a stored request runs at most once.
        pendingRequest = null
    }
}

fun StationHomeLiveFragment.requestLivePreview(entity: LivePreviewEntity) {
    val activity = requireActivity()
    if (c.b(activity, *calendarPermissions)) {
        addCalendarReminder(entity)
    } else {
        // Stored before asking, so the result handler can run it once access is granted.
        pendingRequest = PendingPreviewRequest(this, entity)
        if (c.e(this, *calendarPermissions)) {
            pendingRequest?.let { request ->
                proceedPermissionRequest(request)
            }
        } else {
            requestPermissions(calendarPermissions, 4)
        }
    }
}

/**
 * File-level, so one pending request is shared by every StationHomeLiveFragment; a newer request
 * replaces an older one.
 */
private var pendingRequest: a_2? = null

internal val calendarPermissions = arrayOf(
    Manifest.permission.READ_CALENDAR,
    Manifest.permission.WRITE_CALENDAR
)
