package app.resources;

/**
 * Color resource ids of the mall and account screens.
 *
 * Names with no fixed number take the one the resource table gives them, through R.
 */
public final class ColorRes {
    public static final int color_value_1f81d2 = R.color.color_value_1f81d2;
    public static final int color_value_333333 = R.color.color_value_333333;
    public static final int color_value_777777 = R.color.color_value_777777;
    public static final int color_value_888888 = R.color.color_value_888888;
    public static final int color_value_999999 = 0x7f060148;
    public static final int color_value_b8bbbf = R.color.color_value_b8bbbf;
    public static final int color_value_c3c3ca = 0x7f06017b;
    public static final int color_value_cccccc = R.color.color_value_cccccc;
    public static final int color_value_ce0000 = R.color.color_value_ce0000;
    public static final int color_value_f3f3f3 = R.color.color_value_f3f3f3;
    public static final int color_value_ff7767 = R.color.color_value_ff7767;
    public static final int coupon_date_use_textcolor = R.color.coupon_date_use_textcolor;
    public static final int speification_selected_item = R.color.speification_selected_item;
    public static final int transparent = 0x7f060577;
}
