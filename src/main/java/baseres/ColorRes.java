package baseres;

/**
 * Color resource ids shared by the base screens.
 */
public final class ColorRes {
    public static final int color_value_28272c = 0x7f0600c0;
    public static final int color_value_d0d0d4 = 0x7f06018c;
    public static final int color_value_e2e1e1 = 0x7f0601ad;
    public static final int color_value_f5f2f4 = 0x7f0601eb;
}
