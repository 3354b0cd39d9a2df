/*
 * Reports whether the system build.prop defines the EMUI version property, reading the file again
 * on each call and answering false when it cannot be read.
 */
package app.webbridge;

import java.io.IOException;

/** 华为EMUI识别 */
public class HuaweiEmuiDetector {

    /**
     * 判断系统是否是EMUI
     *
     * @return 是 {@code true}
     */
    public static boolean isEmui() {
        return hasAllProperties("ro.build.version.emui");
    }

    private static boolean hasAllProperties(String... properties) {
        try {
            final BuildProp buildProp = BuildProp.load();
            for (String property : properties) {
                // A key that is present with an empty value still counts; only a missing key
                // fails.
                if (buildProp.getProperty(property) == null) {
                    return false;
                }
            }
            return true;
        } catch (IOException ex) {
            return false;
        }
    }
}
