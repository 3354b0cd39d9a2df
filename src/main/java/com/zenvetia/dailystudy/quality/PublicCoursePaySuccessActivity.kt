/*
 * The page shown after a course is opened or bought. pageType picks the title, description and
 * button text, and orderNo is sent to PaySuccessViewModel to fetch the teacher QR-code data right
 * after setup. When non-null data arrives, the add-teacher dialog opens on its own. The action
 * button also opens that dialog for the contact-teacher type, and routes to the learning tab of
 * the home screen for the other two types.
 */
package com.zenvetia.dailystudy.quality

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.isDialogShowing
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.dailystudy.learn.entity.TeacherQrCodeBean
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import com.zenvetia.dailystudy.learn.vm.PaySuccessViewModel
import com.zenvetia.module.dailylogic.databinding.ActivityPublicCoursePaySucessBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import home.HomeTab

/**
 * 开通课程支付成功页面
 */
@Route(path = "/dailylogic/PublicCoursePaySuccessActivity")
class PublicCoursePaySuccessActivity : BaseActivity() {

    companion object Navigator {
        /** 页面类型：会员免费 */
        val typeMemberFree: Int = 1

        /** 页面类型：联系老师 */
        val typeContactTeacher: Int = 2

        /** 页面类型：购买成功 */
        private val typePurchased: Int = 3

        fun start(
            context: Context,
            pageType: Int,
            orderNo: String,
        ) {

            // These extra names are the same as those of the @Autowired fields below.
            val intent = Intent(context, PublicCoursePaySuccessActivity::class.java).apply {
                putExtra("pageType", pageType)
                putExtra("orderNo", orderNo)
            }
            context.startActivity(intent)
        }
    }

    val mViewBinding: ActivityPublicCoursePaySucessBinding by ActivityViewBinding(
        ActivityPublicCoursePaySucessBinding::class.java,
        this
    )
    private val viewModel by lazy { ViewModelProvider(this)[PaySuccessViewModel::class.java] }
    private var addTeacherDialog: FreeAddTeacherDialog? = null

    /** 页面类型，包括：【会员免费】【联系老师】 */
    @Autowired
    @JvmField
    var pageType: Int = 0

    @Autowired
    @JvmField
    var orderNo: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 先访问一次绑定对象
        mViewBinding
        initView()
        requestQrCode()
    }

    /** 初始化页面数据 */
    private fun initView() {
        // Types 2 and 3 get the purchase texts; type 1 and any other value get the member texts.
        if (pageType == typeContactTeacher || pageType == typePurchased) {
            mViewBinding.titleText.text = "购买成功"
            mViewBinding.descText.text = "您可在【学习】页面查看已购课程"
        } else {
            mViewBinding.titleText.text = "课程开通成功"
            mViewBinding.descText.text = "尊敬的【理财】会员，您当前可免费观看本系\n请在【学习】-【公开课】内观看本课程"
        }
        mViewBinding.actionButton.text = if (pageType == typeContactTeacher) "联系老师" else "去看课"
        mViewBinding.actionButton.setOnClickListener(::onActionClick)
        // Any non-null result opens the dialog, whatever the pageType; a null result from a failed
        // request shows nothing.
        viewModel.teacherQrCodeData.observe(this, ::onQrCodeChanged)
        mViewBinding.backButton.setOnClickListener(::onBackClick)
    }

    private fun onQrCodeChanged(entity: TeacherQrCodeBean?) {
        if (entity != null) {
            showAddTeacherDialog()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onActionClick(view: View) {
        if (pageType == typeContactTeacher) {
            showAddTeacherDialog()
        } else if (pageType == typePurchased) {
            navigateToLearn()
        } else if (pageType == typeMemberFree) {
            navigateToLearn()
        }
    }

    /** 显示添加老师的弹窗 */
    private fun showAddTeacherDialog() {
        val currentDialog = addTeacherDialog
        // Returns early while the earlier dialog is still showing, so the automatic open and a
        // button tap cannot stack two dialogs.
        if (currentDialog != null && isDialogShowing(currentDialog)) {
            return
        }
        val dialog = FreeAddTeacherDialog().apply {
            val bundle = Bundle()
            // These arguments read the current LiveData value, so if the button is tapped before
            // the request returns, both are null.
            bundle.putString("bundleData", viewModel.teacherQrCodeData.value?.wxChatId)
            bundle.putString("bundleDataExt", viewModel.teacherQrCodeData.value?.wxChatCode)
            arguments = bundle
        }
        addTeacherDialog = dialog
        dialog.showDialog(supportFragmentManager)
    }

    /** 跳转到学习页面 */
    private fun navigateToLearn() {
        // Switches the home screen to the LEARN tab by passing that tab's ordinal as the target
        // index.
        ARouter.getInstance().build("/app/HomeActivity")
            .withBoolean("isSwitchTab", true)
            .withInt("targetIndex", HomeTab.LEARN.ordinal)
            .withInt("learnType", 2).navigation(this)
    }

    /** 请求老师的二维码 */
    private fun requestQrCode() {
        // Runs for every page type; orderNo is empty when no extra was supplied.
        viewModel.getTeacherQrInfo(orderNo)
    }
}
