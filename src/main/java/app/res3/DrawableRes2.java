/*
 * Maps drawable names to int ids, one public static final int per entry; the class declares no
 * methods and holds no mutable state. Entries are declared in name order and their values rise
 * with it, but with gaps, so an id cannot be found by counting fields. Every value is distinct, so
 * any of them can serve together as case labels in one switch. Being constant expressions, they
 * are copied by javac into each class that reads them, so a changed value reaches a reader only
 * once that reader is recompiled.
 */
package app.res3;

/**
 * 可绘制资源 (Drawable)
 */
public final class DrawableRes2 {

    /**
     * Opens a run of eight ids one apart that ends at activity_income_detail_content_bg, seven
     * above this one; the entry after that run jumps by 14.
     */
    public static final int activity_distribution_market_icon_arrow = 2131230811;

    public static final int activity_distribution_market_icon_search = 2131230812;

    public static final int activity_distribution_search_bcg_input = 2131230813;

    public static final int activity_distribution_search_icon_clear = 2131230814;

    public static final int activity_distribution_search_icon_glass = 2131230815;

    public static final int activity_distribution_search_input_icon_clear = 2131230816;

    public static final int activity_income_detail_bgg = 2131230817;

    public static final int activity_income_detail_content_bg = 2131230818;

    /**
     * After the jump of 14, the three activity_push_live_result entries run 2131230832 to
     * 2131230834, so a name group need not follow the group before it by one.
     */
    public static final int activity_push_live_result_bcg_data = 2131230832;

    public static final int activity_push_live_result_bcg_station_owner = 2131230833;

    public static final int activity_push_live_result_icon_back = 2131230834;

    /**
     * One above activity_push_live_result_icon_back would be 2131230835, but this id is
     * 2131230836, so even adjacent names can skip a value.
     */
    public static final int activity_topic_detail_drawable_share = 2131230836;

    public static final int activity_web_background_progressbar = 2131230837;

    /**
     * Opens a run of eight consecutive ids through adapter_distribution_search_input_bcg at
     * 2131230849; the button_start and button_stop entries inside it are one apart at 2131230845
     * and 2131230846.
     */
    public static final int adapter_distribution_bcg = 2131230843;

    public static final int adapter_distribution_bcg_button = 2131230844;

    public static final int adapter_distribution_bcg_button_start = 2131230845;

    public static final int adapter_distribution_bcg_button_stop = 2131230846;

    public static final int adapter_distribution_bcg_detail = 2131230847;

    public static final int adapter_distribution_bcg_expire_cover = 2131230848;

    public static final int adapter_distribution_search_input_bcg = 2131230849;

    /**
     * The six adapter_home_discovery_tab entries run one apart, 2131230850 to 2131230855;
     * icon_praised and icon_unpraise are two apart at 2131230852 and 2131230854, with icon_see
     * between them, so neither is the other plus one.
     */
    public static final int adapter_home_discovery_tab_bcg_avatar = 2131230850;

    public static final int adapter_home_discovery_tab_bcg_ing = 2131230851;

    public static final int adapter_home_discovery_tab_icon_praised = 2131230852;

    public static final int adapter_home_discovery_tab_icon_see = 2131230853;

    public static final int adapter_home_discovery_tab_icon_unpraise = 2131230854;

    public static final int adapter_home_discovery_tab_icon_video = 2131230855;

    /**
     * From here eight ids run one apart to adapter_push_live_sku_bcg_selected at 2131230866; the
     * blue, gray and red button entries take 2131230859, 2131230860 and 2131230861.
     */
    public static final int adapter_push_live_linkmic_bcg_blue_button = 2131230859;

    public static final int adapter_push_live_linkmic_bcg_gray_button = 2131230860;

    public static final int adapter_push_live_linkmic_bcg_red_button = 2131230861;

    public static final int adapter_push_live_linkmic_icon_vip = 2131230862;

    public static final int adapter_push_live_play_list_bcg_label = 2131230863;

    public static final int adapter_push_live_play_list_icon_time = 2131230864;

    public static final int adapter_push_live_sku_bcg_not_select = 2131230865;

    public static final int adapter_push_live_sku_bcg_selected = 2131230866;

    /**
     * References must use these adpater_ names exactly as declared; the eight ids run one apart
     * from 2131230871 to 2131230878, then a gap of nine leads to apply_conversation_bg.
     */
    public static final int adpater_push_live_play_detail_bcg_delete = 2131230871;

