/*
 * Collects a front and a back photo of an ID card for an account appeal and uploads them through
 * EvaluationApi. Each photo slot can be filled from the camera, behind a permission check in
 * ForgetPasswordPresenter, or from an EasyPhotos album. One of four request codes marks the source
 * and slot. onActivityResult resolves the file, shrinks it above 2 MiB, corrects its rotation and
 * shows it. It also records its path, and the submit button is enabled once both slots are filled.
 * The camera file name survives activity recreation through the saved state.
 */
package com.zenvetia.dailystudy.usercenter.launching.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.GlideImageLoader
import com.zenvetia.calligraphy.base.OptionDialog.OptionDialogBuilder
import com.zenvetia.calligraphy.base.OptionDialog.OptionDialogListener
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.ImageCompressor
import com.zenvetia.calligraphy.utils.ImagePickerUtils
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.module.dailylogic.databinding.ActivitySubmitAppealBinding
import permissions.dispatcher.PermissionRequest
import java.io.File
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import album.EasyPhotosHelper
import presenter.EvaluationApi
import presenter.ForgetPasswordPresenter
import app.resources.DrawableRes2
import app.resources.StringRes
import app.resources.ViewIds

/**
 * Acts as its own click listener and as the callback for the upload result.
 */
class SubmitAppealActivity : BaseActivity(), View.OnClickListener, EvaluationApi.Callback {
    /**
     * These four request codes (0 to 3) separate camera from gallery and the top (positive) slot
     * from the bottom (negative) one in onActivityResult.
     */
    private var topCameraRequestCode: Int = 0
    private val bottomCameraRequestCode = 1
    private val topGalleryRequestCode = 2
    private val bottomGalleryRequestCode = 3
    /**
     * Only the file name is kept, and the full path is rebuilt from external storage. It is saved
     * to the instance state because the activity may be recreated while the camera app is open.
     */
    private var cameraPhotoFileName: String? = null
    private var activityContext: Context? = null
    /**
     * Holds the chosen slot across the asynchronous permission flow until startCameraCapture runs.
     */
    private var pendingTopPhoto = false
    private var topPhotoSelected: Boolean = false
    private var bottomPhotoSelected: Boolean = false
    private var topPhotoPath: String? = null
    private var bottomPhotoPath: String? = null
    private var cardId: String? = null
    private var presenter: EvaluationApi? = null
    private val permissionRequestCode = 123
    private val maxSelectCount = 1
    private var oldMobile: String? = ""
    /**
     * Returning from the app settings screen with this code retries the camera permission check.
     */
    private val settingsRequestCode = 1001

    private val viewBindingDelegate =
        ActivityViewBinding(ActivitySubmitAppealBinding::class.java, this)

