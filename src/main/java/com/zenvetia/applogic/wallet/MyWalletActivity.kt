/*
 * Shows the wallet screen in Compose and handles the payment results that the pay base class
 * delivers. On success it shows a loading dialog and waits for the server. With an order id it
 * polls the order. Without one it waits a fixed two seconds. It then refreshes the wallet data,
 * shows a toast and closes the dialog. On failure it only shows a toast.
 */
package com.zenvetia.applogic.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.dismissDialog
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.calligraphy.utils.pay.BasePayActivity
import com.zenvetia.dailystudy.usercenter.order.OrderStatusViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyWalletActivity : BasePayActivity() {
    /**
     * Used only to check whether the paid order has completed.
     */
    val orderStatusViewModel: OrderStatusViewModel by viewModels()

    val walletViewModel: MyWalletViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatisticsHelper.recordMulti("qianbao_paeg_show", "qianbao_page")
        setContent(content = WalletComposables.walletComposable)
    }

    override fun receivePayResult(context: Context?, intent: Intent?) {
        intent ?: return
        // A missing flag counts as failure.
        val isPaySuccess = intent.getBooleanExtra("bundleData", false)
        val orderId = intent.getStringExtra("bundleDataExt1")
        if (isPaySuccess) {
            val loadingDialog = CommonLoadingDialog.newInstance()
            loadingDialog.showDialog(supportFragmentManager)
            if (!orderId.isNullOrEmpty()) {
                lifecycleScope.launch {
                    // Poll the order status at most three times, one second apart
                    var retry = 0
                    do {
                        // The delay comes before each check, so the first status query happens one
                        // second after the result arrives.
                        delay(1000)
                        val isComplete = orderStatusViewModel.isComplateOrder(orderId)
                        retry++
                    } while (!isComplete && retry < 3)
                    walletViewModel.refreshAll()
                    ToastUtils.showToast("支付成功")
                    dismissDialog(loadingDialog)
                }
            } else {
                lifecycleScope.launch {
                    // Without an order id there is nothing to poll, so a single fixed wait runs
                    // before the refresh.
                    delay(2000)
                    walletViewModel.refreshAll()
                    ToastUtils.showToast("支付成功")
                    dismissDialog(loadingDialog)
                }
            }
        } else {
            ToastUtils.showToast(this@MyWalletActivity, "支付失败")
        }
    }
}
