/*
 * Defers adding a calendar reminder for a live preview until calendar access is settled: grant
 * adds the reminder, and proceed asks again with request code 4.
 */
package com.zenvetia.applogic.station

import com.zenvetia.applogic.station.entity.LivePreviewEntity
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class PendingPreviewRequest(
    target: StationHomeLiveFragment,
    private val entity: LivePreviewEntity
) : GrantableRequest {
    /**
     * A weak reference, so once the fragment is collected both grant and proceed do nothing.
     */
    private val targetRef = WeakReference(target)

    override fun grant() {
        targetRef.get()?.addCalendarReminder(entity)
    }

    override fun proceed() {
        targetRef.get()?.requestPermissions(calendarPermissions, 4)
    }

    override fun cancel() {
    }
}
