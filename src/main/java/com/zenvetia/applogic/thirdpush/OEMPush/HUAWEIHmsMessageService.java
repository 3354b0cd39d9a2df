/*
 * Receives Huawei HMS Push callbacks. Only onNewToken acts, storing the token in PushTokenReporter
 * and triggering a report. Every other callback just logs.
 */
package com.zenvetia.applogic.thirdpush.OEMPush;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import push.PushTokenReporter;

public class HUAWEIHmsMessageService extends HmsMessageService {

    private static final String TAG = HUAWEIHmsMessageService.class.getSimpleName();

    @Override
    public void onMessageDelivered(String msgId, Exception exception) {
        Log.i(TAG, "onMessageDelivered msgId=" + msgId);
    }

    @Override
    public void onMessageSent(String msgId) {
        Log.i(TAG, "onMessageSent msgId=" + msgId);
    }

    /**
     * 发送下行消息失败（例如网络问题），则回调该接口。
     */
    @Override
    public void onSendError(String msgId, Exception exception) {
        Log.i(TAG, "onSendError msgId=" + msgId);
    }

    /**
     * 当Token首次申请成功、变化时以及每次调用getToken(void)获取Token时，都会回调onNewToken()方法。
     */
    @Override
    public void onNewToken(String token) {
        Log.i(TAG, "onNewToken token=" + token);
        // setToken runs before report, so the report is made after the new token has been stored.
        // This path runs on the first token, on each change, and on every getToken call.
        PushTokenReporter.getInstance().setToken(token);
        PushTokenReporter.getInstance().report();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.i(TAG, "onMessageReceived message=" + message);
    }

    /**
     * 当需要向应用服务器发送Token时，如果获取Token时出现异常，将会回调该方法。
     */
    @Override
    public void onTokenError(Exception exception) {
        // Nothing is reported here, so PushTokenReporter keeps whatever token it already had.
        Log.i(TAG, "onTokenError exception=" + exception);
    }
}
