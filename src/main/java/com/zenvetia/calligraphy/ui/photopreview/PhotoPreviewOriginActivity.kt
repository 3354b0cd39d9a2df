/*
 * Shows a list of ImageBean items in a ViewPager with a 1-based page counter and optional delete
 * and save buttons. The list, start page and flags come from the extras that buildIntent writes.
 * Deletions edit the adapter's own copy of the list, and each way out of the screen returns that
 * remaining list as RESULT_OK. Saving goes through checkPermissionAndSave, which calls back into
 * saveImage, showPermissionRationale or showPermissionDeniedDialog; onRequestPermissionsResult
 * hands the system's answer to onPermissionResult.
 */
package com.zenvetia.calligraphy.ui.photopreview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.FileUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.module.core.R
import com.zenvetia.module.core.databinding.ActPhotoPreviewOriginBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.PermissionRequest

class PhotoPreviewOriginActivity : BaseActivity() {
    val binding: ActPhotoPreviewOriginBinding by ActivityViewBinding(
        ActPhotoPreviewOriginBinding::class.java,
        this
    )
    /**
     * Stays null when the intent carries no images, because initView returns before creating it.
     */
    var pagerAdapter: PhotoPreviewPagerAdapter? = null
        private set

    // request code used when opening the app's system settings page
    private val settingsRequestCode = 1001

