/*
 * Fixed drawable ids for the push-live prepare screen's mute and unmute icons.
 */
package resource;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    public static final int fragment_push_live_prepare_icon_mute = 0x7f0801a2;
    public static final int fragment_push_live_prepare_icon_unmute = 0x7f0801a5;
}
