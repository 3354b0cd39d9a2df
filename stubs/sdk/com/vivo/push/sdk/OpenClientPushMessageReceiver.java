// Stand-in for vivo's push SDK (not served): the receiver the push service broadcasts to; the intent carries a
// registration id ("reg_id") or a clicked notification ("notification", a UPSNotificationMessage).
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object notification = intent.getSerializableExtra("notification");
        if (notification instanceof UPSNotificationMessage) {
            onNotificationMessageClicked(context, (UPSNotificationMessage) notification);
        } else if (intent.hasExtra("reg_id")) {
            onReceiveRegId(context, intent.getStringExtra("reg_id"));
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