    companion object {
        /**
         * 构建预览界面intent
         * @param context
         * @param dataList 数据列表
         */
        fun newIntent(context: Context, dataList: List<ImageBean>) =
            buildIntent(context, dataList)

        /**
         * Writes the extras that the lazy properties below read back under the same keys. An
         * initialIndex past the last item falls back to 0: with 3 images, 2 is kept and 5 becomes
         * 0. canSave defaults to true here, but the reader yields false when the key or the extras
         * are missing.
         */
        fun buildIntent(
            context: Context,
            dataList: List<ImageBean>,
            initialIndex: Int = 0,
            canDelete: Boolean = false,
            canSave: Boolean = true
        ): Intent {
            val bundle = Bundle()
            bundle.putParcelableArrayList("bundleData", ArrayList(dataList))
            bundle.putInt(
                "bundleDataExt",
                if (initialIndex > dataList.size - 1) 0 else initialIndex
            )
            bundle.putBoolean("bundleDataExt1", canDelete)
            bundle.putBoolean("bundleDataExt2", canSave)
            val intent = Intent()
            intent.setClass(context, PhotoPreviewOriginActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }

    }


    /**
     * Falls back to an empty list, in which case initView wires only the back button.
     */
    private val dataList: List<ImageBean> by lazy {
        intent.extras?.getParcelableArrayList<ImageBean>("bundleData") ?: arrayListOf()
    }

    /** The web page's gallery (JsBridge callGallery) puts its start page as "current". */
    private val initialIndex by lazy {
        intent.getIntExtra("current", intent.extras?.getInt("bundleDataExt") ?: 0)
    }

    private val canDelete by lazy {
        intent.extras?.getBoolean("bundleDataExt1") ?: false
    }

    private val canSave by lazy {
        intent.extras?.getBoolean("bundleDataExt2") ?: false
    }

    private val loadingDialog by lazy {
        CommonLoadingDialog.newInstance(extraData = "")
    }

    /**
     * Returns a copy of the adapter's list after any deletions under "bundleData". A missing
     * adapter or an empty list gives an empty list. The back button, the system back key and
     * deleting the last image all end here.
     */
    private fun finishWithResult() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            "bundleData",
            if (pagerAdapter?.getDataList().isNullOrEmpty()) {
                arrayListOf()
            } else {
                ArrayList(pagerAdapter!!.getDataList())
            }
        )
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding forces its delegate to create it before initView touches any view.
        binding
        initView()
    }

    private fun initView() {
        binding.backButton.setOnClickListener {
            finishWithResult()
        }
        // The back button is wired before this return, so a screen opened with no images can still
        // be closed.
        if (dataList.isEmpty()) {
            return
        }
        // Counter is 1-based: start index 0 of 3 images shows 1/3.
        binding.indexText.text = "${initialIndex + 1}/${dataList.size}"
        binding.deleteButton.visibility = if (canDelete) View.VISIBLE else View.GONE
        binding.saveButton.visibility = if (canSave) View.VISIBLE else View.GONE
        // The adapter gets its own mutable copy, so deletions change only the adapter's list,
        // which finishWithResult and the save button read.
        pagerAdapter = PhotoPreviewPagerAdapter(
            supportFragmentManager,
            dataList.toMutableList()
        )
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setCurrentItem(initialIndex, false)
        binding.deleteButton.setOnClickListener {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                // Only the first entry deletes; choosing the second does nothing in this handler.
                listItems(items = listOf("", "")) { _, index, _ ->
                    if (index == 0) {
                        // Removal alone does not redraw the pager. notifyDataSetChanged plus the
                        // adapter's POSITION_NONE rebuild the pages. Deleting the second of three
                        // keeps currentItem 1, so the counter reads 2/2.
                        pagerAdapter?.removeItem(binding.viewPager.currentItem)
                        // Deleting the last image closes the screen and returns an empty list,
                        // skipping the redraw.
                        if ((pagerAdapter?.count ?: 0) == 0) {
                            finishWithResult()
                        } else {
                            pagerAdapter?.notifyDataSetChanged()
                            binding.indexText.text =
                                "${binding.viewPager.currentItem + 1}/${pagerAdapter?.count ?: 0}"
                        }
                        ToastUtils.show(this@PhotoPreviewOriginActivity, "")
                    }
                }
                message(text = "\u8981\u5220\u9664\u8fd9\u5f20\u7167\u7247\u5417\uff1f")
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                binding.indexText.text = "${position + 1}/${pagerAdapter?.count ?: 0}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.saveButton.setOnClickListener {
            // The URL comes from the adapter's list at the shown page, because deletions shift
            // positions. pagerAdapter is non-null here since this listener is set only after it is
            // created. A null or empty URL is ignored.
            val pos = binding.viewPager.currentItem
            val url = pagerAdapter!!.getDataList()[pos].url
            if (!url.isNullOrEmpty()) {
                requestSaveImage(url)
            }

        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // onPermissionResult ignores any request code other than the one used for storage.
        onPermissionResult(requestCode, grantResults)
    }

    fun requestSaveImage(url: String) {
        checkPermissionAndSave(url)
    }

    /**
     * Shown from onPermissionResult when the permission was refused and no rationale would be
     * offered. The positive button opens this app's system details page, addressed by a package
     * Uri, under settingsRequestCode. The negative button has no handler here.
     */
    fun showPermissionDeniedDialog() {
        AlertDialogBuilder(this)
            .title("")
            .message(
                "${AndroidUtils.getAppName(this@PhotoPreviewOriginActivity)}" +
                        "\u65e0\u6cd5\u83b7\u53d6\u624b\u673a\u5b58\u50a8\u6743\u9650\uff0c" +
                        "\u4e0d\u80fd\u6b63\u5e38\u4fdd\u5b58\u56fe\u7247\uff0c" +
                        "\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u6b21\u8fdb\u884c\u4fdd\u5b58\u3002"
            )
            .gravity(Gravity.START)
            .positiveText("")
            .onPositive {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivityForResult(intent, settingsRequestCode)
            }
            .negativeText("")
            .create()
            .show()
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled if the activity is destroyed. The loading
     * dialog is shown only when not already showing, so a second tap does not stack another. The
     * file work runs on the IO dispatcher, then dismissal and the toast run back on the main
     * thread, where dismissAllowingStateLoss avoids failing after state is saved.
     */
    fun saveImage(url: String){
        lifecycleScope.launch {
            if (loadingDialog.dialog?.isShowing != true) {
                loadingDialog.showDialog(supportFragmentManager)
            }
            val isSuccess = withContext(Dispatchers.IO) {
                FileUtils.saveImageSuspend(this@PhotoPreviewOriginActivity, url)
            }
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
            if (isSuccess) {
                ToastUtils.showSuccess(this@PhotoPreviewOriginActivity, getString(R.string.photo_save_success))
            } else {
                ToastUtils.showError(this@PhotoPreviewOriginActivity, getString(R.string.photo_save_failed))
            }
        }
    }

    /**
     * Shown by checkPermissionAndSave when a rationale is due, and the positive button calls
     * proceed() on the stored request. The negative button has no handler, so pendingAction stays
     * set until a later check or permission result replaces or clears it.
     */
    fun showPermissionRationale(request: PermissionRequest) {
        AlertDialogBuilder(this)
            .title("")
            .message("\u6211\u4eec\u9700\u8981\u83b7\u53d6\u5b58\u50a8\u7a7a\u95f4\uff0c\u4e3a\u60a8\u5b58\u50a8\u56fe\u7247\u4fe1\u606f")
            .gravity(Gravity.START)
            .positiveText("")
            .onPositive {
                request.proceed()
            }
            .negativeText("")
            .create()
            .show()
    }
}
