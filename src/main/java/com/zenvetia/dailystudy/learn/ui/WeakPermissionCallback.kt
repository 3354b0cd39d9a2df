/*
 * Holds a dialog through a weak reference, so a stored request does not keep it alive. grant
 * saves, proceed asks for permissions, and cancel does nothing.
 */
package com.zenvetia.dailystudy.learn.ui

import android.graphics.Bitmap

import permissions.dispatcher.GrantableRequest

import java.lang.ref.WeakReference

internal class WeakPermissionCallback(
    target: FreeAddTeacherDialog,
    private val bitmap: Bitmap?
) : GrantableRequest {
    private val dialogRef = WeakReference(target)

    override fun grant() {
        dialogRef.get()?.copyWechatIdAfterSave(bitmap)
    }

    override fun proceed() {
        dialogRef.get()?.requestPermissions(permissions, 0)
    }

    override fun cancel() {
    }
}
