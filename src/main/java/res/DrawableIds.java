/*
 * Fixed drawable ids for the station recommend dialog's selected and unselected action
 * backgrounds.
 */
package res;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    public static final int dialog_station_recommend_action_selected_bg = 0x7f08017f;
    public static final int dialog_station_recommend_action_unselected_bg = 0x7f080180;
}
