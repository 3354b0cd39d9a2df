/*
 * Shows an uncancellable, untitled dialog with a QR code loaded from the bundleDataExt argument,
 * plus save and close buttons. Save loads that image through ImageLoader, falling back to a
 * bundled drawable if the load fails, and passes the bitmap to requestPermissionsAndSave. That
 * call either saves at once or defers the save until storage permission is granted, and the grant
 * comes back via onRequestPermissionsResult and onPermissionResult. The save then runs
 * copyWechatIdAfterSave, which also copies bundleData to the clipboard and opens WeChat if it is
 * installed.
 */
package com.zenvetia.dailystudy.learn.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import app.resources.DrawableRes2
import app.resources.StyleRes2

import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.cropper.ImageCropper
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.FileUtils
import com.zenvetia.calligraphy.utils.ImageLoader
import com.zenvetia.calligraphy.utils.ImagePickerUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.WeChatInstallChecker
import com.zenvetia.module.dailylogic.databinding.DialogFreeAddTeacherWechatBinding

import java.io.File

/**
 * 添加助教微信号
 */
class FreeAddTeacherDialog : DialogFragment() {

    private lateinit var bind: DialogFreeAddTeacherWechatBinding

    /**
     * Read on first access, in copyWechatIdAfterSave; it is null when there are no arguments or no
     * such key.
     */
    private val bundleData by lazy {
        arguments?.getString("bundleData")
    }

    /**
     * Serves both as the URI shown in the image view and as the source that ImageLoader fetches
     * when saving.
     */
    private val bundleDataExt by lazy {
        arguments?.getString("bundleDataExt")
    }

    /**
     * Invoked right after the image load starts, not after the save finishes.
     */
    private var onSaveCallback: (() -> Unit)? = null

    // 关闭按钮回调
    private var onCloseCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = DialogFreeAddTeacherWechatBinding.inflate(inflater, container, false)
        return bind.root
    }

    /**
     * 初始化View
     */
    private fun initView() {
        bind.qrCodeImage.setImageURI(bundleDataExt)
        bind.saveButton.setOnClickListener { saveImageWithPermissionCheck() }
        bind.closeButton.setOnClickListener {
            // Dismisses before running the close callback, and does so without throwing if the
            // fragment's state was already saved.
            dismissAllowingStateLoss()
            onCloseCallback?.invoke()
        }
    }

    fun saveWithPermission(bitmap: Bitmap?) {
        requestPermissionsAndSave(bitmap)
    }

    fun showStorageDeniedDialog() {
        AlertDialogBuilder(requireContext()).setTitle("请允许获取手机存储权限")
            .setMessage("由于${AndroidUtils.getAppName(requireContext())}无法获取手机存储权限，不能正常保存图片，请开启权限后再次进行保存。")
            .setGravity(Gravity.START)
            .setPositiveText("确定")
            .setPositiveClickListener {
                // Opens the app settings screen so the user can enable storage there. Request code
                // 1001 is not handled by onPermissionResult, which only reacts to code 0.
                startActivityForResult(ImagePickerUtils.createAppSettingsIntent(requireContext()), 1001)
            }.setNegativeText("取消").create().show()
    }

    fun copyWechatIdAfterSave(bitmap: Bitmap?) {
        saveBitmapToFile(bitmap)
        if (WeChatInstallChecker.isWeChatInstalled(requireContext())) {
            AndroidUtils.copyToClipboard(requireContext(), bundleData)
            ToastUtils2.showToast(requireContext(), "复制成功")
            WeChatInstallChecker.openWeChat(requireContext())
        } else {
            ToastUtils2.showToast(requireContext(), "您需要先安装微信客户端")
        }
    }

    /**
     * Confirming calls proceed, which on WeakPermissionCallback issues the system permission
     * request with code 0.
     */
    fun showPermissionRationale(request: permissions.dispatcher.PermissionRequest) {
        AlertDialogBuilder(requireContext())
            .setTitle("请允许获取手机存储权限")
            .setMessage("我们需要获取存储空间，为您存储图片信息")
            .setGravity(Gravity.START)
            .setPositiveText("确定")
            .setPositiveClickListener { request.proceed() }
            .setNegativeText("取消")
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleRes2.DialogActivity)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the extension in StoragePermission, which grants the pending request or
        // shows the settings prompt.
        onPermissionResult(requestCode, grantResults)
    }


    private fun saveBitmapToFile(bitmap: Bitmap?) {
        val fileName = "${System.currentTimeMillis()}qr.jpg"
        val file = File(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
        // Writes the bitmap to the file as JPEG at quality 100, then hands that path to
        // FileUtils.saveImage.
        lifecycleScope.launchWhenCreated {
            ImageCropper.saveBitmap(
                context, bitmap, Uri.fromFile(file), Bitmap.CompressFormat.JPEG, 100
            )
            val saveImage = FileUtils.saveImage(requireContext(), file.path)
            if (saveImage) {
                ToastUtils2.showToast(requireContext(), "保存成功")
                // On success the file is deleted and the dialog closes. On failure the file stays
                // and the dialog stays open.
                file.delete()
                dismissAllowingStateLoss()
            } else {
                ToastUtils2.showToast(requireContext(), "保存失败")
            }
        }
    }


    private fun saveImageWithPermissionCheck() {
        ImageLoader.load(bundleDataExt, object : com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            override fun onFailureImpl(dataSource: com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>) {
                saveWithPermission(
                    BitmapFactory.decodeResource(
                        resources,
                        DrawableRes2.free_course_qr
                    )
                )
            }

            override fun onNewResultImpl(bitmap: Bitmap?) {
                // Copies the bitmap, keeping its config or falling back to ARGB_8888, because the
                // pipeline's bitmap is only valid during this callback.
                saveWithPermission(bitmap?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) })
            }
        })
        onSaveCallback?.invoke()
    }
}
