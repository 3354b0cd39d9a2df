/*
 * Shows one order's details. The order number comes in the launch intent, OrderDetailViewModel
 * loads it, and each update of its orderDetail LiveData is put into the data-bound layout. Every
 * click handler reads the latest loaded value from viewModel.orderDetail. They copy the order
 * number, open web pages for service, invoice and after-sales, and show a dialog for adding a
 * teacher.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.isDialogShowing
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActivityOrderDetailBinding
import config.ApiConfig
import app.binding.ActivityViewBindingDelegate
import web.WebPageBuilder

class OrderDetailActivity : BaseActivity() {

    /**
     * Lazy, so the ViewModel is fetched from ViewModelProvider only on first use, which happens in
     * initData after the activity exists.
     */
    private val viewModel: OrderDetailViewModel by lazy {
        ViewModelProvider(this).get(OrderDetailViewModel::class.java)
    }

    companion object {
        /**
         * Stores the order number under the "bundleData" extra, the key that bundleData reads
         * back.
         */
        fun createIntent(contex: Context, orderNo: String): Intent{
            return  Intent().also {
                it.setClass(contex,OrderDetailActivity::class.java)
                it.putExtra("bundleData",orderNo)
            }
        }
    }

    /**
     * Null when the activity was started without that extra.
     */
    private val bundleData: String? by lazy {intent.getStringExtra("bundleData")}

    val binding by ActivityViewBindingDelegate<ActivityOrderDetailBinding>(this, R.layout.activity_order_detail)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading binding first initialises the view-binding delegate before BaseActivity.onCreate
        // runs.
        binding
        super.onCreate(savedInstanceState)
        initData()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // Logged on every start; a missing order number is recorded as the text "null".
        StatisticsHelper.recordAction("order_detailpage","paidorder_detailpage",bundleData.toString())
    }

    private fun initData(){
        binding.viewModel = viewModel
        // Without an order number no request is made, so orderDetail stays empty and the page
        // shows no entity.
        bundleData?.let { viewModel.getOrderDetail(it) }
    }

    private fun setupListeners(){
        binding.titleLayout.back.setOnClickListener(this::onBackClick)
        binding.bottomLayout.serviceTv.setOnClickListener (this::onContactServiceClick)
        binding.orderInfoLayout.orderCopyIv.setOnClickListener (::onCopyOrderNoClick)
        // Every new value from the ViewModel is handed to bindEntity, which rebinds the whole
        // layout.
        viewModel.orderDetail.observe(this,this::bindEntity)
        binding.orderInfoLayout.orderInvoiceTv.setOnClickListener(::onInvoiceClick)
        binding.orderInfoLayout.orderAfterInvoiceTv.setOnClickListener(::onAfterSalesInvoiceClick)
        binding.orderInfoLayout.orderAfterRecodeTv.setOnClickListener(::onAfterSalesRecordClick)
        binding.orderInfoLayout.teacherInfoTv.setOnClickListener(::onAfterSalesRecordsClick)
        binding.orderInfoLayout.addTeacherTv.setOnClickListener(::onShowTeacherDialogClick)
    }

    /**
     * One dialog instance is kept and reused, so the showing check in showAddTeacherDialog can
     * spot a second tap.
     */
    private val freeAddTeacherDialog = FreeAddTeacherDialog()

    private fun onShowTeacherDialogClick(view: View) = showAddTeacherDialog()

    private fun onBackClick(view: View){
        finish()
    }

    /**
     * 咨询客服
     */
    private fun onContactServiceClick(view: View)  {
        // The item number is appended to the service URL; before the detail loads, the text "null"
        // is appended instead.
        WebPageBuilder()
                .url(ApiConfig.getServiceUrl()+ viewModel.orderDetail.value?.itemNo )
                .start()
    }

    /**
     * 订单编号复制
     */
    private fun onCopyOrderNoClick(view: View){
        // Does nothing, not even the toast, until the order detail has loaded.
        val orderNo = viewModel.orderDetail.value?.orderNo ?: return
        ToastUtils.showToast(this, "复制成功")
        val cmbManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = ClipData.newPlainText("订单编号", orderNo)
        cmbManager.setPrimaryClip(data)
    }

    private fun bindEntity(entity: MyOrderDetailEntity){
        binding.entity = entity
    }

    private fun onInvoiceClick(view: View){
        // A subOrderNo that is absent or not yet loaded is logged as "null" and also ends up as
        // "null" in the page URL.
        StatisticsHelper.recordAction(
                "click_invoice",
                "paidorder_detailpage",
                viewModel.orderDetail.value?.subOrderNo.toString())
        WebPageBuilder()
                .url("https://trade.eduorg.example/invoice-h5/index.html?subOrderNumber="+viewModel.orderDetail.value?.subOrderNo)
                .title("开电子发票")
                .start()
    }

    private fun onAfterSalesInvoiceClick(view: View){
        StatisticsHelper.recordAction(
                "click_apply_for_aftersales_service",
                "paidorder_detailpage",
                viewModel.orderDetail.value?.subOrderNo.toString())
        // The after-sales page is addressed by subOrderNo, not by orderNo.
        WebPageBuilder()
                .url("https://cs.eduorg.example/index.html#/aftersale/lanuch/"+ viewModel.orderDetail.value?.subOrderNo)
                .title("申请售后")
                .start()
    }

    /**
     * 售后记录
     */
    private fun onAfterSalesRecordClick(view: View){
        WebPageBuilder()
                .url("https://cs.eduorg.example/index.html#/aftersale/records/"+ viewModel.orderDetail.value?.subOrderNo)
                .title("售后记录")
                .start()
    }

    private fun onAfterSalesRecordsClick(view: View){
        // Opens the same after-sales records page as onAfterSalesRecordClick, but from
        // teacherInfoTv.
        WebPageBuilder()
                .url("https://cs.eduorg.example/index.html#/aftersale/records/"+ viewModel.orderDetail.value?.subOrderNo)
                .title("售后记录")
                .start()
    }

    private fun showAddTeacherDialog(){
        // Avoids showing the same fragment twice when the button is tapped again while it is open.
        if (freeAddTeacherDialog.isDialogShowing){ return }
        freeAddTeacherDialog.apply {
            val bundle = Bundle()
            // The chat id comes from wxChatId, or from rosterTeacherWxId when that is null, and
            // the display name in the next line falls back the same way; fresh arguments are built
            // each time, so they reflect the latest loaded detail.
            bundle.putString("bundleData", viewModel.orderDetail.value?.wxChatId  ?: viewModel.orderDetail.value?.rosterTeacherWxId)
            bundle.putString("bundleDataExt", viewModel.orderDetail.value?.teacherWechat ?: viewModel.orderDetail.value?.rosterTeacherWechat)
            arguments = bundle
            showDialog(supportFragmentManager)
        }
    }

}
