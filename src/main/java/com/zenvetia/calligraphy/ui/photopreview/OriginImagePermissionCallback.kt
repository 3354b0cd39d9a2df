/*
 * Holds a weak reference to the preview activity plus an image url: grant() saves that image,
 * proceed() requests storage permissions with request code 1, and cancel() does nothing.
 */
package com.zenvetia.calligraphy.ui.photopreview

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class OriginImagePermissionCallback(
    target: PhotoPreviewOriginActivity,
    private val url: String
) : GrantableRequest {

    private val activityRef: WeakReference<PhotoPreviewOriginActivity> = WeakReference(target)

    override fun grant() {
        // Returns quietly once the activity has been collected.
        val target = activityRef.get() ?: return
        target.saveImage(url)
    }

    override fun proceed() {
        val target = activityRef.get() ?: return
        ActivityCompat.requestPermissions(target, getStoragePermissions(), 1)
    }

    override fun cancel() {

    }

}
