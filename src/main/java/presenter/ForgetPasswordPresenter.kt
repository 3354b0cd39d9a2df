/*
 * Checks the camera and storage permissions for SubmitAppealActivity in the PermissionsDispatcher
 * manner, written by hand. startCameraCaptureWithPermissionCheck does one of three things: it
 * starts the capture at once, hands the activity a CameraPermissionRequest to show a rationale
 * with, or requests the permissions under REQUEST_CAMERA. The activity must forward its permission
 * result to onRequestPermissionsResult, which finishes the flow.
 */
package presenter

import android.Manifest
import androidx.core.app.ActivityCompat
import com.zenvetia.dailystudy.usercenter.launching.account.SubmitAppealActivity
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import java.lang.ref.WeakReference

/**
 * The camera permission check of SubmitAppealActivity's photo slots: the capture starts once the
 * camera and storage permissions are granted, after the rationale when the system asks for one.
 */
object ForgetPasswordPresenter {
    private const val REQUEST_CAMERA = 4
    private val CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @JvmStatic
    fun startCameraCaptureWithPermissionCheck(target: SubmitAppealActivity) {
        if (PermissionUtils.hasSelfPermissions(target, *CAMERA_PERMISSIONS)) {
            target.startCameraCapture()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, *CAMERA_PERMISSIONS)) {
            target.showPermissionRationale(CameraPermissionRequest(target))
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, REQUEST_CAMERA)
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(target: SubmitAppealActivity, requestCode: Int, grantResults: IntArray) {
        // Results of the activity's other requests are ignored, so it can forward every result
        // here.
        if (requestCode != REQUEST_CAMERA) return
        // Every result must be granted. After a denial, no rationale wanted any more means Android
        // will not ask again, so the activity shows the denied message instead of
        // onPermissionDenied.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            target.startCameraCapture()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *CAMERA_PERMISSIONS)) {
            target.showCameraPermissionDenied()
        } else {
            target.onPermissionDenied()
        }
    }

    private class CameraPermissionRequest(target: SubmitAppealActivity) : PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; proceed then
         * does nothing.
         */
        private val weakTarget = WeakReference(target)

        override fun proceed() {
            val target = weakTarget.get() ?: return
            ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, REQUEST_CAMERA)
        }

        override fun cancel() {
            weakTarget.get()?.onPermissionDenied()
        }
    }
}
