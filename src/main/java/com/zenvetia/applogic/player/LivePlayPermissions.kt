/*
 * Gates the link action on camera, audio and storage permissions. If all are held, it calls
 * onLinkButtonClick directly; if a rationale is due, it shows one; otherwise it asks with code 1.
 * On the result, a full grant runs the same handler and a denial with no rationale left opens the
 * permission dialog. A denial that can still show a rationale does nothing.
 */
package com.zenvetia.applogic.player

import permissions.dispatcher.PermissionUtils

/**
 * All four permissions must be granted together; one missing entry sends the flow down the request
 * path.
 */
internal val PERMISSIONS = arrayOf(
    "android.permission.CAMERA",
    "android.permission.RECORD_AUDIO",
    "android.permission.WRITE_EXTERNAL_STORAGE",
    "android.permission.READ_EXTERNAL_STORAGE"
)

fun LivePlayFragment.onRequestPermissionsResult(requestCode: Int,  grantResults : IntArray) {
    when (requestCode) {
        1 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onLinkButtonClick()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
                showLinkPermissionDialog()
            }
        }
    }
}


fun LivePlayFragment.requestLivePermissions() {
    val activity = requireActivity()
    if (PermissionUtils.hasSelfPermissions(
            activity,
            *PERMISSIONS
        )
    ) {
        onLinkButtonClick()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(
            this, *PERMISSIONS
        )
    ) {
        onShowLinkRationale(LivePlayPermissionRequest(this))
    } else {
        requestPermissions(
            PERMISSIONS,
            1
        )
    }
}
