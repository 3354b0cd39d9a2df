// Stand-in for Umeng's analytics SDK (sends device data to Umeng): keeps the user's privacy answer, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static volatile boolean policyGranted;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
