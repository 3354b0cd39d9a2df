/*
 * Gates calendar reservation in LivePlayPreviewFragment behind READ/WRITE_CALENDAR.
 * requestCalendarWithPermissionCheck reserves at once, explains first, or asks, and
 * onRequestPermissionsResult finishes the flow under request code 3.
 */
package com.zenvetia.applogic.player

import android.Manifest.permission
import permissions.dispatcher.PermissionUtils

internal val CALENDAR_PERMISSIONS = arrayOf(
    permission.READ_CALENDAR,
    permission.WRITE_CALENDAR
)

fun LivePlayPreviewFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 3) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            reserveWithCalendar()
        } else {
            // If permission is denied and no rationale is due, the system won't prompt again, so
            // the fragment's own dialog is shown instead.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CALENDAR_PERMISSIONS)) {
                showCalendarPermissionDialog()
            }
        }
    }
}

fun LivePlayPreviewFragment.requestCalendarWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *CALENDAR_PERMISSIONS)) {
        reserveWithCalendar()
    } else {
        // When a rationale is due, the request waits for WeakPermissionCallback.proceed, which
        // asks with the same code 3.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *CALENDAR_PERMISSIONS)) {
            val callback = WeakPermissionCallback(this)
            showRationaleForReadCalendar(callback)
        } else {
            requestPermissions(CALENDAR_PERMISSIONS, 3)
        }
    }
}