    public static final int adpater_push_live_play_detail_bcg_see = 2131230872;

    public static final int adpater_push_live_play_detail_bcg_share = 2131230873;

    public static final int adpater_push_live_play_list_bcg_delete = 2131230874;

    public static final int adpater_push_live_play_list_bcg_see = 2131230875;

    public static final int adpater_push_live_play_list_bcg_share = 2131230876;

    public static final int adpater_push_live_play_list_icon_arrow = 2131230877;

    public static final int adpater_push_live_play_list_icon_onlive = 2131230878;

    /**
     * Four ids one apart, 2131230887 to 2131230890; apply_statio_master_ and apply_station_master_
     * are separate prefixes, and statio_ sorts first because the underscore ranks below n.
     */
    public static final int apply_conversation_bg = 2131230887;

    public static final int apply_statio_master_phone_btn = 2131230888;

    public static final int apply_statio_master_save_btn = 2131230889;

    public static final int apply_station_master_title_bg = 2131230890;

    public static final int back_white = 2131230896;

    public static final int barrage_content_bg = 2131230898;

    /**
     * From here ids spread out: cancel_conversation_btn_bg, change_course_dialog_bg and clock are
     * 4 and then 27 apart.
     */
    public static final int cancel_conversation_btn_bg = 2131230937;

    public static final int change_course_dialog_bg = 2131230941;

    public static final int clock = 2131230968;

    /**
     * The four complaint entries run one apart from complaint_check at 2131230982 through
     * complaint_select at 2131230985.
     */
    public static final int complaint_check = 2131230982;

    public static final int complaint_edit_text_bg = 2131230983;

    public static final int complaint_normal = 2131230984;

    public static final int complaint_select = 2131230985;

    /**
     * dialog_advertise_add_teacher_wx_bcg_qr is one above this id, but the close icon is two above
     * it at 2131231051, and no field here holds 2131231050.
     */
    public static final int dialog_advertise_add_teacher_wx_bcg = 2131231048;

    public static final int dialog_advertise_add_teacher_wx_bcg_qr = 2131231049;

    public static final int dialog_advertise_add_teacher_wx_icon_close = 2131231051;

    /**
     * The dialog_ask_add_distribution trio runs 2131231053 to 2131231055, with the cancel and ok
     * entries one and two above this base.
     */
    public static final int dialog_ask_add_distribution_bcg = 2131231053;

    public static final int dialog_ask_add_distribution_bcg_cancel = 2131231054;

    public static final int dialog_ask_add_distribution_bcg_ok = 2131231055;

    /**
     * Opens a run of twenty ids one apart that ends at dialog_rakinng_line1_bg, 19 above this one
     * at 2131231096.
     */
    public static final int dialog_push_live_goods_icon_close = 2131231077;

    public static final int dialog_push_live_more_bcg = 2131231078;

    /**
     * Each off entry is one below its on entry: link_mic_off 2131231079 and link_mic_on
     * 2131231080, mic_off 2131231081 and mic_on 2131231082.
     */
    public static final int dialog_push_live_more_icon_link_mic_off = 2131231079;

    public static final int dialog_push_live_more_icon_link_mic_on = 2131231080;

    public static final int dialog_push_live_more_icon_mic_off = 2131231081;

    public static final int dialog_push_live_more_icon_mic_on = 2131231082;

    public static final int dialog_push_live_play_detail_bcg = 2131231083;

    public static final int dialog_push_live_play_detail_bcg_cancel = 2131231084;

    public static final int dialog_push_live_play_detail_bcg_start = 2131231085;

    public static final int dialog_push_live_play_detail_bcg_time = 2131231086;

    public static final int dialog_push_live_play_list_bcg = 2131231087;

    public static final int dialog_push_live_setting_bcg_immediate = 2131231088;

    public static final int dialog_push_live_setting_bcg_reserve = 2131231089;

    public static final int dialog_push_live_setting_content_icon_add = 2131231090;

    public static final int dialog_push_live_setting_content_icon_arrow = 2131231091;

    /**
     * Among the setting content icons, notselect at 2131231092 and selected at 2131231095 are
     * three apart, with off and on one apart between them, so selected is not notselect plus one.
     */
    public static final int dialog_push_live_setting_content_icon_notselect = 2131231092;

    public static final int dialog_push_live_setting_content_icon_off = 2131231093;

    public static final int dialog_push_live_setting_content_icon_on = 2131231094;

    public static final int dialog_push_live_setting_content_icon_selected = 2131231095;

