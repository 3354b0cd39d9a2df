/*
 * Drives the storage permission flow for AdvertiseAddTeacherWXDialog. checkAndRequest saves the QR
 * code when both permissions are held, hands a SaveRequest to the dialog's rationale when the
 * system wants a reason, and otherwise asks the system. onRequestResult then takes the system's
 * answer: it saves on grant and shows the denied dialog when the system will no longer ask.
 */
package com.zenvetia.calligraphy.ui.bbs.advertise

import android.Manifest
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils
import java.lang.ref.WeakReference

/**
 * The storage permission that saving the teacher's QR code needs: saves at once when granted,
 * explains first when the system asks for a reason, and points to the settings when refused.
 */
internal object PermissionHelper {

    /**
     * onRequestResult ignores any answer whose request code differs from this one.
     */
    private const val REQUEST_CODE = 1

    private val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    fun checkAndRequest(target: AdvertiseAddTeacherWXDialog) {
        val activity = target.requireActivity()
        if (PermissionUtils.hasSelfPermissions(activity, *storagePermissions)) {
            target.saveQrCode()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, *storagePermissions)) {
            // The dialog decides from its rationale whether to call proceed (ask the system) or
            // cancel (do nothing).
            target.showStorageRationale(SaveRequest(target))
        } else {
            target.requestPermissions(storagePermissions, REQUEST_CODE)
        }
    }

    fun onRequestResult(target: AdvertiseAddTeacherWXDialog, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) {
            return
        }
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            target.saveQrCode()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *storagePermissions)) {
            target.showPermissionDeniedDialog()
        }
    }

    private class SaveRequest(target: AdvertiseAddTeacherWXDialog) : GrantableRequest {
        /**
         * A weak reference, so a pending rationale does not keep a closed dialog alive; once it is
         * gone, proceed and grant do nothing.
         */
        private val targetRef = WeakReference(target)

        override fun proceed() {
            targetRef.get()?.requestPermissions(storagePermissions, REQUEST_CODE)
        }

        override fun cancel() {
        }

        override fun grant() {
            targetRef.get()?.saveQrCode()
        }
    }
}
