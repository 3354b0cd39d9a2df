/*
 * Maps string names to int ids as compile-time constants, so referencing code holds the numbers
 * themselves and takes up a changed value only when rebuilt. Names are in alphabetical order and
 * values strictly increase along it, from 2131886412 to 2131887324. All of them lie above the
 * largest id in LayoutIds and below the smallest in StyleIds, so no string id equals a layout or
 * style id.
 */
package app.res3;

public final class StringIds {
    /**
     * The two al_ names take adjacent values 2131886412 and 2131886413, the lowest here.
     */
    public static final int al_click_link_class_begin = 2131886412;
    public static final int al_public_class_begin = 2131886413;
    public static final int complaint_input_hint = 2131886509;
    public static final int complaint_submit = 2131886510;
    public static final int complaint_tips = 2131886511;
    public static final int complaint_title = 2131886512;
    public static final int countdown_time_default = 2131886556;
    public static final int countdown_time_symbol = 2131886557;
    public static final int countdown_time_text = 2131886558;
    public static final int course_name = 2131886559;
    public static final int default_balance = 2131886595;
    public static final int dialog_advertise_add_teacher_wxcode = 2131886606;
    public static final int dialog_ask_add_distribution_string_ask = 2131886607;
    /**
     * The no and yes strings for the same dialog sit on consecutive values 2131886615 and
     * 2131886616, no first by alphabetical order.
     */
    public static final int dialog_push_live_play_detail_no = 2131886615;
    public static final int dialog_push_live_play_detail_yes = 2131886616;
    public static final int follow_text = 2131886680;
    public static final int gift_list_dialog_title = 2131886719;
    public static final int give_gift_button_text = 2131886720;
    public static final int give_gift_dialog_recharge = 2131886721;
    public static final int give_gift_dialog_recharge_link = 2131886722;
    public static final int give_gift_dialog_recharge_tips = 2131886723;
    public static final int launch_page_skip = 2131886856;
    public static final int live_im_gift_guide = 2131886868;
    /**
     * The live_play_ names fill 2131886869 to 2131886888 without gaps, twenty values, and
     * live_preview, live_preview_single and live_reserve carry on to 2131886891.
     */
    public static final int live_play_apply_conversation = 2131886869;
    public static final int live_play_buy_now = 2131886870;
    public static final int live_play_cancel_conversation = 2131886871;
    public static final int live_play_clear_screen = 2131886872;
    public static final int live_play_complaint = 2131886873;
    public static final int live_play_exit_clear_screen = 2131886874;
    public static final int live_play_more = 2131886875;
    public static final int live_play_over = 2131886876;
    public static final int live_play_over_recommed = 2131886877;
    public static final int live_play_over_recommed_video_go = 2131886878;
    public static final int live_play_preview_playback = 2131886879;
    public static final int live_play_preview_title = 2131886880;
    public static final int live_play_product_list = 2131886881;
    public static final int live_play_rmb = 2131886882;
    public static final int live_play_send = 2131886883;
    public static final int live_play_send_message_hint = 2131886884;
    public static final int live_play_share = 2131886885;
    public static final int live_play_share_timeline = 2131886886;
    public static final int live_play_share_wx = 2131886887;
    public static final int live_play_wait_conversation = 2131886888;
    public static final int live_preview = 2131886889;
    public static final int live_preview_single = 2131886890;
    public static final int live_reserve = 2131886891;
    /**
     * Between live_reserve and mine_vip_content_text the values jump from 2131886891 to
     * 2131887007, so an id cannot be inferred from its neighbours.
     */
    public static final int mine_vip_content_text = 2131887007;
    public static final int mine_vip_no_content_text = 2131887008;
    public static final int person_activity_login_out = 2131887118;
    public static final int playback_progress = 2131887148;
    public static final int playback_text = 2131887149;
    public static final int playback_wonderful_video = 2131887150;
    public static final int please_select = 2131887151;
    /**
     * reserve and reserve_complete hold adjacent values 2131887212 and 2131887213, while
     * live_reserve sorts under live_ at 2131886891.
     */
    public static final int reserve = 2131887212;
    public static final int reserve_complete = 2131887213;
    public static final int room_name = 2131887238;
    public static final int send_gift_text = 2131887270;
    /**
     * Largest value in the class, 2131887324.
     */
    public static final int station_center = 2131887324;
}
