/*
 * Shows one deposit's detail. The two ids arrive as intent extras, the view model loads the
 * detail, and the observed LiveData fills the data-bound layout. The copy button reads the same
 * LiveData value, so copying works only after a load has finished. A statistics event is logged
 * each time the page starts.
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
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActivityDepositDetailBinding
import app.binding.ActivityViewBindingDelegate

class DepositDetailActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, bundleData: Int?, bundleDataExt: Int?) =
            Intent().apply {
                setClass(context, DepositDetailActivity::class.java)
                putExtra("bundleData", bundleData)
                putExtra("bundleDataExt", bundleDataExt)
            }
    }


    /**
     * An extra that is absent reads back as 0, which requestDetail treats as no id.
     */
    private val bundleData: Int by lazy { intent.getIntExtra("bundleData", 0) }
    private val bundleDataExt: Int by lazy { intent.getIntExtra("bundleDataExt", 0) }


    val binding: ActivityDepositDetailBinding by ActivityViewBindingDelegate(
        this,
        R.layout.activity_deposit_detail
    )

    private val viewModel: DepositDetailViewModel by lazy {
        ViewModelProvider(this)[DepositDetailViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so coming back to the page from another screen logs the view
        // again.
        StatisticsHelper.record("order_detailpage", "paidorder_detailpage")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Access the binding first so the layout is set up before the base setup runs.
        binding
        super.onCreate(savedInstanceState)
        bindListeners()
        requestDetail()
    }


    private fun requestDetail() {
        // Both ids must be non-zero; otherwise no request is made and the page keeps its empty
        // layout.
        if (bundleData == 0 || bundleDataExt == 0) return
        viewModel.fetchDetail(bundleData, bundleDataExt)
    }

    private fun bindListeners() {
        binding.toolbar.backButton.setOnClickListener { onBackClick(it) }

        binding.depositInfo.copyButton.setOnClickListener { onCopyClick(it) }
        viewModel.depositDetail().observe(this) { renderDeposit(it) }
    }

    private fun renderDeposit(entity: DepositDetailEntity) {
        // Assigning the data-binding variable updates the views that are bound to it in the
        // layout.
        binding.deposit = entity
    }


    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCopyClick(view: View) {
        // Nothing is copied and no toast is shown until a detail with a deposit number has loaded.
        val depositNo = viewModel.depositDetail().value?.depositNo ?: return
        ToastUtils2.show(this@DepositDetailActivity, "复制成功")
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("订单编号", depositNo)
        clipboardManager.setPrimaryClip(clip)
    }
}
