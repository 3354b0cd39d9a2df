package resources;

/**
 * Drawable resource ids.
 *
 * Names with no fixed number take the one the resource table gives them, through R.
 */
public final class DrawableRes {
    public static final int coupon_red_bg = R.drawable.coupon_red_bg;
    public static final int coupon_white_bg = R.drawable.coupon_white_bg;
    public static final int my_course_live_normal = 0x7f080328;
    public static final int my_course_live_replay = 0x7f08032a;
}
