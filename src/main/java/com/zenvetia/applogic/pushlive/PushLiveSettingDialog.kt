/*
 * Presents a bottom-anchored form for scheduling or immediately starting a live broadcast, writing
 * each choice into a shared PushLiveSettingViewModel through data binding and click handlers. The
 * view model must be passed in through newInstance before the view is built; otherwise the dialog
 * closes itself. The start time, deadline, cover and category pickers each update view-model
 * fields. Both action buttons run validateInput, then upload the cover and call startLive with
 * false or true inside the lifecycle scope while a loading dialog is shown. Cancelling resets the
 * form on the view model.
 */
package com.zenvetia.applogic.pushlive

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import album.EasyPhotosHelper
import callback.OnPhotoSelectListener
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.applogic.databinding.DialogPushLiveSettingBinding
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.base.GlideImageLoader
import com.zenvetia.dailystudy.usercenter.launching.LoadingDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.isDialogShowing
import kotlinx.coroutines.launch
import app.storage.UserCache
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Height is 526 times DisplayUtils.getScale(), truncated to Int; a scale of 2.0 gives 1052.
 */
class PushLiveSettingDialog : CustomSizeGravityDialog(
    height = (DisplayUtils.getScale() * 526).toInt(),
    gravity = Gravity.BOTTOM
) {
    companion object {
        /**
         * The view model is set as a plain property, not through arguments. A fragment recreated
         * by the system therefore lacks it, and onViewCreated dismisses that instance.
         */
        fun newInstance(settingViewModel: PushLiveSettingViewModel) =
            PushLiveSettingDialog().apply {
                this.settingViewModel = settingViewModel
            }

    }

    private lateinit var binding: DialogPushLiveSettingBinding
    private lateinit var settingViewModel: PushLiveSettingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val legacyBinding = DialogPushLiveSettingBinding.inflate(layoutInflater, container, false)
        binding = legacyBinding
        return legacyBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards the recreated-instance case; dismissAllowingStateLoss avoids the exception a
        // plain dismiss would throw after state has been saved.
        if (!::settingViewModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        binding.setViewModel(settingViewModel)
        // A lifecycle owner lets the LiveData fields bound in the layout refresh as the view model
        // changes.
        binding.setLifecycleOwner(this)
        // Restores a cover chosen earlier when the dialog is reopened with the same view model.
        settingViewModel.coverPhoto.value?.let {
            Glide.with(binding.contentBinding.coverImage)
                .load(it.uri)
                .centerCrop()
                .into(binding.contentBinding.coverImage)
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.contentBinding.startTimeView.setOnClickListener {
            // The picker opens at the stored start time when it is positive; a null, zero or
            // negative value falls back to the current time.
            val minTime = if (settingViewModel.siteId.value != null
                && settingViewModel.siteId.value!! > 0
            ) {
                settingViewModel.siteId.value!!
            } else {
                System.currentTimeMillis()
            }

            SelectStartTimeDialog.newInstance(
                title = "开播时间",
                onDateSelect = {
                    if (it.before(Date())) {
                        ToastUtils2.show(
                            this@PushLiveSettingDialog.requireContext(),
                            "请选择大于当前时间的直播时间"
                        )
                    } else {
                        // siteId holds the chosen start time in epoch milliseconds, and liveDesc
                        // gets the minute-precision text formatted in the default locale.
                        settingViewModel.siteId.value = it.time
                        settingViewModel.liveDesc.value =
                            SimpleDateFormat("yyyy-MM-dd HH:mm").format(it)
                    }
                },
                false,
                startTime = minTime
            ).show(childFragmentManager, "SelectStartTimeDialog")
        }

        // Built once when the listeners are bound, so it holds only the cover present at that
        // moment; later picks are not added to it.
        val selectList = ArrayList<Photo>().apply {
            if (settingViewModel.coverPhoto.value != null) {
                add(settingViewModel.coverPhoto.value!!)
            }
        }
        // The cover image and its placeholder share this listener, so either one opens the album
        // limited to one photo.
        val clickListener = View.OnClickListener {
            EasyPhotosHelper.createAlbum(
                requireActivity(), false, GlideImageLoader
            ).setFileProviderAuthority(AndroidUtils.getPackageName(requireContext()) + ".fileprovider")
                .setCount(1).setSelectedPhotos(selectList)
                .start(object : OnPhotoSelectListener {
                    override fun onResult(resultPhotos: ArrayList<Photo>?, isOriginal: Boolean) {
                        // A null result list sets coverPhoto to null. Any pick clears coverUrl, so
                        // the local photo takes over from an earlier remote cover.
                        settingViewModel.coverPhoto.value = resultPhotos?.get(0)
                        settingViewModel.coverUrl.value = null
                        Glide.with(binding.contentBinding.coverImage)
                            .load(resultPhotos?.get(0)?.uri).centerCrop()
                            .into(binding.contentBinding.coverImage)

                        // Hides the placeholder and shows the image view once a photo is loaded.
                        binding.contentBinding.coverPlaceholder.visibility = View.GONE
                        binding.contentBinding.coverImage.visibility = View.VISIBLE
                    }

                })
        }
        binding.contentBinding.coverImage.setOnClickListener(clickListener)
        binding.contentBinding.coverPlaceholder.setOnClickListener(clickListener)

        // 点击选择分类
        binding.contentBinding.skuView.setOnClickListener {
            PushLiveSelectSkuDialog.newInstance(settingViewModel)
                .show(childFragmentManager, "PushLiveSelectSkuDialog")
        }
        binding.contentBinding.descText.setOnClickListener {
            // A null value counts as false, so the first tap sets immediate to true.
            settingViewModel.immediate.value = !(settingViewModel.immediate.value ?: false)
        }

        binding.contentBinding.cancelScheduleView.setOnClickListener {
            // With scheduling off, validateInput skips the deadline check.
            settingViewModel.scheduleEnabled.value = false
        }
        binding.contentBinding.scheduleTimeView.setOnClickListener {
            // Unlike the start-time picker, any nonzero reserveTime is used here, negative values
            // included.
            val minTime =
                if (settingViewModel.reserveTime.value != null
                    && settingViewModel.reserveTime.value != 0L
                ) {
                    settingViewModel.reserveTime.value!!
                } else {
                    System.currentTimeMillis()
                }

            SelectStartTimeDialog.newInstance(
                title = "有效期截止时间",
                onDateSelect = {
                    if (it.before(Date())) {
                        ToastUtils2.show(
                            this@PushLiveSettingDialog.requireContext(),
                            "请选择大于当前时间的有效期"
                        )
                    } else {
                        // A valid deadline also turns scheduling on. Its formatted text is written
                        // to liveTitle.
                        settingViewModel.scheduleEnabled.value = true
                        settingViewModel.reserveTime.value = it.time
                        settingViewModel.liveTitle.value =
                            SimpleDateFormat("yyyy-MM-dd HH:mm").format(it)
                    }
                },
                false,
                startTime = minTime
            ).show(childFragmentManager, "SelectStartTimeDialog")
        }
        binding.bookText.setOnClickListener {
            if (validateInput()) {
                lifecycleScope.launch {
                    showLoading()
                    // startLive(false) runs only when uploadCover reports success. hideLoading
                    // runs after both outcomes, since the coroutine continues past the if.
                    val uploadResult = settingViewModel.uploadCover()
                    if (uploadResult) {
                        settingViewModel.startLive(false)
                    }
                    hideLoading()
                }
            }
            // Recorded on every tap, including taps where validation fails.
            StatisticsHelper.recordAction(
                "click_yuyuezhibo_btn", "teacher_live_page",
                UserCache.getSiteId().getValue().toString()
            )
        }
        // Asks for confirmation first. The upload and startLive(true) run only after the positive
        // button is pressed.
        binding.immediateText.setOnClickListener {
            if (validateInput()) {
                AlertDialogBuilder(requireContext())
                    .setMessage("当前为试播状态，确定切换开始直播么？")
                    .setNegativeText("取消").setNegativeListener { it.dismiss() }
                    .setPositiveText("确定").setPositiveListener {
                        it.dismiss()
                        lifecycleScope.launch {
                            showLoading()
                            val uploadResult = settingViewModel.uploadCover()
                            if (uploadResult) {
                                settingViewModel.startLive(true)
                            }
                            hideLoading()
                        }
                    }
                    .build().show()
            }

        }

        // The arrow opens the same category picker as skuView.
        binding.contentBinding.skuArrow.setOnClickListener {
            PushLiveSelectSkuDialog.newInstance(settingViewModel)
                .show(childFragmentManager, "PushLiveSelectSkuDialog")
        }
    }

    /**
     * Runs when the dialog is cancelled, such as by back press or an outside touch. The dismissals
     * in onViewCreated do not reach it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        settingViewModel.resetForm()
    }

    /**
     * Created on first use and reused for later requests.
     */
    private var loadingDialog: LoadingDialog? = null
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        // The loading dialog is shown only while this dialog is showing, as judged by
        // isDialogShowing.
        if (isDialogShowing(this)) {
            if (loadingDialog?.isShowing != true) {
                loadingDialog?.show()
            }
        }
    }

    private fun hideLoading() {
        // If this dialog is no longer showing, the method returns at once and leaves any open
        // loading dialog as it is.
        if (!isDialogShowing(this@PushLiveSettingDialog)) return
        val loadingDialog = loadingDialog
        if (loadingDialog != null && loadingDialog.isShowing) {
            // A dismiss that throws IllegalArgumentException is logged and ignored, so the
            // coroutine does not fail.
            try {
                loadingDialog.dismiss()
            } catch (e: IllegalArgumentException) {
                Log.e("BaseActivity", "hideLoading throws IllegalArgumentException")
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast. The order is: a
     * local cover or a non-empty cover URL, a positive start time, a positive deadline only when
     * scheduling is enabled, a non-empty room name, and a selected category.
     */
    private fun validateInput(): Boolean {
        if (settingViewModel.coverPhoto.value == null) {
            if (TextUtils.isEmpty(settingViewModel.coverUrl.value)) {
                showToast("请选择封面图")
                return false
            }
        }
        // A null start time counts as 0 and fails this check.
        if ((settingViewModel.siteId.value ?: 0L) <= 0) {
            showToast("请选择开播时间")
            return false
        }

        if (settingViewModel.scheduleEnabled.value == true) {
            if ((settingViewModel.reserveTime.value ?: 0L) <= 0) {
                showToast("请选择有效期时间")
                return false
            }
        }

        if (TextUtils.isEmpty(settingViewModel.liveName.value)) {
            showToast("请输入房间名称")
            return false
        }

        if (settingViewModel.selectedSku.value == null) {
            showToast("请选择直播分类")
            return false
        }

        return true

    }

    /**
     * Toasts use the activity as context.
     */
    private fun showToast(toast: String) {
        ToastUtils2.show(requireActivity(), toast)
    }
}
