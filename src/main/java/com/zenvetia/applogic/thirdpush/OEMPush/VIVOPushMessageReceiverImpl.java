/*
 * Receives vivo push callbacks and keeps the "ext" parameter of the last clicked notification in a
 * static field until takePendingExtra reads it. Registration IDs are only logged.
 */
package com.zenvetia.applogic.thirdpush.OEMPush;

import android.content.Context;
import android.util.Log;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    private static final String TAG = VIVOPushMessageReceiverImpl.class.getSimpleName();
    private static String pendingExtra = "";

    /**
     * Read-and-clear: returns the stored extra and resets it to "", so each click is consumed once
     * and a second call returns "".
     */
    public static String takePendingExtra() {
        String str = pendingExtra;
        pendingExtra = "";
        return str;
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        Log.i(TAG, "onReceiveRegId = " + s);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        Log.i(TAG, "onNotificationMessageClicked upsNotificationMessage " + upsNotificationMessage.toString());
        // A later click overwrites an unread value, so only the most recent notification's extra
        // is kept.
        pendingExtra = (String) upsNotificationMessage.getParams().get("ext");
    }

}
