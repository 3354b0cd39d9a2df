package com.zenvetia.dailystudy.learn.ui

import android.Manifest
import android.graphics.Bitmap

import ha.a_2
import ha.c

/** 存储权限 */
val permissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

/**
 * Holds the save that is waiting on a permission result. It is cleared after every result for
 * request code 0.
 */
private var pendingRequest: a_2? = null

fun FreeAddTeacherDialog.onPermissionResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // 0 is the request code that both requestPermissions calls use.
    if (requestCode != 0) return

    if (c.f(*grantResults)) {
        pendingRequest?.a()
    } else if (!c.e(this, *permissions)) {
        showStorageDeniedDialog()
    }
    pendingRequest = null
}

fun FreeAddTeacherDialog.requestPermissionsAndSave(bitmap: Bitmap?) {
    val hasPermission = c.b(requireActivity(), *permissions)
    if (hasPermission) {
        copyWechatIdAfterSave(bitmap)
        return
    }
    // Stored before asking, so the save can resume with the same bitmap.
    pendingRequest = WeakPermissionCallback(this, bitmap)
    if (c.e(this, *permissions)) {
        pendingRequest?.let { showPermissionRationale(it) }
    } else {
        requestPermissions(permissions, 0)
    }
}
