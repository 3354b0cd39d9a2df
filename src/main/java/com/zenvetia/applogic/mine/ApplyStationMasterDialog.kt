/*
 * Shows a teacher's info and QR code in an untitled dialog, where the user can dial the teacher's
 * phone or save the QR image and then jump to WeChat. The TeacherInfoBean arrives in the fragment
 * arguments under "sign" and is read lazily on first use. Saving first goes through a
 * storage-permission step: saveQrCodeImage hands off to requestStoragePermission, permission
 * results go to handlePermissionResult, and launchSaveQrCode does the actual save in a coroutine.
 * The rationale and denied-permission dialogs either retry the request or open the app settings
 * screen.
 */
package com.zenvetia.applogic.mine

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zenvetia.applogic.databinding.DialogApplyStationMasterBinding
import com.zenvetia.applogic.mine.bean.TeacherInfoBean
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.FileUtils
import com.zenvetia.calligraphy.utils.ImagePickerUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.WeChatInstallChecker
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing
import permissions.dispatcher.PermissionRequest
import app.resources.StyleRes2
import kotlinx.coroutines.launch

class ApplyStationMasterDialog : DialogFragment() {
    private lateinit var binding: DialogApplyStationMasterBinding
    /**
     * Null when the arguments lack "sign"; later calls that use `!!` require the bean to be
     * present.
     */
    private val teacherInfo by lazy { arguments?.getParcelable<TeacherInfoBean>("sign") }
    private var onDismissCallback: ((DialogFragment) -> Unit)? = null

    companion object {

        fun newInstance(
            manager: FragmentManager,
            sign: TeacherInfoBean,
            actionType: String = "",
            dismiss: ((DialogFragment) -> Unit)? = null
        ) = ApplyStationMasterDialog().apply {
            // "actionType" is stored alongside the bean but is not read anywhere in this class.
            arguments = bundleOf("sign" to sign, "actionType" to actionType)
            // The dialog is shown right away through showDialogIfNotShowing, so calling
            // newInstance both builds the dialog and displays it.
            dismiss?.let { this.setOnDismissCallback(it) }
        }.also { it.showDialogIfNotShowing(manager, tag = "AdvertiseAddTeacherWXDialog") }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleRes2.DialogActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogApplyStationMasterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, for closing by button and for any other dismissal that
        // reaches onDismiss.
        onDismissCallback?.invoke(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setTeacherInfo(teacherInfo)
        // Glide loads the QR image only when there is a non-empty URL; otherwise ivQr keeps
        // whatever the layout gives it.
        if(teacherInfo?.qrCode.isNullOrEmpty().not()){
            Glide.with(this).asBitmap().load(teacherInfo!!.qrCode).into(binding.ivQr)
        }
        binding.apply {
            btnClose.setOnClickListener { onDismissClick(it) }
            btnSave.setOnClickListener { onSaveClick(it) }
        }
        binding.titleText.setOnClickListener {
            onCallClick(it)
        }
    }

    fun setOnDismissCallback(callback: (DialogFragment) -> Unit) {
        onDismissCallback = callback
    }



    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        StatisticsHelper.recordAction("click_save","my_page")
       // Checks for a blank QR URL before the permission flow, so the user gets an error toast
       // ("image address error") and no permission prompt.
       if(teacherInfo!!.qrCode.isNullOrEmpty()){
           ToastUtils2.showErrorToast(requireContext(),"图片地址错误")
           return
       }
        saveQrCodeImage()
    }

    private fun onCallClick(view: View) {
        StatisticsHelper.recordAction("click_phone","my_page")
        // The dial intent only opens the dialer with the number filled in; it does not place the
        // call.
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("" + teacherInfo?.phone)
        })
    }

    private fun onOpenSettingsClick(view: View) {
        // Request code 1001 tags the return from the system settings screen.
        startActivityForResult(
            ImagePickerUtils.createAppSettingsIntent(requireContext()), 1001
        )
    }

    private fun onRetryPermissionClick(request: PermissionRequest, view: View) {
        // Resumes the pending permission request after the user accepts the rationale.
        request.proceed()
    }


    /**
     * Does not save directly; it starts the permission request, and launchSaveQrCode performs the
     * save.
     */
    fun saveQrCodeImage() {
        requestStoragePermission(this)
    }

    fun launchSaveQrCode() {
        // Runs in lifecycleScope, so the coroutine is cancelled with the fragment's lifecycle, and
        // CoroutineErrorHandler.handler receives any exception it throws.
        lifecycleScope.launch(CoroutineErrorHandler.handler) {
            val result = FileUtils.saveImageSuspend(requireContext(), teacherInfo!!.qrCode)
            if(result){
                ToastUtils2.showResultToast(requireContext(),"")
                // After a successful save, WeChat is opened when installed; otherwise a hint says
                // WeChat was not detected.
                if (WeChatInstallChecker.isWeChatInstalled(requireContext())){
                    WeChatInstallChecker.openWeChat(requireContext())
                }else{
                    ToastUtils2.showHintToast(requireContext(),"未检测到微信，请确定是否有安装")
                }
            }else{
                ToastUtils2.showResultToast(requireContext(),"")
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to handlePermissionResult, which decides based on requestCode and
        // grantResults.
        handlePermissionResult(this, requestCode, grantResults)
    }

    fun showStorageRationale(request: PermissionRequest) {
        // Explains that storage access is needed to save images; the positive button resumes the
        // request through onRetryPermissionClick.
        AlertDialogBuilder(this.requireContext()).setTitle("").setMessage("我们需要获取存储空间，为您存储图片信息")
            .setMessageGravity(Gravity.START).setPositiveText("").setPositiveListener { it: View ->
            onRetryPermissionClick(request = request, it)
        }.setNegativeText("").create().show()
    }

    fun showStoragePermissionDialog() {
        // Shown when storage permission is unavailable; the message includes the app name, and the
        // positive button opens the app settings.
        AlertDialogBuilder(this.requireContext()).setTitle("").setMessage(
            "" + AndroidUtils.getAppName(requireContext()) +
                    "无法获取手机存储权限，不能正常保存图片，请开启权限后再次进行保存。"
        ).setMessageGravity(Gravity.START).setPositiveText("").setPositiveListener { it: View ->
            onOpenSettingsClick(it)
        }.setNegativeText("").create().show()
    }
}
