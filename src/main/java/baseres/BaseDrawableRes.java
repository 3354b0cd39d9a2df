package baseres;

/**
 * Drawable resource ids shared by the base screens.
 */
public final class BaseDrawableRes {
    public static final int icon_placeholder = 0x7f08022f;
}
