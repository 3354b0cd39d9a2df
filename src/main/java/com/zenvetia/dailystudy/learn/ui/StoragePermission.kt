/*
 * Runs the storage-permission flow for FreeAddTeacherDialog under request code 0. The request
 * awaiting a result is kept in one file-level slot that every dialog shares.
 * requestPermissionsAndSave saves at once when permission is held, and otherwise stores a
 * WeakPermissionCallback and asks for permission. onPermissionResult grants that callback, or
 * shows the settings prompt once no rationale is offered.
 */
package com.zenvetia.dailystudy.learn.ui

import android.Manifest
import android.graphics.Bitmap

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/** 存储权限 */
val permissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

private var pendingRequest: GrantableRequest? = null

fun FreeAddTeacherDialog.onPermissionResult(
    requestCode: Int,
    grantResults: IntArray
) {
    if (requestCode != 0) return

    if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingRequest?.grant()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
        showStorageDeniedDialog()
    }
    // Cleared after every code-0 result, so a later grant cannot reuse a stale request.
    pendingRequest = null
}

fun FreeAddTeacherDialog.requestPermissionsAndSave(bitmap: Bitmap?) {
    val hasPermission = PermissionUtils.hasSelfPermissions(requireActivity(), *permissions)
    if (hasPermission) {
        copyWechatIdAfterSave(bitmap)
        return
    }
    pendingRequest = WeakPermissionCallback(this, bitmap)
    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
        pendingRequest?.let { showPermissionRationale(it) }
    } else {
        requestPermissions(permissions, 0)
    }
}
