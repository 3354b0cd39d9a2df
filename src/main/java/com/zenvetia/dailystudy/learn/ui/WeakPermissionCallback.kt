package com.zenvetia.dailystudy.learn.ui

import android.graphics.Bitmap

import ha.a_2

import java.lang.ref.WeakReference

internal class WeakPermissionCallback(
    target: FreeAddTeacherDialog,
    private val bitmap: Bitmap?
) : a_2 {
    /**
     * The reference is weak so that this callback, held in a top-level variable, does not keep a
     * dismissed dialog alive.
     */
    private val dialogRef = WeakReference(target)

    override fun a() {
        dialogRef.get()?.copyWechatIdAfterSave(bitmap)
    }

    override fun b() {
        dialogRef.get()?.requestPermissions(permissions, 0)
    }

    override fun cancel() {
    }
}
