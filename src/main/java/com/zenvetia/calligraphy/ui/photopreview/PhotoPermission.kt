/*
 * Gates image saving behind the two external-storage permissions for PhotoPreviewOriginActivity.
 * checkPermissionAndSave saves at once when both permissions are held. Otherwise it stores a
 * request in the file-wide pendingAction and either shows the rationale dialog or asks the system
 * with code 1. onPermissionResult is called from the activity's permission callback; it grants
 * that stored request or shows the denied dialog, then clears it.
 */
package com.zenvetia.calligraphy.ui.photopreview

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private val storagePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

/**
 * Holds at most one request, and a newer check overwrites it.
 */
private var pendingAction: GrantableRequest? = null

internal fun getStoragePermissions(): Array<String> = storagePermissions

internal fun PhotoPreviewOriginActivity.onPermissionResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // 1 is the request code used for the storage permission request below
    if (requestCode != 1) {
        return
    }
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingAction?.grant()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
        showPermissionDeniedDialog()
    }
    pendingAction = null
}

internal fun PhotoPreviewOriginActivity.checkPermissionAndSave(url: String) {
    if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)){
        saveImage(url)
    } else {
        pendingAction = OriginImagePermissionCallback(this, url)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
            pendingAction?.let { showPermissionRationale(it) }
        } else {
            ActivityCompat.requestPermissions(
                this,
                storagePermissions,
                1
            )
        }
    }
}
