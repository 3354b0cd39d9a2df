/*
 * Names a set of fixed int values, one public static final field each, with no methods or
 * instances. Inline fields are compile-time constants copied into the classes that use them. The
 * 30 blank finals get their values in the static block, so they are read from this class at run
 * time and cannot serve as switch case labels. Across both kinds, fields are listed in rising
 * value order, and each blank final's value slots in between its inline neighbours.
 */
package app.res2;

public final class DrawableRes2 {
    // @formatter:off
    public static final int about_us_update_btn                                 = 0x7f080055;
    public static final int actionbar_button_back                               = 0x7f080059;
    public static final int add_picture_frame_selected_bg                       = 0x7f080094;
    /**
     * Blank final holding 0x7f0800a5, one below app_online_test at 0x7f0800a6 on the next line;
     * code that needs it as a case label must use an if chain instead, since its value is not a
     * constant expression.
     */
    public static final int app_online_preonline;
    public static final int app_online_test                                     = 0x7f0800a6;
    public static final int avatar_square                                       = 0x7f0800ac;
    public static final int back_black                                          = 0x7f0800af;
    public static final int banner_placeholder                                  = 0x7f0800b1;
    public static final int crop_image_menu_flip                                = 0x7f080139;
    public static final int crop_image_menu_rotate_left                         = 0x7f08013a;
    public static final int crop_image_menu_rotate_right                        = 0x7f08013b;
    /**
     * The three custom_loading entries hold consecutive values 0x7f08013d to 0x7f08013f, but
     * nothing in this class groups them, so a caller wanting all three must name each one.
     */
    public static final int custom_loading_01                                   = 0x7f08013d;
    public static final int custom_loading_02                                   = 0x7f08013e;
    public static final int custom_loading_03                                   = 0x7f08013f;
    public static final int dialog_advertise_add_teacher_wx_bcg                 = 0x7f080148;
    public static final int dialog_advertise_add_teacher_wx_bcg_qr              = 0x7f080149;
    public static final int dialog_advertise_add_teacher_wx_icon_button         = 0x7f08014a;
    public static final int dialog_advertise_add_teacher_wx_icon_close          = 0x7f08014b;
    public static final int dialog_advertise_add_teacher_wx_icon_top            = 0x7f08014c;
    public static final int dialog_base_cancel_bg                               = 0x7f080150;
    public static final int dialog_base_common_bg                               = 0x7f080151;
    public static final int dialog_base_submit_bg                               = 0x7f080152;
    public static final int dialog_common_bg                                    = 0x7f080154;
    public static final int dialog_loading_background                           = 0x7f08015b;
    public static final int dialog_painting_gift_course_bcg                     = 0x7f08015d;
    public static final int dialog_painting_gift_course_bcg_button              = 0x7f08015e;
    public static final int dialog_painting_gift_course_bcg_course              = 0x7f08015f;
    public static final int dialog_painting_gift_course_icon_1                  = 0x7f080160;
    public static final int dialog_painting_gift_course_icon_2                  = 0x7f080161;
    public static final int dialog_painting_gift_course_icon_close              = 0x7f080162;
    public static final int dialog_painting_gift_course_icon_head               = 0x7f080163;
    /**
     * The eight fields from here to icon_placeholder are blank finals; the six home_tab ones run
     * 0x7f0801c1 through 0x7f0801c6 in declaration order, each select value one above its normal
     * partner.
     */
    public static final int home_tab_sfound_normal;
    public static final int home_tab_sfound_select;
    public static final int home_tab_smine_normal;
    public static final int home_tab_smine_select;
    public static final int home_tab_station_normal;
    public static final int home_tab_station_select;
    public static final int icon_empty_list;
    public static final int icon_placeholder;
    public static final int im_chat_vip_label_bg                                = 0x7f080239;
    public static final int learn_tab_selected_bg                               = 0x7f080279;
    public static final int line_ff9336_14                                      = 0x7f080283;
    public static final int live_play_bottom_dialog_bg                          = 0x7f080293;
    public static final int live_play_dialog_close                              = 0x7f080298;
    public static final int live_play_share_timeline                            = 0x7f0802a3;
    public static final int live_play_share_wx                                  = 0x7f0802a4;
    public static final int loading_animation_header                            = 0x7f0802b6;
    public static final int logo_activity_launching_bac                         = 0x7f0802c1;
    /**
     * Sixteen blank finals in eight plain and select pairs, running 0x7f0802ca to 0x7f0802d9; each
     * select value is the plain value plus one, e.g. main_tab_home 0x7f0802ce and
     * main_tab_home_select 0x7f0802cf. Reading any of them at run time initialises this class if
     * that has not yet happened.
     */
    public static final int main_tab_category;
    public static final int main_tab_category_select;
    public static final int main_tab_found;
    public static final int main_tab_found_select;
    public static final int main_tab_home;
    public static final int main_tab_home_select;
    public static final int main_tab_learn;
    public static final int main_tab_learn_select;
    public static final int main_tab_mall;
    public static final int main_tab_mall_select;
    public static final int main_tab_mine;
    public static final int main_tab_mine_select;
    public static final int main_tab_quality;
    public static final int main_tab_quality_select;
    public static final int main_tab_quiz;
    public static final int main_tab_quiz_select;
    /**
     * Back to inline constants: market_dialog_top_pic at 0x7f0802e5 follows the last select value
     * 0x7f0802d9, so the rising order holds across the change of kind.
     */
    public static final int market_dialog_top_pic                               = 0x7f0802e5;
    public static final int market_guide_button_bg                              = 0x7f0802e6;
    public static final int market_guide_dialog_close                           = 0x7f0802e7;
    public static final int new_toast_bg                                        = 0x7f080333;
    public static final int photo_preview_del                                   = 0x7f08034a;
    public static final int public_class_tab_selected_bg                        = 0x7f08035d;
    public static final int public_class_tab_unselected_bg                      = 0x7f08035e;
    /**
     * shape_15_corner_005df1, shape_home_ko_circle_indicator and share_default_icon are blank
     * finals set to 0x7f080374, 0x7f080377 and 0x7f08037b, sitting between
     * public_class_tab_unselected_bg 0x7f08035e and station_avatar_default 0x7f08038f.
     */
    public static final int shape_15_corner_005df1;
    public static final int shape_home_ko_circle_indicator;
    public static final int share_default_icon;
    public static final int station_avatar_default                              = 0x7f08038f;
    public static final int station_money_icon;
    /**
     * Listing here follows value, not name: zenvetia_empty_pic 0x7f0803a2 and
     * zenvetia_no_network_pic 0x7f0803a3 come before toast_station_bg 0x7f0803ae.
     */
    public static final int zenvetia_empty_pic;
    public static final int zenvetia_no_network_pic                              = 0x7f0803a3;
    public static final int toast_station_bg                                    = 0x7f0803ae;
    public static final int update_btn_bg                                       = 0x7f0803c5;
    public static final int update_close                                        = 0x7f0803c6;
    public static final int version_update_header_pic                           = 0x7f0803cf;
    public static final int voicd_and_muse_tab_line_bg                          = 0x7f0803de;
    public static final int white_10_radius                                     = 0x7f0803e8;
    public static final int white_radius_8                                      = 0x7f0803eb;
    // @formatter:on

