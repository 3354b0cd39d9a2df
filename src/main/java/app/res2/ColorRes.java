/*
 * Gives names to fixed int values through public static final fields, with no methods, instances
 * or mutable state. Most fields are set inline, which makes them compile-time constants that the
 * compiler copies into every class reading them. The six blank finals are set in the static block
 * instead, so readers fetch them from this class at run time, and the first such read triggers
 * class initialisation.
 */
package app.res2;

public final class ColorRes {
    // @formatter:off
    public static final int black                   = 0x7f060029;
    /**
     * All values share the prefix 0x7f06 and rise down the list, including the six blank finals
     * whose values sit in the static block, e.g. color_value_28272c at 0x7f0600c0 falls between
     * 0x7f0600b0 and 0x7f0600c6.
     */
    public static final int color_value_141414      = 0x7f0600a9;
    public static final int color_value_17181a      = 0x7f0600ab;
    public static final int color_value_1a1a1c      = 0x7f0600b0;
    public static final int color_value_28272c;
    public static final int color_value_30000000    = 0x7f0600c6;
    public static final int color_value_35000000    = 0x7f0600d1;
    public static final int color_value_40000000    = 0x7f0600e0;
    public static final int color_value_50000000    = 0x7f0600f7;
    public static final int color_value_60fffefe    = 0x7f06010b;
    public static final int color_value_7b5d3a      = 0x7f060121;
    public static final int color_value_8b8996      = 0x7f060132;
    public static final int color_value_999999      = 0x7f060148;
    public static final int color_value_adb1b9      = 0x7f060162;
    public static final int color_value_aeb2ba      = 0x7f060163;
    public static final int color_value_c3c3ca      = 0x7f06017b;
    public static final int color_value_d0d0d4;
    public static final int color_value_db3438      = 0x7f06019a;
    public static final int color_value_e2e1e1;
    public static final int color_value_e7e7e7      = 0x7f0601b8;
    public static final int color_value_f44044      = 0x7f0601e1;
    public static final int color_value_f5f2f4;
    public static final int color_value_f7c676      = 0x7f0601f3;
    public static final int color_value_fa4a0a      = 0x7f060203;
    public static final int color_value_fb540d      = 0x7f060209;
    public static final int color_value_fce0bb      = 0x7f060212;
    public static final int color_value_ff4c38      = 0x7f060234;
    public static final int header_smart_refresh_bcgcolor;
    public static final int header_smart_refresh_textcolor  = 0x7f060323;
    public static final int new_toast_bgcolor               = 0x7f060512;
    public static final int photo_preview_del_text          = 0x7f06051b;
    public static final int toast_icon_textcolor            = 0x7f060571;
    public static final int toast_text_textcolor            = 0x7f060572;
    public static final int toast_textcolor                 = 0x7f060573;
    public static final int transparent;
    public static final int white                           = 0x7f060582;
    // @formatter:on

    static {
        // Each blank final declared above must be assigned exactly once here, or compilation
        // fails; order inside the block is free since nothing in this class reads these fields
        // before it ends.
        color_value_28272c              = 0x7f0600c0;
        color_value_d0d0d4              = 0x7f06018c;
        color_value_e2e1e1              = 0x7f0601ad;
        color_value_f5f2f4              = 0x7f0601eb;
        header_smart_refresh_bcgcolor   = 0x7f060322;
        transparent                     = 0x7f060577;
    }
}