    public static final int dialog_rakinng_line1_bg = 2131231096;

    /**
     * The selected and unselected action backgrounds are one apart, and the four entries through
     * dialog_top_white_radius20_bg run 2131231103 to 2131231106, seven above
     * dialog_rakinng_line1_bg.
     */
    public static final int dialog_station_recommend_action_selected_bg = 2131231103;

    public static final int dialog_station_recommend_action_unselected_bg = 2131231104;

    public static final int dialog_station_recommend_list_icon_close = 2131231105;

    public static final int dialog_top_white_radius20_bg = 2131231106;

    /**
     * Opens a run of nineteen ids one apart, from first_recharge to
     * fragment_push_live_prepare_icon_unmute at 2131231141.
     */
    public static final int first_recharge = 2131231123;

    public static final int first_top_up_dialog_close_btn = 2131231124;

    public static final int first_top_up_dialogg_bg = 2131231125;

    public static final int first_top_up_diaog_btn = 2131231126;

    public static final int first_top_up_item_bg = 2131231127;

    public static final int first_top_up_item_num_bg = 2131231128;

    public static final int fragment_home_discovery_bcg_indicator = 2131231129;

    public static final int fragment_hot_lives_bcg_indicator = 2131231130;

    public static final int fragment_hot_lives_bcg_login = 2131231131;

    public static final int fragment_push_live_prepare_bcg_start = 2131231132;

    public static final int fragment_push_live_prepare_bcg_user = 2131231133;

    public static final int fragment_push_live_prepare_icon_close = 2131231134;

    public static final int fragment_push_live_prepare_icon_edit = 2131231135;

    public static final int fragment_push_live_prepare_icon_goods = 2131231136;

    public static final int fragment_push_live_prepare_icon_list = 2131231137;

    /**
     * icon_mute at 2131231138 and icon_unmute at 2131231141 are three apart, with playlist_bubble
     * and reverse between them, so a mute toggle has to name both fields rather than derive one
     * from the other.
     */
    public static final int fragment_push_live_prepare_icon_mute = 2131231138;

    public static final int fragment_push_live_prepare_icon_playlist_bubble = 2131231139;

    public static final int fragment_push_live_prepare_icon_reverse = 2131231140;

    public static final int fragment_push_live_prepare_icon_unmute = 2131231141;

    /**
     * The gift entries from here through give_gift_button_bg run one apart, 2131231147 to
     * 2131231156, after a gap of six from the entry above.
     */
    public static final int gift_count_bg = 2131231147;

    public static final int gift_dialog_bottom_shadow = 2131231148;

    public static final int gift_dialog_money_bg = 2131231149;

    public static final int gift_dialog_recharge_bg = 2131231150;

    public static final int gift_item_bg = 2131231151;

    public static final int gift_list_dialog_head_banner = 2131231152;

    public static final int gift_list_dialog_left_star = 2131231153;

    public static final int gift_list_dialog_right_star = 2131231154;

    public static final int gift_tag_bg = 2131231155;

    public static final int give_gift_button_bg = 2131231156;

    /**
     * The two placeholders are four apart, 2131231164 and 2131231168, and no field here holds the
     * values between.
     */
    public static final int group_icon_placeholder = 2131231164;

    public static final int group_public_icon_placeholder = 2131231168;

    /**
     * Opens a run of eighteen hstation ids one apart, ending at hstation_select_bg at 2131231192.
     */
    public static final int hstation_feature_activities_img = 2131231175;

    public static final int hstation_feature_home_img = 2131231176;

    public static final int hstation_feature_like_img = 2131231177;

    public static final int hstation_feature_share_img = 2131231178;

    public static final int hstation_focus_all_img = 2131231179;

    public static final int hstation_group_bg = 2131231180;

    public static final int hstation_group_lock = 2131231181;

    public static final int hstation_group_unread_bg = 2131231182;

    public static final int hstation_item_info_bg = 2131231183;

    public static final int hstation_item_nostart_status_bg = 2131231184;

    public static final int hstation_item_play_bottom = 2131231185;

    public static final int hstation_item_play_status_bg = 2131231186;

    /**
     * hstation_livesteam_status_bg sorts before hstation_livestream_goto_btn because e ranks below
     * r after livest, so the status entry holds the lower id.
     */
    public static final int hstation_livesteam_status_bg = 2131231187;

    public static final int hstation_livestream_goto_btn = 2131231188;

    public static final int hstation_livestream_playback_img = 2131231189;

