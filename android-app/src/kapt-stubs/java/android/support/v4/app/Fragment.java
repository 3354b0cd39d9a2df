package android.support.v4.app;

/**
 * Stand-in for kapt only: arouter-compiler 1.5.2 looks this type up unconditionally (under Gradle, Jetifier
 * renamed it). It is on kapt's source path alone and never compiled into the app.
 */
public class Fragment {
}
