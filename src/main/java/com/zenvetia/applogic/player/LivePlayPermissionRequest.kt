/*
 * Rationale callback for LivePlayFragment. proceed asks again for the camera, audio and storage
 * permissions with code 1, and does nothing once the weakly held fragment is gone. cancel does
 * nothing.
 */
package com.zenvetia.applogic.player

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class LivePlayPermissionRequest(target: LivePlayFragment)  :PermissionRequest {

    private val target = WeakReference(target)

    override fun proceed() {
        val fragment = target.get()?:return
        fragment.requestPermissions(
            PERMISSIONS,
            1
        )
    }

    override fun cancel() {

    }

}
