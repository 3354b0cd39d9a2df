/*
 * Receives WeChat payment callbacks and turns each outcome into a success flag. It reports the
 * flag twice: as a PayResult on EventBus, and as a package-scoped broadcast that carries the flag
 * and any extData. The activity finishes after every callback.
 */
package com.zenvetia.dailystudy.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvetia.calligraphy.base.AppConstants;
import com.zenvetia.calligraphy.user.PayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.APP_ID);
        // super.onCreate has already run; handing the launching intent to the SDK makes it call
        // onResp on this object.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        StringBuilder sb = new StringBuilder();
        sb.append("BaseResp type:").append(baseResp.getType()).append("errCode:")
                .append(baseResp.errCode).append("errStr:").append(baseResp.errStr);
        // Only payment responses are handled, but the activity finishes for every type.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            handlePayResponse(this,baseResp);
        }

        finish();
    }

    /**
     * The result is false unless shown otherwise: only ERR_OK sets both the bundle flag and
     * PayResult to true. A null response, a cancel, a denial and any other code all report false.
     */
    public static void handlePayResponse(Context context, BaseResp baseResp) {
        Bundle msgData = new Bundle();
        PayResult payResult = new PayResult();
        payResult.setResult(false);
        if (null == baseResp) {
            msgData.putBoolean("bundleData",false);
        } else {
            int errCode = baseResp.errCode;
            switch (errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    msgData.putBoolean("bundleData",true);
                    payResult.setResult(true);
                    break;

                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    msgData.putBoolean("bundleData",false);
                    break;

                default:
                    msgData.putBoolean("bundleData",false);
                    break;
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("wx_pay : ").append(baseResp == null ? "" : baseResp.errCode);

        // extData is copied as bundleDataExt1 only for a PayResp with non-empty text, so receivers
        // must treat that extra as optional.
        if (baseResp instanceof PayResp) {
            String extData = ((PayResp) baseResp).extData;
            if (!TextUtils.isEmpty(extData)) {
                msgData.putString("bundleDataExt1",extData);
            }
        }
        // The EventBus event is posted before the broadcast is sent.
        EventBus.getDefault().post(payResult);

        Intent intent = new Intent("com.zenvetia.app.ACTION_PAY_RESULT");
        // setPackage confines the broadcast to this app's own receivers.
        intent.setPackage(context.getPackageName());
        intent.putExtras(msgData);
        context.sendBroadcast(intent);
    }
}
