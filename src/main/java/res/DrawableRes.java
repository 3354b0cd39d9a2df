/*
 * Fixed drawable ids for the playback pause and play icons.
 */
package res;

/**
 * Drawable resource ids.
 */
public final class DrawableRes {
    public static final int playback_pause_icon = 0x7f08034e;
    public static final int playback_play_icon = 0x7f08034f;
}