    public static final int hstation_more_setting_img = 2131231190;

    public static final int hstation_ower_level_gold = 2131231191;

    public static final int hstation_select_bg = 2131231192;

    /**
     * After the hstation run the gaps widen: icon_empty_list is 80 above hstation_select_bg, and
     * img is 18 above this one.
     */
    public static final int icon_empty_list = 2131231272;

    public static final int img = 2131231290;

    /**
     * Opens a run of fifteen ids one apart, through the include_push_live_onlive entries and the
     * income entries to income_withdraw_icon at 2131231317.
     */
    public static final int include_push_live_onlive_bcg_countdown = 2131231303;

    public static final int include_push_live_onlive_bcg_link_count = 2131231304;

    public static final int include_push_live_onlive_bcg_teacher = 2131231305;

    public static final int include_push_live_onlive_icon_camera_reverse = 2131231306;

    /**
     * icon_close and icon_close_link are adjacent, 2131231307 and 2131231308, because close sorts
     * just before close_link.
     */
    public static final int include_push_live_onlive_icon_close = 2131231307;

    public static final int include_push_live_onlive_icon_close_link = 2131231308;

    public static final int include_push_live_onlive_icon_more = 2131231309;

    public static final int include_push_live_onlive_icon_playlist = 2131231310;

    public static final int include_push_live_onlive_icon_share = 2131231311;

    public static final int include_push_live_onlive_icon_shop = 2131231312;

    public static final int include_push_live_onlive_icon_userlist = 2131231313;

    public static final int income_course_icon = 2131231314;

    public static final int income_detail_btnn_bg = 2131231315;

    public static final int income_detail_title_icon = 2131231316;

    public static final int income_withdraw_icon = 2131231317;

    /**
     * The three item_push_live_goods entries, down_link, index and up_link, run 2131231324 to
     * 2131231326, seven above income_withdraw_icon.
     */
    public static final int item_push_live_goods_bcg_down_link = 2131231324;

    public static final int item_push_live_goods_bcg_index = 2131231325;

    public static final int item_push_live_goods_bcg_up_link = 2131231326;

    /**
     * launching_bottom_ic and launching_top_ic are one apart, then learn_course_progress_bg skips
     * a value to 2131231351.
     */
    public static final int launching_bottom_ic = 2131231348;

    public static final int launching_top_ic = 2131231349;

    public static final int learn_course_progress_bg = 2131231351;

    public static final int learn_play_video_btn = 2131231352;

    /**
     * like0 through like5 hold six consecutive ids, so like0 plus n gives the like entry numbered
     * n for n from 0 to 5; for n of 3, 2131231354 plus 3 is 2131231357, the value of like3.
     */
    public static final int like0 = 2131231354;

    public static final int like1 = 2131231355;

    public static final int like2 = 2131231356;

    public static final int like3 = 2131231357;

    public static final int like4 = 2131231358;

    public static final int like5 = 2131231359;

    /**
     * live_count_down_time_bg is followed by a skip of one; the entries from
     * live_im_chat_item_gift_icon then run one apart to live_play_apply_conversation_online at
     * 2131231378.
     */
    public static final int live_count_down_time_bg = 2131231365;

    public static final int live_im_chat_item_gift_icon = 2131231367;

    public static final int live_im_chat_item_praise_icon = 2131231368;

    public static final int live_im_chat_item_share_icon = 2131231369;

    public static final int live_im_chat_item_vip_icon = 2131231370;

    public static final int live_im_chat_share_bg = 2131231371;

    public static final int live_im_enter_bg = 2131231372;

    public static final int live_im_enter_room_bg = 2131231373;

    public static final int live_im_vip_enter_room_bg = 2131231374;

    public static final int live_msg_item_bg = 2131231375;

    public static final int live_msg_item_welcome_bg = 2131231376;

    public static final int live_play_apply_conversation = 2131231377;

    public static final int live_play_apply_conversation_online = 2131231378;

    /**
     * Skips 2131231379; ids then run one apart to live_play_complaint at 2131231383, skip
     * 2131231384, and resume at live_play_edit_bg.
     */
    public static final int live_play_buy_now_btn_bg = 2131231380;

    public static final int live_play_clear_screen = 2131231381;

    public static final int live_play_close = 2131231382;

    public static final int live_play_complaint = 2131231383;

    public static final int live_play_edit_bg = 2131231385;

    public static final int live_play_follow_bg = 2131231386;

    public static final int live_play_gift = 2131231387;

