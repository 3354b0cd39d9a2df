/*
 * Shows a teacher's WeChat QR code and ID, taken from a parcelable argument, and lets the user
 * copy the ID or save the QR image. The companion's show builds the argument bundle, attaches an
 * optional dismiss callback and displays the dialog. Saving goes through
 * PermissionHelper.checkAndRequest, and permission results are routed back to it through
 * onRequestPermissionsResult. The rationale, denied and save methods are public, so they can be
 * called from outside this class. Analytics events are recorded only when actionType is "1".
 */
package com.zenvetia.calligraphy.ui.bbs.advertise

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import app.res2.DrawableRes2
import app.res2.StyleIds
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.FileUtils
import com.zenvetia.calligraphy.utils.ImagePickerUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.WeChatInstallChecker
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing
import com.zenvetia.module.core.databinding.DialogAdvertiseAddTeacherWxBinding
import permissions.dispatcher.PermissionRequest
import kotlinx.coroutines.launch

class AdvertiseAddTeacherWXDialog : DialogFragment() {
    /**
     * Read lazily from arguments; it is null if the dialog was created without a "sign" entry
     * instead of through show.
     */
    private val sign by lazy {
        arguments?.getParcelable<SignExperienceCourseDataObject>("sign")
    }

    /**
     * show defaults this to an empty string, and only the value "1" triggers the analytics calls
     * below.
     */
    val actionType by lazy {
        arguments?.getString("actionType")
    }

    private lateinit var binding: DialogAdvertiseAddTeacherWxBinding

    /**
     * Kept only in a field, not in arguments, so after the fragment is recreated it is null and
     * onDismiss invokes nothing.
     */
    private var dismissCallback: ((DialogFragment) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.commonDialogTheme)
        // onCreate runs again when the fragment is recreated, so the popup event is recorded again
        // in that case.
        if (actionType == "1") {
            StatisticsHelper.recordAction(
                "add_wechat_popup_screen",
                "BFcourse_detail_page",
                sign?.orderNo
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and assigned here, before onViewCreated and setupListeners read it.
        binding = DialogAdvertiseAddTeacherWxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout receives the sign object as is, even when it is null.
        binding.setSign(sign)
        // A null sign yields a null wxChatCode, which counts as empty, so the sign!! in the load
        // call is reached only when sign is non-null.
        if (!sign?.wxChatCode.isNullOrEmpty()) {
            Glide.with(this).asBitmap()
                .load(sign!!.wxChatCode)
                .placeholder(DrawableRes2.icon_placeholder)
                .into(binding.ivQrCode)
        }
        setupListeners()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This fragment is passed along with the grant results so the helper can act on it.
        PermissionHelper.onRequestResult(this, requestCode, grantResults)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback receives this fragment and runs after the superclass has handled the
        // dismiss.
        dismissCallback?.invoke(this)
    }

    private fun setupListeners() {
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnCopy.setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A missing sign or ID copies an empty string as both the clip label and the text.
            val clip = ClipData.newPlainText(sign?.wxChatId ?: "", sign?.wxChatId ?: "")
            clipboard.setPrimaryClip(clip)
            ToastUtils2.showToast(requireContext(), "复制成功")
        }
        binding.btnSave.setOnClickListener {
            if (actionType == "1") {
                StatisticsHelper.recordAction(
                    "click_save_btn",
                    "BFcourse_detail_page",
                    sign?.orderNo
                )
            }

            // 保存二维码图片
            val wxChatCode = sign!!.wxChatCode
            // A null or empty QR URL stops here with a warning, so the permission flow never
            // starts.
            if (wxChatCode.isNullOrEmpty()) {
                ToastUtils2.showWarning(requireContext(), "图片地址错误")
                return@setOnClickListener
            }

            saveImage()
        }
    }

    /**
     * 保存图片-权限校验处理
     */
    fun saveImage() {
        // Only starts the permission check and does not save anything itself.
        PermissionHelper.checkAndRequest(this)
    }

    /**
     * 展示说明
     */
    fun showStorageRationale(request: PermissionRequest) {
        AlertDialogBuilder(requireContext())
            .setTitle("请允许获取手机存储权限")
            .setMessage("我们需要获取存储空间，为您存储图片信息")
            .setMessageGravity(Gravity.START)
            .setPositiveText("确定")
            .setPositiveClickListener {
                // Continues the pending permission request once the user confirms.
                request.proceed()
            }
            .setNegativeText("取消")
            .build()
            .show()
    }

    /**
     * 权限拒绝
     */
    fun showPermissionDeniedDialog() {
        AlertDialogBuilder(requireContext())
            .setTitle("请允许获取手机存储权限")
            .setMessage("由于${AndroidUtils.getAppName(requireContext())}无法获取手机存储权限，不能正常保存图片，请开启权限后再次进行保存。")
            .setMessageGravity(Gravity.START)
            .setPositiveText("确定")
            .setPositiveClickListener {
                val intent = ImagePickerUtils.createAppSettingsIntent(requireContext())
                // Opens the app settings screen with request code 1001 so the user can grant
                // storage access.
                startActivityForResult(intent, 1001)
            }
            .setNegativeText("取消")
            .build()
            .show()
    }

    /**
     * 存储二维码图
     */
    fun saveQrCode() {
        // The coroutine is tied to the fragment's lifecycle, and its uncaught errors go to
        // CoroutineErrorHandler.handler.
        lifecycleScope.launch(CoroutineErrorHandler.handler) {
            // Despite its name, bitmap holds the QR code URL string, which is passed on to
            // saveImageSuspend.
            val bitmap = sign!!.wxChatCode
            val isSave = FileUtils.saveImageSuspend(requireContext(), bitmap)
            // Only after a successful save does it try to open WeChat, and it shows a toast
            // instead when WeChat is not installed.
            if (isSave) {
                ToastUtils2.showStatus(requireContext(), "图片已保存")
                if (WeChatInstallChecker.isWeChatInstalled(requireContext())) {
                    WeChatInstallChecker.openWeChat(requireContext())
                } else {
                    ToastUtils2.showToast(requireContext(), "未检测到微信，请确定是否有安装")
                }
            } else {
                ToastUtils2.showStatus(requireContext(), "保存图片失败")
            }
        }
    }

    companion object WXDialogHelper {
        fun show(
            manager: FragmentManager,
            sign: SignExperienceCourseDataObject,
            actionType: String = "",
            dismissCallback: ((DialogFragment) -> Unit)? = null
        ): AdvertiseAddTeacherWXDialog {
            val bundle = Bundle()
            bundle.putParcelable("sign", sign)
            bundle.putString("actionType", actionType)
            val fragment = AdvertiseAddTeacherWXDialog().apply {
                // The callback is attached before the dialog is shown, so a dismiss after showing
                // reaches it.
                dismissCallback?.let { setOnDismissCallback(it) }
                arguments = bundle
            }
            // The fixed tag is the one passed to showDialogIfNotShowing, and the new fragment is
            // returned to the caller.
            fragment.showDialogIfNotShowing(manager, "AdvertiseAddTeacherWXDialog")
            return fragment
        }
    }

    /**
     * 设置对话框取消时的回调
     */
    fun setOnDismissCallback(cb: (DialogFragment) -> Unit) {
        // Only one callback is kept, and each call replaces the previous one.
        this.dismissCallback = cb
    }

}
