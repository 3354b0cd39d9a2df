package app.res2;

/**
 * Color resource ids.
 */
public final class ColorIds {
    public static final int transparent = 0x7f060577;
}
