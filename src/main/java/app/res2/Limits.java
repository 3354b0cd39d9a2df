/*
 * Two int limits, 3 and 15, set at class initialisation.
 */
package app.res2;

public class Limits {
    public static final int retryCount;
    public static final int timeoutSeconds;

    static {
        retryCount = 3;
        timeoutSeconds = 15;
    }
}
