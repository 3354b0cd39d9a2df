// Stand-in for Bugly's crash reporting (native crash capture, uploads to Bugly): keeps the user id, uploads nothing.
package com.tencent.bugly.crashreport;

public class CrashReport {
    private static volatile String userId;

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
