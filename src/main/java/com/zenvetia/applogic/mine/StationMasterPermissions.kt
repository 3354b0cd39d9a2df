/*
 * Drives the storage permission flow for ApplyStationMasterDialog with request code 0.
 * requestStoragePermission saves the QR code at once if granted, shows a rationale whose retry
 * re-requests, or requests directly. handlePermissionResult then saves on a full grant, or shows
 * the storage dialog when denial blocks rationale.
 */
package com.zenvetia.applogic.mine

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val STORAGE_PERMISSIONS = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE,
)

fun getStoragePermissions() = STORAGE_PERMISSIONS

fun handlePermissionResult(
    dialog: ApplyStationMasterDialog,
    requestCode: Int,
    grantResults: IntArray,
) {
    when (requestCode) {
        0 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                dialog.launchSaveQrCode()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(dialog, *STORAGE_PERMISSIONS)) {
                dialog.showStoragePermissionDialog()
            }
        }
    }
}

fun requestStoragePermission(dialog: ApplyStationMasterDialog) {
    val context = dialog.requireActivity()
    when {
        // 1. 已授予存储权限，直接保存二维码
        PermissionUtils.hasSelfPermissions(context, *STORAGE_PERMISSIONS) -> {
            dialog.launchSaveQrCode()
        }
        // 2. 处于可解释状态，请求授权
        PermissionUtils.shouldShowRequestPermissionRationale(dialog, *STORAGE_PERMISSIONS) -> {
            dialog.showStorageRationale(DialogPermissionRetryCallback(dialog))
        }
        // 3. 请求授权
        else -> {
            dialog.requestPermissions(STORAGE_PERMISSIONS, 0)
        }
    }
}
