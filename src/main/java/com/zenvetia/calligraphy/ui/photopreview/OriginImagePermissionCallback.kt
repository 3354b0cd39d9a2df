package com.zenvetia.calligraphy.ui.photopreview

import androidx.core.app.ActivityCompat
import ha.a_2
import java.lang.ref.WeakReference

private class OriginImagePermissionCallback(
    target: PhotoPreviewOriginActivity,
    private val url: String
) : a_2 {

    /**
     * Held weakly so a pending permission callback never keeps the activity alive; each callback
     * then does nothing once it is gone.
     */
    private val activityRef: WeakReference<PhotoPreviewOriginActivity> = WeakReference(target)

    override fun a() {
        val target = activityRef.get() ?: return
        target.saveImage(url)
    }

    override fun b() {
        val target = activityRef.get() ?: return
        ActivityCompat.requestPermissions(target, storagePermissions, 1)
    }

    override fun cancel() {

    }

}
