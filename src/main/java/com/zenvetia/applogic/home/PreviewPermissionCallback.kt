/*
 * Links one permission prompt back to a fragment and preview entity. grant adds the reminder,
 * proceed asks the system again with the helper's permissions and code 5, and cancel does nothing.
 */
package com.zenvetia.applogic.home

import com.zenvetia.applogic.station.entity.LivePreviewEntity
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class PreviewPermissionCallback(
    fragment: StationInfoFragment,
    private val entity: LivePreviewEntity
) : GrantableRequest {

    /**
     * Held weakly so the callback stored by the helper does not keep the fragment alive; each call
     * quietly does nothing once the fragment is gone.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun grant() {
        fragmentRef.get()?.addLiveReminder(entity)
    }

    override fun proceed() {
        val fragment = fragmentRef.get() ?: return
        fragment.requestPermissions(CalendarPermissionHelper.getCalendarPermissions(), 5)
    }

    override fun cancel() {
        // No-op
    }
}