    val mViewBinding: ActivitySubmitAppealBinding by viewBindingDelegate


    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before super.onCreate, so the views exist when base setup runs.
        mViewBinding
        super.onCreate(savedInstanceState)
        this.activityContext = this@SubmitAppealActivity
        this.cameraPhotoFileName = savedInstanceState?.getString("cameraPhotoFileName")
        this.initView()
        this.bindClickListeners()
        this.initPresenter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cameraPhotoFileName", this.cameraPhotoFileName)
    }

    private fun initView() {
        setToolbarTitle("提交申诉材料")
        this.cardId = this.intent.getStringExtra("cardId")
        this.oldMobile = this.intent.getStringExtra("oldMobile")
        // The card ID comes from the launching intent; see buildMaskedCardMessage for the masking.
        mViewBinding.tvMessage.text = this.buildMaskedCardMessage(this.cardId)
    }

    private fun bindClickListeners() {
        mViewBinding.tvAddPositive.setOnClickListener(this)
        mViewBinding.tvAddNegative.setOnClickListener(this)
        mViewBinding.btnUploadAgainPositive.setOnClickListener(this)
        mViewBinding.btnUploadAgainNegative.setOnClickListener(this)
        mViewBinding.btnSubmit.setOnClickListener(this)
    }

    private fun initPresenter() {
        this.presenter = EvaluationApi(this)
    }

    /**
     * IDs that are null, empty or shorter than 15 characters produce an empty message. Otherwise
     * only the first and last three characters are kept: "123456789012345678" becomes
     * "123************678". That value is then formatted into submit_appeal_message.
     */
    private fun buildMaskedCardMessage(cardIdValue: String?): String {
        if (cardIdValue.isNullOrEmpty() || cardIdValue.length < 15) {
            return ""
        }
        val prefix = cardIdValue.substring(0, 3)
        val suffix = cardIdValue.substring(cardIdValue.length - 3)
        val masked = "$prefix************$suffix"
        return this.getString(StringRes.submit_appeal_message, masked)
    }

    private fun showPhotoSourceDialog(isTopPhoto: Boolean) {
        val dialog = OptionDialogBuilder(this)
            .setCancelText(this.getString(StringRes.register_dialog_cancel))
            .setItems(
                this.getString(StringRes.dialog_menu_camera),
                this.getString(StringRes.dialog_menu_gallery)
            )
            .setListener(object : OptionDialogListener {
                override fun onItemClick(position: Int) {
                    // Item 0 is the camera and any other item is the gallery.
                    when (position) {
                        0 -> {
                            // The slot is stored before the permission check because the camera is
                            // started later, from startCameraCapture, without arguments.
                            pendingTopPhoto = isTopPhoto
                            ForgetPasswordPresenter.startCameraCaptureWithPermissionCheck(this@SubmitAppealActivity)
                        }

                        else -> {
                            // The authority is the app package name plus ".fileprovider", and the
                            // album is limited to one photo.
                            val fileProviderAuthority = "${AndroidUtils.getAppPackageName(this@SubmitAppealActivity)}.fileprovider"
                            EasyPhotosHelper.createAlbum(this@SubmitAppealActivity, true, GlideImageLoader)
                                .setFileProviderAuthority(fileProviderAuthority)
                                .setCount(1)
                                .start(if (isTopPhoto) topGalleryRequestCode else bottomGalleryRequestCode)
                        }
                    }
                }

                override fun onDismiss() {
                }
            })
            .build()
        dialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to ForgetPasswordPresenter so its permission-checked camera flow can
        // continue.
        ForgetPasswordPresenter.onRequestPermissionsResult(this, requestCode, grantResults)
    }



    /**
     * Opens the app settings with settingsRequestCode, so onActivityResult retries the camera when
     * the user comes back.
     */
    private fun openPermissionSettings(activity: SubmitAppealActivity, view: View) {
        activity.startActivityForResult(ImagePickerUtils.createAppSettingsIntent(activity), activity.settingsRequestCode)
    }

    /**
     * Shown when camera or album permission is denied; the positive button leads to the app
     * settings.
     */
    fun showCameraPermissionDenied() {
        val appName = AndroidUtils.getAppName(this)
        val dialogMessage =
            "由于$appName" + "无法获取相册及拍照的权限，不能正常运行，请开启权限后再使用$appName" + "。<br>设置路径：系统设置->$appName->权限 "
        AlertDialogBuilder(this).setTitle("请允许获取相册及拍照权限")
            .setMessage(dialogMessage)
            .setMessageGravity(Gravity.START)
            .setPositiveText("确定")
            .setPositiveListener { view: View -> openPermissionSettings(this@SubmitAppealActivity, view) }
            .setNegativeText("取消")
            .build()
            .show()
    }


    /**
     * Explains why the permission is needed; the buttons either continue or cancel the pending
     * PermissionRequest.
     */
    fun showPermissionRationale(request: PermissionRequest) {
        AlertDialogBuilder(this)
            .setTitle("请允许获取相册及拍照权限")
            .setMessage(
                "我们需要获取相册及拍照的权限，为您拍摄照片及显示图片；否则您将无法正常使用"
                        + AndroidUtils.getAppName(this)
            )
            .setMessageGravity(Gravity.START)
            .setPositiveText("确定")
            .setPositiveListener { view: View -> proceedPermissionRequest(request, view) }
            .setNegativeText("取消")
            .setNegativeListener { view: View -> cancelPermissionRequest(request, view) }
            .build()
            .show()
    }


    private fun cancelPermissionRequest(request: PermissionRequest, view: View?) {
        request.cancel()
    }

    private fun proceedPermissionRequest(request: PermissionRequest, view: View) {
        request.proceed()
    }

    fun onPermissionDenied() {
    }

    /**
     * Reached after the permission is granted, and uses the slot recorded before the check.
     */
    fun startCameraCapture() {
        launchCamera(this.pendingTopPhoto)
    }

    private fun launchCamera(isTopPhoto: Boolean) {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // A millisecond timestamp makes the name unique per capture, for example
        // "IMG_CAMERA_PHOTO1700000000000.jpg". handleCameraResult later rebuilds this same path.
        this.cameraPhotoFileName = "IMG_CAMERA_PHOTO" + System.currentTimeMillis() + ".jpg"
        // "output" is the standard extra telling the camera app where to write the full-size
        // image. The file URI comes from ImagePickerUtils.
        intent.putExtra(
            "output",
            ImagePickerUtils.getUriForFile(
                this, File(
                    Environment.getExternalStorageDirectory(),
                    this.cameraPhotoFileName
                )
            )
        )
        // The intent returned by grantUriPermissions is what gets launched, so the camera app can
        // write to the URI.
        val chooser = ImagePickerUtils.grantUriPermissions(this, intent)
        if (isTopPhoto) {
            this.startActivityForResult(chooser, this.topCameraRequestCode)
        } else {
            this.startActivityForResult(chooser, this.bottomCameraRequestCode)
        }
    }

    /**
     * Cancelled or failed camera and gallery results are ignored. The settings return retries the
     * camera check whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.topCameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                this.handleCameraResult(true)
            }
        } else if (requestCode == this.bottomCameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                this.handleCameraResult(false)
            }
        } else if (requestCode == this.topGalleryRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val selectedPhotos =
                    data?.extras?.getParcelableArrayList<Photo>("keyOfEasyPhotosResult") as ArrayList<Photo>
                val imagePath = selectedPhotos[0].path
                this.handleGalleryResult(true, imagePath)
            }
        } else if (requestCode == this.bottomGalleryRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val selectedPhotos =
                    data?.extras?.getParcelableArrayList<Photo>("keyOfEasyPhotosResult") as ArrayList<Photo>
                this.handleGalleryResult(false, selectedPhotos[0].path)
            }
        } else if (requestCode == this.settingsRequestCode) {
            ForgetPasswordPresenter.startCameraCaptureWithPermissionCheck(this)
        }
    }

    private fun handleCameraResult(isTopPhoto: Boolean) {
        // The path must match the one built in launchCamera: external storage directory, a slash,
        // then the saved file name.
        val photoFilePath =
            Environment.getExternalStorageDirectory().toString() + "/" + this.cameraPhotoFileName
        this.compressAndDisplay(isTopPhoto, photoFilePath)
    }

    private fun handleGalleryResult(isTopPhoto: Boolean, path: String?) {
        // A missing gallery path leaves the slot unchanged.
        path ?: return
        this.compressAndDisplay(isTopPhoto, path)
    }

    private fun compressAndDisplay(isTopPhoto: Boolean, filePath: String) {
        var photoFile: File = File(filePath)
        var fileSize = photoFile.length()
        run {
            val builder = StringBuilder()
            builder.append("压缩图片之前大小：")
            builder.append(fileSize)
        }
        // Files over 2097152 bytes (2 MiB) are replaced by a compressed copy capped at that size.
        // A 3,000,000-byte photo is compressed; a 1,500,000-byte one is used as it is.
        if (photoFile.length() > 2097152L) {
            photoFile = ImageCompressor.Builder(photoFile).setMaxSize(2097152L).setQuality(100).build().compressToFile()
        }
        fileSize = photoFile.length()
        run {
            val builder = StringBuilder()
            builder.append("压缩图片之后大小：")
            builder.append(fileSize)
        }
        this.displayPickedPhoto(isTopPhoto, photoFile)
    }

    private fun displayPickedPhoto(isTopPhoto: Boolean, photoFile: File) {
        val path = photoFile.path
        // The EXIF rotation is read and applied, so photos taken sideways are shown upright.
        val rotation = PhoneUtils.readPictureDegree(path)
        run {
            val builder = StringBuilder()
            builder.append("这个图片的旋转度数为：")
            builder.append(rotation)
        }
        val bitmap = PhoneUtils.rotateBitmap(rotation, BitmapFactory.decodeFile(path))
        // The drawable is built with no Resources, so the bitmap is not scaled for screen density.
        val drawable = BitmapDrawable(null as android.content.res.Resources?, bitmap)
        if (isTopPhoto) {
            mViewBinding.flPositive.setBackgroundResource(DrawableRes2.submit_appeal_bg)
            mViewBinding.ivPositive.setImageDrawable(drawable)
            mViewBinding.tvAddPositive.visibility = View.GONE
            mViewBinding.btnUploadAgainPositive.visibility = View.VISIBLE
            // The stored path is the possibly compressed file, not the original pick, and this is
            // what gets uploaded.
            this.topPhotoPath = photoFile.toString()
            this.topPhotoSelected = true
        } else {
            mViewBinding.flNegative.setBackgroundResource(DrawableRes2.submit_appeal_bg)
            mViewBinding.ivNegative.setImageDrawable(drawable)
            mViewBinding.tvAddNegative.visibility = View.GONE
            mViewBinding.btnUploadAgainNegative.visibility = View.VISIBLE
            this.bottomPhotoPath = photoFile.toString()
            this.bottomPhotoSelected = true
        }
        // The button is only ever enabled here. After only the top photo it stays as it was; once
        // the bottom photo also arrives it becomes enabled.
        if (this.topPhotoSelected && this.bottomPhotoSelected) {
            mViewBinding.btnSubmit.isEnabled = true
        }
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        // The add button and the upload-again button of a slot both reopen the source dialog for
        // that slot.
        if (viewId == ViewIds.tv_add_positive || viewId == ViewIds.btn_upload_again_positive) {
            this.showPhotoSourceDialog(true)
        } else if (viewId == ViewIds.tv_add_negative || viewId == ViewIds.btn_upload_again_negative) {
            this.showPhotoSourceDialog(false)
        } else if (viewId == ViewIds.btn_submit) {
            this.submitAppeal()
        }
    }

    private fun submitAppeal() {
        val topPath = this.topPhotoPath
        val bottomPath = this.bottomPhotoPath
        // Both paths must be set; otherwise the tap does nothing.
        if (topPath == null || bottomPath == null) {
            return
        }
        // Sends the old mobile number from the intent with the front and back files; the result
        // arrives through the EvaluationApi.Callback methods below.
        this.presenter?.submitAppeal(this.oldMobile, File(topPath), File(bottomPath))
    }

    override fun onSubmitSuccess() {
        val host = this@SubmitAppealActivity
        // The dialog cannot be cancelled, so the user leaves only through the back-to-login
        // action.
        AlertDialogBuilder(host)
            .setMessage(host.getString(StringRes.upload_message_succeed))
            .setPositiveText(host.getString(StringRes.upload_back))
            .setPositiveListener { view: View -> returnToHome(host, view) }
            .setCancelable(false)
            .build()
            .show()
    }

    /**
     * Upload failures and network errors show the same short toast.
     */
    override fun onSubmitFailed() {
        com.zenvetia.calligraphy.utils.ToastUtils2.showShort(this@SubmitAppealActivity, "服务异常，请重新上传")
    }

    private fun returnToHome(activity: SubmitAppealActivity, view: View) {
        // Builds the login intent with LoginChecker2 using mode 3 and an empty base intent.
        activity.startActivity(LoginChecker2.toLoginIntent(activity, Intent(), 3))
    }

    override fun onNetworkError() {
        com.zenvetia.calligraphy.utils.ToastUtils2.showShort(this@SubmitAppealActivity, "服务异常，请重新上传")
    }

    companion object {
        /**
         * The extra keys must match the ones read in initView.
         */
        fun createIntent(context: Context, cardId: String?, oldMobile: String?): Intent {
            val intent = Intent()
            intent.setClass(context, SubmitAppealActivity::class.java)
            intent.putExtra("cardId", cardId)
            intent.putExtra("oldMobile", oldMobile)
            return intent
        }
    }
}
