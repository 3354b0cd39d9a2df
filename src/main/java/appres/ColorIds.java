package appres;

/**
 * Color resource ids.
 */
public final class ColorIds {
    public static final int live_reserve_text_color_1 = 0x7f060330;
}
