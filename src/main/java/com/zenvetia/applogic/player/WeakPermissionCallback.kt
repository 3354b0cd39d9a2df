/*
 * A PermissionsDispatcher rationale callback that holds the preview fragment weakly; proceed asks
 * for calendar permissions with code 3 only if the fragment still exists.
 */
package com.zenvetia.applogic.player

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class WeakPermissionCallback(fragment: LivePlayPreviewFragment) : PermissionRequest {
    private val fragmentRef: WeakReference<LivePlayPreviewFragment> =
        WeakReference(fragment)

    override fun proceed() {
        val fragment: LivePlayPreviewFragment = fragmentRef.get() ?: return
        fragment.requestPermissions(CALENDAR_PERMISSIONS, 3)
    }

    override fun cancel() {
    }
}
