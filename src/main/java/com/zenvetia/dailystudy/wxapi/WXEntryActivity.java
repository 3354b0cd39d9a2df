/*
 * Receives callbacks from the WeChat open SDK and routes them by response type: login,
 * subscription message, share and mini-program launch. Each callback is handled and the activity
 * then finishes, so it stays open only while a response is processed. A login success is
 * rebroadcast inside the app with its auth code. A confirmed subscription posts an event, returns
 * to the home screen and fetches an access token, then sends the subscription message and posts a
 * second event when that request answers. Share results become toasts, deferred until the app is
 * resumed when a helper asks for that.
 */
package com.zenvetia.dailystudy.wxapi;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.zenvetia.calligraphy.base.AppConstants;
import com.zenvetia.calligraphy.utils.AndroidUtils;
import com.zenvetia.calligraphy.utils.ToastUtils2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import callback.StringCallback;

import events.WeChatEvent;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import network.JsonCallback;

import app.resources.StringRes;

import mobile.request.RequestFactory;

/**
 * Registered as the SDK's event handler: handleIntent calls onReq or onResp on this object.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String LOG_TAG = WXEntryActivity.class.getSimpleName();
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The API is created and the launching intent is handed to the SDK before super.onCreate.
        // The final false argument turns off the SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.APP_ID, false);
        wxApi.handleIntent(getIntent(), this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery before the SDK parses it, for
        // an instance that is reused rather than recreated.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    //微信请求 此处不做任何处理
    @Override
    public void onReq(BaseReq baseReq) {
    }

    //微信返回
    @Override
    public void onResp(BaseResp baseResp) {
        // Handling runs before finish, so this context is still live for the toasts and broadcasts
        // the handlers issue.
        handleResponse(this, baseResp);
        finish();
    }


    /**
     * Public and static so a response can be routed with any Context, not only from this activity.
     * Response types outside the four cases are ignored.
     */
    public static void handleResponse(Context context, BaseResp baseResp) {
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                handleLoginResult(context, baseResp);
                break;

            case ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE:
                handleSubscribeResult(context, baseResp);
                break;

            // 分享回调
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // The helper decides whether the share result should wait. If so, the result is
                // queued to run once the lifecycle reaches RESUMED; otherwise it is handled at
                // once.
                if (AndroidUtils.shouldDeferUntilResumed(context, 30)) {
                    AndroidUtils.runWhenState(Lifecycle.State.RESUMED, () -> handleShareResultWhenResumed(context, baseResp));
                } else {
                    handleShareResult(context, baseResp);
                }
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                // The cast holds because the type is COMMAND_LAUNCH_WX_MINIPROGRAM. extMsg is
                // logged and shown as returned, and String.valueOf turns a null into "null" for
                // the log.
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                String extMsg = launchMiniProResp.extMsg;
                Log.e(LOG_TAG, String.valueOf(extMsg));
                ToastUtils2.showToastText(context, extMsg);
                break;
        }
    }

    private static void handleShareResultWhenResumed(Context context, BaseResp baseResp) {
        handleShareResult(context, baseResp);
    }

    /**
     * Only ERR_OK has an effect: the auth code from SendAuth.Resp is broadcast under the extra
     * bundleData. Every other code just selects a label.
     */
    private static void handleLoginResult(Context context, BaseResp baseResp) {
        if (null == baseResp)
            return;
        int errCode = baseResp.errCode;
        String tempLoginErrCode = "";

        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK:    //登录成功
                tempLoginErrCode = "errcode_success";
                String code = ((SendAuth.Resp) baseResp).code;
                // setPackage limits delivery to this app's own receivers, so the auth code is not
                // broadcast to other packages.
                Intent intent = new Intent("com.freestudy.app.ACTION_WE_CHAT_LOGIN");
                intent.setPackage(context.getPackageName());
                intent.putExtra("bundleData", code);
                context.sendBroadcast(intent);
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:   //取消登录
                tempLoginErrCode = "errcode_cancel";
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:   //用户拒绝登录
                tempLoginErrCode = "errcode_denied";
                break;

            case BaseResp.ErrCode.ERR_COMM:  //一般错误
                tempLoginErrCode = "errcode_comm";
                break;

            case BaseResp.ErrCode.ERR_BAN: //签名错误
                tempLoginErrCode = "errcode_ban";
                break;

            case BaseResp.ErrCode.ERR_UNSUPPORT:  //微信版本不支持
                tempLoginErrCode = "errcode_unsupport";
                break;

            case BaseResp.ErrCode.ERR_SENT_FAILED:   //发送失败
                tempLoginErrCode = "errcode_failed";
                break;

            default:
                tempLoginErrCode = "errcode_unknown";
                break;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("loginErrCode").append(" : ").append(tempLoginErrCode);

        if (!"errcode_success".equals(tempLoginErrCode)) {
            sb.setLength(0);
            sb.append("shareErrCode").append("() ").append("shareErrCode: ").append(tempLoginErrCode);
        }
    }

    /**
     * Package-private step reached once a token has been obtained; it forwards the open id and
     * token to sendSubscribeMessage.
     */
    static void onAccessTokenReceived(String openId, String accessToken) {
        sendSubscribeMessage(openId, accessToken);
    }

    private static void sendSubscribeMessage(String openId, String accessToken) {
        // Posts the open id, the access token, the configured template id and a fixed scene value
        // to the subscribe endpoint. Any parsed response posts WeChatEvent(true) without reading
        // its content, and errors go only to JsonCallback's default handling.
        RequestFactory.getNewJsonRequest()
                .url(AppConstants.SUBSCRIBE_MESSAGE_URL)
                .putString("openId", openId)
                .putString("accessToken", accessToken)
                .putString("templateId", AppConstants.SUBSCRIBE_TEMPLATE_ID)
                .putInt("scene", 8000).build()
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(JSONObject response, int id) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new WeChatEvent(true));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    //分享回调
    private static void handleShareResult(Context context, BaseResp baseResp) {
        // A null response returns before any toast. ERR_OK and ERR_USER_CANCEL each have their own
        // message, and every other code, including unknown ones, shows the same failure text.
        String tempShareErrCode = "";
        if (null == baseResp)
            return;
        int errCode = baseResp.errCode;
        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK:    //分享成功
                tempShareErrCode = "errcode_success";
                ToastUtils2.showToastMessage(context.getString(StringRes.usercenter_share_sucess));
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:   //取消分享
                tempShareErrCode = "errcode_cancel";
                ToastUtils2.showToastMessage(context.getString(StringRes.user_center_cancel_share));
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:   //用户拒绝应用授权
                tempShareErrCode = "errcode_denied";
                ToastUtils2.showToastMessage(context.getString(StringRes.usercenter_share_fiale));
                break;
            case BaseResp.ErrCode.ERR_COMM:  //一般错误
                tempShareErrCode = "errcode_comm";
                ToastUtils2.showToastMessage(context.getString(StringRes.usercenter_share_fiale));
                break;

            case BaseResp.ErrCode.ERR_BAN: //签名错误
                tempShareErrCode = "errcode_ban";
                ToastUtils2.showToastMessage(context.getString(StringRes.usercenter_share_fiale));
                break;

            case BaseResp.ErrCode.ERR_UNSUPPORT:  //微信版本不支持
                tempShareErrCode = "errcode_unsupport";
                ToastUtils2.showToastMessage(context.getString(StringRes.usercenter_share_fiale));
                break;

            case BaseResp.ErrCode.ERR_SENT_FAILED:   //发送失败
                tempShareErrCode = "errcode_failed";
                ToastUtils2.showToastMessage(context.getString(StringRes.usercenter_share_fiale));
                break;

            default:
                tempShareErrCode = "errcode_unknown";
                ToastUtils2.showToastMessage(context.getString(StringRes.usercenter_share_fiale));
                break;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("shareErrCode").append(" : ").append(tempShareErrCode);
        if (!"errcode_success".equals(tempShareErrCode)) {
            sb.setLength(0);
            sb.append("shareErrCode").append("() ").append("shareErrCode: ").append(tempShareErrCode);
        }
    }

    /**
     * A null response returns at once. Otherwise the cast relies on the type being
     * COMMAND_SUBSCRIBE_MESSAGE, which handleResponse ensures.
     */
    private static void handleSubscribeResult(Context context, BaseResp baseResp) {
        if (null == baseResp)
            return;

        SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) baseResp;
        String action = subscribeMsgResp.action;
        String openId = subscribeMsgResp.openId;
        int scene = subscribeMsgResp.scene;
        String reserved = subscribeMsgResp.reserved;
        String templateID = subscribeMsgResp.templateID;
        dropLog(action, openId, scene, reserved, templateID);


        // "confirm" posts WeChatEvent(false), goes home and then starts the token request for the
        // returned openId; "cancel" only goes home; any other action does nothing. The token
        // request completes later, so the home navigation is issued before the WeChatEvent(true)
        // from sendSubscribeMessage can arrive.
        switch (action) {
            case "confirm":
                org.greenrobot.eventbus.EventBus.getDefault().post(new WeChatEvent(false));
                navigateToHome();
                requestAccessToken(context, openId);

                break;

            case "cancel":
                navigateToHome();
                break;
        }
    }

    /**
     * navigation() is called with no context, so the start can come from a non-activity context,
     * which Android allows only with FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP removes any activities
     * above an existing home instance in that task.
     */
    private static void navigateToHome() {
        ARouter.getInstance().build("/app/homeactivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }

    /**
     * The open id is kept in the final local appId so the callback can pass it on to
     * onAccessTokenReceived. The request itself sends the configured app id and secret with the
     * client_credential grant.
     */
    private static void requestAccessToken(final Context context, String openId) {
        final String appId = openId;
        String url = "https://api.weixin.qq.com/cgi-bin/token?";
        RequestFactory.getNewStringRequest()
                .url(url)
                .addParam("grant_type", "client_credential")
                .addParam("appid", AppConstants.APP_ID)
                .addParam("secret", AppConstants.APP_SECRET)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // getString throws when a key is missing, so a body without access_token
                        // falls into the catch, which reads errcode and errmsg instead. If those
                        // are also missing, only a stack trace is printed, and nothing reaches
                        // onAccessTokenReceived.
                        try {
                            JSONObject json = new JSONObject(response);
                            String accessToken = json.getString("access_token");
                            String expiresIn = json.getString("expires_in");
                            onAccessTokenReceived(appId, accessToken);
                        } catch (JSONException exp) {
                            try {
                                JSONObject json = new JSONObject(response);
                                String errcode = json.getString("errcode");
                                String errmsg = json.getString("errmsg");
                                final String msg = "getTokenFromWX() errcode:" + errcode +
                                        " ,errmsg:" + errmsg;
                                ToastUtils2.showToastText(context, msg);
                            } catch (JSONException expErr) {
                                expErr.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows the exception message and ends the chain
                        // before any subscribe message is sent.
                        ToastUtils2.showToastText(context, "getTokenFromWX() error:" + e.getMessage());
                    }
                });
    }

    private static void dropLog(String action, String openId, int scene, String reserved, String templateID) {
        StringBuilder sb = new StringBuilder();
        sb.append("action:").append(action).
                append("\nopenId: ").append(openId).
                append("\nscene:").append(scene).
                append("\nreserved:").append(reserved).
                append("\ntemplateID:").append(templateID);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
