// Stand-in for TUIKit's tuicore (not served): shows a long toast on the main thread.
package com.tencent.qcloud.tuicore.util;

import android.widget.Toast;

import com.tencent.imsdk.base.ThreadUtils;
import com.tencent.qcloud.tuicore.TUIConfig;

public class ToastUtil {
    public static void toastLongMessage(final String message) {
        if (TUIConfig.getAppContext() == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> Toast.makeText(TUIConfig.getAppContext(), message, Toast.LENGTH_LONG).show());
    }
}
