// Stand-in for TUIKit's tuicore (not served): turns an IM error into the text shown to the user.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    /** The SDK's own description, with the code when there is none. */
    public static String convertIMError(int code, String msg) {
        return msg == null || msg.isEmpty() ? "error " + code : msg;
    }
}
