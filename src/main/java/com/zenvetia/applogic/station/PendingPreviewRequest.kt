package com.zenvetia.applogic.station

import com.zenvetia.applogic.station.entity.LivePreviewEntity
import ha.a_2
import java.lang.ref.WeakReference

internal class PendingPreviewRequest(
    target: StationHomeLiveFragment,
    private val entity: LivePreviewEntity
) : a_2 {
    /**
     * Held weakly so a pending request does not keep the fragment alive; if it is gone, a() and
     * b() do nothing.
     */
    private val targetRef = WeakReference(target)

    override fun a() {
        targetRef.get()?.addCalendarReminder(entity)
    }

    override fun b() {
        targetRef.get()?.requestPermissions(calendarPermissions, 4)
    }

    override fun cancel() {
    }
}
