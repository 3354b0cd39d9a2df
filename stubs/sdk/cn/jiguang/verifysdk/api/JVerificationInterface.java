// Stand-in for JVerification (the operators' one-click sign-in service, not served and not reachable here): one-click
// login is never available, so the app takes its SMS-login path.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** The code the real SDK reports when the operator's one-click login cannot be used. */
    public static final int CODE_UNAVAILABLE = 6001;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** Opens no auth page: answers at once that one-click login is unavailable. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, "one-click login unavailable", "");
        }
    }

    public static void dismissLoginAuthActivity() {
    }
}
