package appres;

/**
 * Drawable resource ids.
 */
public final class DrawableRes2 {
    public static final int adapter_push_live_linkmic_icon_vip = 0x7f08008e;
}