    public static final int live_play_like = 2131231388;

    public static final int live_play_more = 2131231389;

    public static final int live_play_playback_icon = 2131231390;

    public static final int live_play_product_entrance_bg = 2131231391;

    public static final int live_play_product_icon = 2131231392;

    public static final int live_play_product_number_bg = 2131231393;

    public static final int live_play_share = 2131231394;

    /**
     * After a skip past 2131231395 and 2131231396, fourteen ids run one apart from here to
     * live_teacher_title_gold_icon at 2131231410.
     */
    public static final int live_play_teacher_info_bg = 2131231397;

    public static final int live_play_teacher_title_bg = 2131231398;

    public static final int live_play_vip = 2131231399;

    /**
     * The ranking text backgrounds run 2131231400 to 2131231402 and the ranking icons 2131231404
     * to 2131231406, with default_avatar between the trios, so live_ranking_icon_1 plus 2 gives
     * live_ranking_icon_3.
     */
    public static final int live_ranking_1_txt_bg = 2131231400;

    public static final int live_ranking_2_txt_bg = 2131231401;

    public static final int live_ranking_3_txt_bg = 2131231402;

    public static final int live_ranking_default_avatar = 2131231403;

    public static final int live_ranking_icon_1 = 2131231404;

    public static final int live_ranking_icon_2 = 2131231405;

    public static final int live_ranking_icon_3 = 2131231406;

    public static final int live_recharge_dialog_select_icon = 2131231407;

    public static final int live_recharge_dialog_vip = 2131231408;

    public static final int live_reserve_bg = 2131231409;

    public static final int live_teacher_title_gold_icon = 2131231410;

    /**
     * The two living_remind entries are one apart; login_red_btn_bg then jumps ten to 2131231423.
     */
    public static final int living_remind_close_btn = 2131231412;

    public static final int living_remind_layout_bg = 2131231413;

    public static final int login_red_btn_bg = 2131231423;

    /**
     * Opens a run of twenty-one ids one apart, ending at mine_user_vip_icon, 20 above this one.
     */
    public static final int mine_avatar_default = 2131231488;

    /**
     * The trailing underscore in each mine_feature name is part of the identifier and has to be
     * written with it.
     */
    public static final int mine_feature_course_order_icon_ = 2131231489;

    public static final int mine_feature_joint_group_icon_ = 2131231490;

    public static final int mine_feature_mall_order_icon_ = 2131231491;

    public static final int mine_feature_vip_course_icon_ = 2131231492;

    public static final int mine_fragment_edit_btn_bg = 2131231493;

    /**
     * The three title backgrounds are one apart, so mine_fragment_title_bg1 plus 2 gives
     * mine_fragment_title_bg3, 2131231496.
     */
    public static final int mine_fragment_title_bg1 = 2131231494;

    public static final int mine_fragment_title_bg2 = 2131231495;

    public static final int mine_fragment_title_bg3 = 2131231496;

    public static final int mine_fragment_vip_bg = 2131231497;

    public static final int mine_fragment_vip_btn_bg = 2131231498;

    public static final int mine_tools_about_icon = 2131231499;

    public static final int mine_tools_feedback_icon = 2131231500;

    public static final int mine_tools_fx_platform = 2131231501;

    public static final int mine_tools_live_icon = 2131231502;

    public static final int mine_tools_manager_income = 2131231503;

    public static final int mine_tools_message_icon = 2131231504;

    public static final int mine_tools_setting_icon = 2131231505;

    public static final int mine_tools_to_applied_for_icon = 2131231506;

    public static final int mine_tools_wallet = 2131231507;

    public static final int mine_user_vip_icon = 2131231508;

    /**
     * The twelve my_course ids run one apart, 2131231521 to 2131231532; the layotu entries come
     * before the layout entries because t ranks below u.
     */
    public static final int my_course_bottom_layotu_bg = 2131231521;

    public static final int my_course_bottom_layotu_btn_bg = 2131231522;

    public static final int my_course_bottom_layout_close = 2131231523;

    public static final int my_course_bottom_layout_img = 2131231524;

    public static final int my_course_change_btn_bg = 2131231525;

    public static final int my_course_change_icon = 2131231526;

    public static final int my_course_live_icon = 2131231527;

    public static final int my_course_live_normal = 2131231528;

    public static final int my_course_live_play_btn = 2131231529;

    public static final int my_course_live_replay = 2131231530;

    public static final int my_course_today_live_item_bg = 2131231531;

