/*
 * Checks for storage, camera and microphone permission before a teacher pushes a live stream. It
 * calls ensurePusherReady once all of them are held, whether they were already granted or granted
 * in the system dialog.
 */
package com.zenvetia.applogic.pushlive

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val livePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.CAMERA,
    Manifest.permission.RECORD_AUDIO,
    Manifest.permission.READ_EXTERNAL_STORAGE,
)

fun TeacherPushLiveActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Request code 6 must match the code passed to requestPermissions below, and results for any
    // other code are ignored.
    if (requestCode != 6) return
    // If a permission is denied and the system no longer offers a rationale, showPermissionDenied
    // is called. Otherwise nothing happens, and the request can be made again.
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        ensurePusherReady()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *livePermissions)) {
        showPermissionDenied()
    }
}

fun TeacherPushLiveActivity.requestLivePermissions() {
    if (PermissionUtils.hasSelfPermissions(this, *livePermissions)) {
        ensurePusherReady()
    } else {
        ActivityCompat.requestPermissions(this, livePermissions, 6)
    }
}
