/*
 * Deferred calendar-permission request for LivePlayOverFragment. proceed asks again with request
 * code 2, the code its result handler matches. grant adds the reminder for the stored preview
 * entity.
 */
package com.zenvetia.applogic.player

import com.zenvetia.applogic.station.entity.LivePreviewEntity
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class LivePlayOverPermissionRequest(
    target: LivePlayOverFragment,
    private val entity : LivePreviewEntity
)  : GrantableRequest {

    /**
     * Held weakly so a pending request never keeps a destroyed fragment alive; each callback
     * returns quietly once the fragment is gone.
     */
    private val target = WeakReference(target)

    override fun grant() {
        val fragment = target.get()?:return
        fragment.addReminder(entity)

    }

    override fun proceed() {
        val fragment = target.get()?:return
        fragment.requestPermissions(
            CALENDAR_PERMISSIONS,
            2
        )
    }

    override fun cancel() {

    }
}
