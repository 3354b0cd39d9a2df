package com.zenvetia.applogic.mine

import ha.b_2
import java.lang.ref.WeakReference

class DialogPermissionRetryCallback(target: ApplyStationMasterDialog) : b_2 {
    /**
     * Held weakly; once the dialog is collected, b() does nothing.
     */
    private val dialogRef = WeakReference(target)

    override fun cancel() {
    }

    // 重新请求存储权限
    override fun b() {
        val dialog = dialogRef.get() ?: return
        dialog.requestPermissions(getStoragePermissions(), 0)
    }
}
