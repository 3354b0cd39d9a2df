/*
 * Runs one recharge as a suspending sequence: the view model creates a charge order from the
 * item's sub-brand and SKU ids. On success the order's payment fields go to WxPay.pay; otherwise
 * the response error is shown as a toast.
 */
package com.zenvetia.applogic.wallet

import com.zenvetia.applogic.player.entity.RechargeItemEntity
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.dismissDialog
import com.zenvetia.calligraphy.utils.pay.WxPay
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing

// Shows a loading dialog while the order is created, then starts payment with the returned data
suspend fun processRechargeCoroutine(
    activity: BaseActivity,
    myWalletViewModel: MyWalletViewModel,
    rechargeItemEntity: RechargeItemEntity
) {
    val focusDialog = CommonLoadingDialog.newInstance()
    focusDialog.showDialogIfNotShowing(activity.supportFragmentManager)
    // Both ids must be non-null; a missing one throws here.
    val respData = myWalletViewModel.createChargeOrder(
        rechargeItemEntity.subBrandId!!,
        rechargeItemEntity.productSkuId!!
    )
    if (respData.isSuccessDataNotNull()) {
        respData.data!!.apply {
            WxPay.pay(activity, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign, orderNo)
        }
    } else {
        ToastUtils2.show(respData.error)
    }
    // Reached on both the success and error branches.
    focusDialog.dismissDialog()
}
