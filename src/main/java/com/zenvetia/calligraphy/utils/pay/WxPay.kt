package com.zenvetia.calligraphy.utils.pay

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvetia.calligraphy.base.AppConstants
import com.zenvetia.dailystudy.wxapi.WXPayEntryActivity

/**
 * 微信支付。Sends the prepaid order to WeChat; WeChat answers through WXPayEntryActivity, which
 * broadcasts the result to BasePayActivity and posts a PayResult. extData (an order number or a web
 * callback name) comes back with the answer.
 */
object WxPay {

    @JvmStatic
    @JvmOverloads
    fun pay(
        context: Context?,
        partnerId: String?,
        prepayId: String?,
        packageValue: String?,
        nonceStr: String?,
        timeStamp: String?,
        sign: String?,
        extData: String? = null
    ) {
        context ?: return
        val api = WXAPIFactory.createWXAPI(context, AppConstants.wxAppId)
        api.registerApp(AppConstants.wxAppId)
        val req = PayReq()
        req.appId = AppConstants.wxAppId
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = packageValue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        req.extData = extData
        if (!api.sendReq(req)) {
            // WeChat could not take the order (not installed, or refused the request): the payment
            // ends unpaid, reported on the same path as WeChat's own answer.
            val resp = PayResp()
            resp.errCode = BaseResp.ErrCode.ERR_COMM
            resp.extData = extData
            WXPayEntryActivity.handlePayResponse(context, resp)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun startPay(
        context: Context?,
        partnerId: String?,
        prepayId: String?,
        packageValue: String?,
        nonceStr: String?,
        timeStamp: String?,
        sign: String?,
        extData: String? = null
    ) = pay(context, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign, extData)
}