    public static final int my_course_today_live_play_btn = 2131231532;

    /**
     * Spaced ids follow: one_click_login_bg is 17 above this one, its button entry one above that,
     * and page_empaty_icon four above the button.
     */
    public static final int mywallet_first_charge_icon = 2131231537;

    public static final int one_click_login_bg = 2131231554;

    public static final int one_click_login_btn_bg = 2131231555;

    public static final int page_empaty_icon = 2131231559;

    /**
     * The seven playback entries run one apart, 2131231564 to 2131231570; the pause and play icons
     * are adjacent at 2131231566 and 2131231567.
     */
    public static final int playback_bg = 2131231564;

    public static final int playback_control_layout_bg = 2131231565;

    public static final int playback_pause_icon = 2131231566;

    public static final int playback_play_icon = 2131231567;

    public static final int playback_seek_bar_bg = 2131231568;

    public static final int playback_seek_bar_thumb = 2131231569;

    public static final int playback_wonderful_video_btn_bg = 2131231570;

    /**
     * Opens a run of nine ids one apart through recommend_video_play_icon at 2131231596;
     * ranking_item_bg1 to ranking_item_bg3 inside it take 2131231592 to 2131231594.
     */
    public static final int rakinng_list_dialog_send_gift_bg = 2131231588;

    public static final int rank_empty_iconn = 2131231589;

    public static final int ranking_arraw = 2131231590;

    public static final int ranking_gold_bg = 2131231591;

    public static final int ranking_item_bg1 = 2131231592;

    public static final int ranking_item_bg2 = 2131231593;

    public static final int ranking_item_bg3 = 2131231594;

    public static final int recharge_item_bg = 2131231595;

    public static final int recommend_video_play_icon = 2131231596;

    /**
     * splash_activity_timer and the three srecommend entries run 2131231625 to 2131231628, then
     * statio_home_live_share_icon skips one to 2131231630.
     */
    public static final int splash_activity_timer = 2131231625;

    public static final int srecommend_item_sku_bg = 2131231626;

    public static final int srecommend_item_status_bg = 2131231627;

    public static final int srecommend_level_gold = 2131231628;

    public static final int statio_home_live_share_icon = 2131231630;

    /**
     * The station_exit_warn entries sort as one, three, two, so their ids do not follow the
     * counting words: one is 2131231632, three is 2131231633 and two is 2131231634.
     */
    public static final int station_exit_warn_one_img = 2131231632;

    public static final int station_exit_warn_three_img = 2131231633;

    public static final int station_exit_warn_two_img = 2131231634;

    public static final int station_focus_item_arrow = 2131231635;

    /**
     * From station_exit_warn_one_img to station_setting_white_bg ids run one apart except at
     * 2131231643, which no field here holds.
     */
    public static final int station_home_bg = 2131231636;

    public static final int station_home_fouces_btn = 2131231637;

    public static final int station_home_level_icon = 2131231638;

    public static final int station_home_live_label_bg = 2131231639;

    public static final int station_home_live_share_btn = 2131231640;

    public static final int station_home_title_bg = 2131231641;

    public static final int station_home_user_level_bg = 2131231642;

    /**
     * The selected and unselected checkbox ids are one apart, and
     * station_recommend_checkbox_selector follows at 2131231646.
     */
    public static final int station_recommend_check_box_selected = 2131231644;

    public static final int station_recommend_check_box_unselected = 2131231645;

    public static final int station_recommend_checkbox_selector = 2131231646;

    public static final int station_setting_red_bg = 2131231647;

    public static final int station_setting_white_bg = 2131231648;

    /**
     * The four wallet ids run 2131231715 to 2131231718, 67 above station_setting_white_bg.
     */
    public static final int wallet_arrow_icon = 2131231715;

    public static final int wallet_cate_dropdown_icon = 2131231716;

    public static final int wallet_detail_item_bg = 2131231717;

    public static final int wallet_pay_select = 2131231718;

    /**
     * white_radius_5 sits four above wallet_pay_select, and withdraw_dialog_btn_bg three above it.
     */
    public static final int white_radius_5 = 2131231722;

    public static final int withdraw_dialog_btn_bg = 2131231725;

    public static final int wonderful_item_arrow = 2131231726;

    public static final int wonderful_item_icon = 2131231727;

    /**
     * Last and largest id in the class; the three wonderful entries run 2131231726 to 2131231728,
     * just after withdraw_dialog_btn_bg.
     */
    public static final int wonderful_right_arrow = 2131231728;
}