    static {
        // Assigns all 30 blank finals, each exactly once as the compiler requires; the statements
        // keep the same order as the declarations, so matching one to its field is a walk down
        // both lists.
        app_online_preonline                = 0x7f0800a5;
        home_tab_sfound_normal              = 0x7f0801c1;
        home_tab_sfound_select              = 0x7f0801c2;
        home_tab_smine_normal               = 0x7f0801c3;
        home_tab_smine_select               = 0x7f0801c4;
        home_tab_station_normal             = 0x7f0801c5;
        home_tab_station_select             = 0x7f0801c6;
        icon_empty_list                     = 0x7f080228;
        icon_placeholder                    = 0x7f08022f;
        main_tab_category                   = 0x7f0802ca;
        main_tab_category_select            = 0x7f0802cb;
        main_tab_found                      = 0x7f0802cc;
        main_tab_found_select               = 0x7f0802cd;
        main_tab_home                       = 0x7f0802ce;
        main_tab_home_select                = 0x7f0802cf;
        main_tab_learn                      = 0x7f0802d0;
        main_tab_learn_select               = 0x7f0802d1;
        main_tab_mall                       = 0x7f0802d2;
        main_tab_mall_select                = 0x7f0802d3;
        main_tab_mine                       = 0x7f0802d4;
        main_tab_mine_select                = 0x7f0802d5;
        main_tab_quality                    = 0x7f0802d6;
        main_tab_quality_select             = 0x7f0802d7;
        main_tab_quiz                       = 0x7f0802d8;
        main_tab_quiz_select                = 0x7f0802d9;
        shape_15_corner_005df1              = 0x7f080374;
        shape_home_ko_circle_indicator      = 0x7f080377;
        share_default_icon                  = 0x7f08037b;
        station_money_icon                  = 0x7f08039b;
        // Last assignment; once the block ends, every field in the class holds its final value and
        // none can change.
        zenvetia_empty_pic                   = 0x7f0803a2;
    }
}
