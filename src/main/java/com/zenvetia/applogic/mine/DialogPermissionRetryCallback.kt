/*
 * Re-requests the storage permissions with request code 0 when proceed is called, holding the
 * dialog weakly so a destroyed dialog is skipped; cancel does nothing.
 */
package com.zenvetia.applogic.mine

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

class DialogPermissionRetryCallback(target: ApplyStationMasterDialog) : PermissionRequest {
    private val dialogRef = WeakReference(target)

    override fun cancel() {
    }

    // 重新请求存储权限
    override fun proceed() {
        val dialog = dialogRef.get() ?: return
        dialog.requestPermissions(getStoragePermissions(), 0)
    }
}
