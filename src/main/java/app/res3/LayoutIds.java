/*
 * Maps layout names to fixed int ids held as compile-time constants, so code that refers to them
 * carries the number itself and sees a changed value only after it is rebuilt. Names run in
 * alphabetical order and values strictly increase along that order, with gaps, and no two
 * constants share a value. There is no state and no setup; each field is read directly by name.
 */
package app.res3;

public final class LayoutIds {
    /**
     * Smallest value in the class; the activity_ names span 2131558437 to 2131558486, and every
     * later prefix group starts above that range.
     */
    public static final int activity_complaint = 2131558437;
    public static final int activity_distribution_market = 2131558441;
    public static final int activity_distribution_search_input = 2131558442;
    public static final int activity_distribution_search_result = 2131558443;
    public static final int activity_income_detail = 2131558452;
    public static final int activity_live_play_status = 2131558453;
    public static final int activity_my_course = 2131558457;
    public static final int activity_my_distribution = 2131558458;
    public static final int activity_play = 2131558466;
    public static final int activity_push_live = 2131558470;
    public static final int activity_push_live_result = 2131558471;
    public static final int activity_station_home = 2131558479;
    public static final int activity_test = 2131558481;
    public static final int activity_test_gift = 2131558482;
    public static final int activity_web = 2131558486;
    /**
     * The adapter_ rows run from 2131558490 to 2131558498 but skip 2131558493 and 2131558494, so
     * values are not dense and cannot be worked out from a row's position.
     */
    public static final int adapter_distribution = 2131558490;
    public static final int adapter_distribution_search_input = 2131558491;
    public static final int adapter_home_discovery_tab = 2131558492;
    public static final int adapter_push_live_linkmic = 2131558495;
    public static final int adapter_push_live_play_list = 2131558496;
    public static final int adapter_push_live_sku = 2131558497;
    public static final int adapter_station_recommend_list = 2131558498;
    public static final int apply_link_dialog = 2131558500;
    public static final int barrage_item_normal = 2131558501;
    public static final int change_course_dialog = 2131558505;
    public static final int complaint_item = 2131558527;
    /**
     * The dialog_ names span 2131558576 to 2131558600; the ten from dialog_push_live_goods to
     * dialog_select_start_time hold consecutive values 2131558591 through 2131558600.
     */
    public static final int dialog_apply_station_master = 2131558576;
    public static final int dialog_ask_add_distribution = 2131558577;
    public static final int dialog_first_top_up = 2131558582;
    public static final int dialog_push_live_goods = 2131558591;
    public static final int dialog_push_live_more = 2131558592;
    public static final int dialog_push_live_play_detail = 2131558593;
    public static final int dialog_push_live_play_list = 2131558594;
    public static final int dialog_push_live_setting = 2131558595;
    public static final int dialog_push_live_sku = 2131558596;
    public static final int dialog_push_live_user_manage = 2131558597;
    public static final int dialog_ranking_list = 2131558598;
    public static final int dialog_recommend_list = 2131558599;
    public static final int dialog_select_start_time = 2131558600;
    /**
     * The fragment_ names start with seven consecutive values, 2131558616 to 2131558622, then
     * 2131558624 and 2131558628 to 2131558630; fragmet_station comes after all of them at
     * 2131558632 because t sorts after n in the seventh letter.
     */
    public static final int fragment_home_discovery = 2131558616;
    public static final int fragment_home_discovery_tab = 2131558617;
    public static final int fragment_hot_lives = 2131558618;
    public static final int fragment_live_im = 2131558619;
    public static final int fragment_live_play = 2131558620;
    public static final int fragment_live_play_over = 2131558621;
    public static final int fragment_live_play_preview = 2131558622;
    public static final int fragment_mine = 2131558624;
    public static final int fragment_push_live_goods_tab = 2131558628;
    public static final int fragment_push_live_link = 2131558629;
    public static final int fragment_push_live_linkmic = 2131558630;
    public static final int fragmet_station = 2131558632;
    /**
     * The gift_ layouts take three consecutive values, 2131558633 to 2131558635, directly after
     * fragmet_station.
     */
    public static final int gift_animation_item = 2131558633;
    public static final int gift_list_dialog = 2131558634;
    public static final int gift_list_item = 2131558635;
    public static final int home_activity = 2131558652;
    /**
     * The seven hstation_ layouts hold 2131558653 to 2131558659 in a row, right after
     * home_activity at 2131558652.
     */
    public static final int hstation_focus_item_normal = 2131558653;
    public static final int hstation_focus_item_select = 2131558654;
    public static final int hstation_home = 2131558655;
    public static final int hstation_item_feature = 2131558656;
    public static final int hstation_item_group_info = 2131558657;
    public static final int hstation_item_group_info_lock = 2131558658;
    public static final int hstation_item_info = 2131558659;
    /**
     * include_empty_list sits at 2131558666 and the other include_ names at 2131558673 to
     * 2131558677; the income_ names continue without a gap to 2131558680.
     */
    public static final int include_empty_list = 2131558666;
    public static final int include_push_live_onlive = 2131558673;
    public static final int include_push_live_prepare = 2131558674;
    public static final int include_push_live_result_data_item = 2131558675;
    public static final int include_push_live_setting_content = 2131558676;
    public static final int include_refresh = 2131558677;
    public static final int income_gift_item = 2131558678;
    public static final int income_product_item = 2131558679;
    public static final int income_withdraw_item = 2131558680;
    /**
     * The item_ names spread from 2131558689 to 2131558733 with wide gaps; item_msg_chat_layout
     * sorts here under item_, apart from the msg_item_chat_ layouts further down.
     */
    public static final int item_change_course = 2131558689;
    public static final int item_first_top_up = 2131558698;
    public static final int item_live_ranking = 2131558701;
    public static final int item_main_tab = 2131558702;
    public static final int item_mine_feature = 2131558705;
    public static final int item_mine_tools = 2131558706;
    public static final int item_msg_chat_layout = 2131558707;
    public static final int item_push_live_goods = 2131558725;
    public static final int item_ranking = 2131558729;
    public static final int item_station_activity = 2131558732;
    public static final int item_station_live = 2131558733;
    public static final int layout_empty = 2131558742;
    public static final int layout_pull_header_app = 2131558747;
    public static final int learn_live_course_item = 2131558748;
    public static final int learn_taday_live_course_item_big = 2131558749;
    /**
     * The eight live_ layouts occupy 2131558751 to 2131558758 consecutively, and
     * living_remind_layout follows at 2131558765.
     */
    public static final int live_count_down_view = 2131558751;
    public static final int live_play_float_layout = 2131558752;
    public static final int live_play_more_dialog = 2131558753;
    public static final int live_play_product_item = 2131558754;
    public static final int live_preview_header = 2131558755;
    public static final int live_preview_item = 2131558756;
    public static final int live_recharge_dialog = 2131558757;
    public static final int live_recharge_item = 2131558758;
    public static final int living_remind_layout = 2131558765;
    /**
     * The five msg_item_chat_ layouts take consecutive values 2131558810 to 2131558814.
     */
    public static final int msg_item_chat_default_layout = 2131558810;
    public static final int msg_item_chat_gift_layout = 2131558811;
    public static final int msg_item_chat_praise_layout = 2131558812;
    public static final int msg_item_chat_share_layout = 2131558813;
    public static final int msg_item_chat_welcome_layout = 2131558814;
    public static final int my_course_bottom_layout = 2131558844;
    public static final int playback_wonderful_time_dialog = 2131558869;
    public static final int product_list_dialog = 2131558875;
    public static final int recommend_product_view = 2131558877;
    public static final int recommend_video_item = 2131558878;
    /**
     * Names beginning with s run from 2131558887 to 2131558898 with two gaps, at 2131558889 and at
     * 2131558893 to 2131558894.
     */
    public static final int sfocus_item = 2131558887;
    public static final int sfocus_list_activity = 2131558888;
    public static final int splash_activity = 2131558890;
    public static final int srecommend_fragment = 2131558891;
    public static final int srecommend_item = 2131558892;
    public static final int station_group_lock_dialog = 2131558895;
    public static final int station_setting_activity = 2131558896;
    public static final int station_setting_exit = 2131558897;
    public static final int station_setting_item = 2131558898;
    public static final int toolbar_web = 2131558922;
    public static final int view_ranking = 2131558930;
    /**
     * The three wallet_ layouts hold 2131558931 to 2131558933, between view_ranking at 2131558930
     * and withdraw_dialog at 2131558934.
     */
    public static final int wallet_charge_money_item = 2131558931;
    public static final int wallet_detail_activity = 2131558932;
    public static final int wallet_send_gift_item = 2131558933;
    public static final int withdraw_dialog = 2131558934;
    /**
     * Largest value, 2131558935, matching the last name in alphabetical order; keeping the order
     * means a name added after it takes a larger value.
     */
    public static final int wonderful_time_item = 2131558935;
}
