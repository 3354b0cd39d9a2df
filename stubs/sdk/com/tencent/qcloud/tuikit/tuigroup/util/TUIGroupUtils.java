// Stand-in for TUIKit's tuigroup (not served): hands a result or an error to a kit callback that may be null.
package com.tencent.qcloud.tuikit.tuigroup.util;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

public class TUIGroupUtils {
    private static final String MODULE = "TUIGroup";

    public static <T> void callbackOnSuccess(IUIKitCallback<T> callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static <T> void callbackOnError(IUIKitCallback<T> callback, int code, String desc) {
        if (callback != null) {
            callback.onError(MODULE, code, desc);
        }
    }
}
