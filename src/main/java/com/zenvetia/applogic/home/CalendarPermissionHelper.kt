/*
 * Adds a live reminder for a StationInfoFragment, first asking for calendar read and write access
 * if it is not yet held. requestCalendarPermission either adds the reminder at once or stores a
 * PreviewPermissionCallback in the single pendingCallback slot. It then either hands that callback
 * to the fragment's rationale handler or asks the system directly with code 5.
 * onRequestPermissionsResult later grants or drops that stored callback.
 */
package com.zenvetia.applogic.home

import com.zenvetia.applogic.station.entity.LivePreviewEntity
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

object CalendarPermissionHelper {

    private val calendarPermissions = arrayOf(
        android.Manifest.permission.READ_CALENDAR,
        android.Manifest.permission.WRITE_CALENDAR
    )
    
    /**
     * Only one request is tracked at a time, so a second request made before the result arrives
     * replaces the first callback.
     */
    private var pendingCallback: GrantableRequest? = null
    
    /**
     * Must equal the literal 5 that PreviewPermissionCallback.proceed passes, or results from that
     * path are ignored here.
     */
    private val CALENDAR_PERMISSION_REQUEST_CODE = 5

    @JvmStatic
    fun getCalendarPermissions(): Array<String> = calendarPermissions

    @JvmStatic
    fun onRequestPermissionsResult(
        fragment: StationInfoFragment,
        requestCode: Int,
        grantResults: IntArray
    ) {
        if (requestCode == CALENDAR_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingCallback?.grant()
            } else {
                // On denial, the fragment's own dialog is shown only when the system says no
                // rationale is due.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, *calendarPermissions)) {
                    fragment.showCalendarPermissionDialog()
                }
            }
            // Cleared on both outcomes so a later result cannot grant a stale callback.
            pendingCallback = null
        }
    }

    @JvmStatic
    fun requestCalendarPermission(fragment: StationInfoFragment, entity: LivePreviewEntity) {
        val activity = fragment.requireActivity()
        if (PermissionUtils.hasSelfPermissions(activity, *calendarPermissions)) {
            fragment.addLiveReminder(entity)
        } else {
            pendingCallback = PreviewPermissionCallback(fragment, entity)
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, *calendarPermissions)) {
                pendingCallback?.let { fragment.onPermissionRequest(it) }
            } else {
                fragment.requestPermissions(calendarPermissions, CALENDAR_PERMISSION_REQUEST_CODE)
            }
        }
    }
}
