/*
 * Handles Xiaomi Mi Push callbacks. A registration result saves the reg ID from a successful
 * "register" command and hands it to PushTokenReporter. A notification click with a non-empty
 * "ext" extra opens HomeActivity carrying that value. Pass-through, arrival and other command
 * results are ignored.
 */
package com.zenvetia.applogic.thirdpush.OEMPush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zenvetia.applogic.home.HomeActivity;
import com.zenvetia.calligraphy.base.AppContext;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import push.PushTokenReporter;

import java.util.List;

public class XiaomiMsgReceiver extends PushMessageReceiver {

    private static final String TAG = XiaomiMsgReceiver.class.getSimpleName();

    private String regId;

    @Override
    public void onReceiveRegisterResult(Context paramContext, MiPushCommandMessage paramMiPushCommandMessage) {
        Log.i(TAG, "onReceiveRegisterResult is called. " + paramMiPushCommandMessage.toString());
        String command = paramMiPushCommandMessage.getCommand();
        List<String> arguments = paramMiPushCommandMessage.getCommandArguments();
        // Uses the first command argument, which is the reg ID for a register command, or null
        // when the list is null or empty.
        String cmdArg = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        Log.i(TAG, "cmd: " + command + " | arg: " + cmdArg + " | result: " + paramMiPushCommandMessage.getResultCode() + " | reason: " + paramMiPushCommandMessage.getReason());

        if ("register".equals(command)) {
            // Only result code 0 updates regId. On failure the field keeps its previous value,
            // which is null on a fresh receiver instance.
            if (paramMiPushCommandMessage.getResultCode() == 0L) {
                regId = cmdArg;
            }
        }
        Log.i(TAG, "regId: " + regId);
        // Runs for every registration result, whatever the command or outcome, so a failed first
        // registration passes null to setToken.
        PushTokenReporter.getInstance().setToken(regId);
        PushTokenReporter.getInstance().report();
    }

    @Override
    public void onCommandResult(Context paramContext, MiPushCommandMessage paramMiPushCommandMessage) {
        super.onCommandResult(paramContext, paramMiPushCommandMessage);

    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Log.i(XiaomiMsgReceiver.class.getSimpleName(), "onNotificationMessageClicked miPushMessage " + miPushMessage.toString());
        final String ext = (String) miPushMessage.getExtra().get("ext");
        // TextUtils.isEmpty is true for both null and "", so clicks without an extra start
        // nothing.
        if (TextUtils.isEmpty(ext)) {
            return;
        }
        Intent intent = new Intent(AppContext.getInstance().getApplication(), HomeActivity.class);
        intent.putExtra("ext", ext);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().getApplication().startActivity(intent);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {

    }

}
