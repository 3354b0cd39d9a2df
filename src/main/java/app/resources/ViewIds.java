/*
 * Holds the app's view ids as compile-time constants, one public static final int per name, with
 * no methods and no state beyond the fields. Other code refers to a view by reading a field here
 * instead of writing its number. Each value is distinct, and the values rise in the order the
 * names are listed, from 2131361872 to 2131363867. That means any mix of these fields can serve as
 * case labels in one switch. Because each field is a constant variable, javac copies its number
 * into every class that reads it.
 */
package app.resources;

/**
 * Resource ids of the app's views.
 */
public final class ViewIds {

    /**
     * Smallest value in the class. From here down, each field holds a larger number than the one
     * above it and no two are equal, so a switch over any of these names never hits a
     * duplicate-label compile error. Because the initializer is a literal, javac copies 2131361872
     * into each class that reads actionbarButtonBack. Changing the literal here has no effect on
     * those classes until they are recompiled.
     */
    public static final int actionbarButtonBack = 2131361872;
    public static final int actionbarTitle = 2131361873;
    /**
     * The three password fields hold adjacent numbers, 2131361875, 2131361876 and 2131361877, but
     * nothing in the class links them. Code that steps from one to the next by adding 1 relies
     * only on the current literals and silently picks the wrong id if any of them is renumbered,
     * so each should be read by name.
     */
    public static final int activity_change_new_password = 2131361875;
    public static final int activity_change_new_password_again = 2131361876;
    public static final int activity_change_old_password = 2131361877;
    public static final int address = 2131361891;
    public static final int address_manage = 2131361892;
    public static final int after_sale = 2131361893;
    public static final int after_sale_records = 2131361894;
    public static final int after_sale_records_bottom = 2131361895;
    public static final int arrow_icon = 2131361913;
    /**
     * back_btn is one of several separate back ids here, along with actionbarButtonBack, iv_back,
     * person_info_back and toolbar_back. Each has its own number; for example, back_btn is
     * 2131361926 and iv_back is 2131362549. A check of an incoming id against back_btn alone
     * therefore never matches the other four.
     */
    public static final int back_btn = 2131361926;
    public static final int background = 2131361927;
    public static final int banner = 2131361928;
    public static final int barrier = 2131361933;
    public static final int barrier_btns = 2131361934;
    public static final int bg = 2131361945;
    public static final int bind_wx = 2131361946;
    public static final int birthday = 2131361947;
    public static final int btn_add_cart = 2131361965;
    public static final int btn_already_receive = 2131361966;
    public static final int btn_already_use = 2131361967;
    /**
     * btn_back_to_top (2131361969) and btn_top (2131362007) are unrelated constants despite the
     * similar names. An id equal to one is never equal to the other, so code reacting to either
     * must test both fields explicitly.
     */
    public static final int btn_back_to_top = 2131361969;
    public static final int btn_buy = 2131361970;
    public static final int btn_close = 2131361974;
    public static final int btn_down = 2131361977;
    public static final int btn_fetch_coupon = 2131361978;
    public static final int btn_find_account = 2131361979;
    public static final int btn_next_step = 2131361985;
    public static final int btn_receive = 2131361994;
    public static final int btn_retry = 2131361995;
    /**
     * btn_sendVerifyCode, btn_sms_code, tv_send_code, tv_send_sms_code and tv_send_voice_code are
     * five distinct ids. For example, btn_sms_code is 2131361998 while tv_send_sms_code is
     * 2131363656. Swapping one for another still compiles and only fails at run time as a
     * mismatched id.
     */
    public static final int btn_sendVerifyCode = 2131361997;
    public static final int btn_sms_code = 2131361998;
    public static final int btn_sold_out = 2131361999;
    public static final int btn_start_distribution = 2131362002;
    public static final int btn_start_learn = 2131362003;
    public static final int btn_stop_distribution = 2131362005;
    public static final int btn_submit = 2131362006;
    public static final int btn_top = 2131362007;
    /**
     * Negative and positive variants come in pairs one apart, negative first: 2131362009 and
     * 2131362010 here. The rl_add_, sd_card_ and tv_add_ pairs further down follow the same
     * pattern. Since either side compiles in the other's place, a branch choosing between them has
     * to use the intended field.
     */
    public static final int btn_upload_again_negative = 2131362009;
    public static final int btn_upload_again_positive = 2131362010;
    public static final int btn_want_distribution = 2131362013;
    public static final int buy_now = 2131362015;
    public static final int buy_vip = 2131362016;
    public static final int buy_vip_desc = 2131362017;
    public static final int buy_vip_title = 2131362018;
    public static final int cancel_account = 2131362022;
    public static final int cancel_pay = 2131362027;
    public static final int cb_pwd_visible = 2131362035;
    public static final int cb_score = 2131362036;
    public static final int cb_select = 2131362037;
    public static final int cb_select_all = 2131362038;
    /**
     * center, centerCrop and centerInside are three separate ids, 2131362039 to 2131362041, that
     * only share a prefix; fitCenter is another at 2131362306. Java resolves each name exactly, so
     * none of them aliases another, and case matters when choosing one.
     */
    public static final int center = 2131362039;
    public static final int centerCrop = 2131362040;
    public static final int centerInside = 2131362041;
    public static final int change_account = 2131362047;
    public static final int change_passwd = 2131362048;
    public static final int check_switch_abroad = 2131362063;
    public static final int checkbox = 2131362064;
    public static final int cl_bottom = 2131362073;
    public static final int cl_ruler = 2131362077;
    public static final int cl_score = 2131362078;
    public static final int close_btn = 2131362086;
    public static final int code_view = 2131362089;
    public static final int comment_line = 2131362093;
    public static final int comment_recycler_view = 2131362094;
    public static final int comment_tags = 2131362095;
    public static final int container = 2131362110;
    public static final int content_bg = 2131362114;
    /**
     * The coupon_ fields from coupon_bg to coupon_value_unit form an unbroken run of nineteen
     * values, 2131362138 through 2131362156. The run is only a property of the literals.
     * Reordering or inserting a field keeps the code compiling but changes any arithmetic that
     * assumes the run.
     */
    public static final int coupon_bg = 2131362138;
    public static final int coupon_close = 2131362139;
    public static final int coupon_content = 2131362140;
    public static final int coupon_date = 2131362141;
    public static final int coupon_desc = 2131362142;
    public static final int coupon_expried = 2131362143;
    public static final int coupon_get = 2131362144;
    public static final int coupon_get_bg = 2131362145;
    public static final int coupon_group = 2131362146;
    public static final int coupon_ic_guideline = 2131362147;
    public static final int coupon_include = 2131362148;
    public static final int coupon_label = 2131362149;
    public static final int coupon_list = 2131362150;
    public static final int coupon_price = 2131362151;
    public static final int coupon_status_img = 2131362152;
    public static final int coupon_time = 2131362153;
    public static final int coupon_value = 2131362154;
    public static final int coupon_value_bg = 2131362155;
    public static final int coupon_value_unit = 2131362156;
    public static final int delivery_group = 2131362191;
    public static final int dialog_loading_tv_loading = 2131362204;
    public static final int divider = 2131362215;
    /**
     * empty (2131362237) is separate from gp_empty, iv_empty, ll_empty and tv_empty. Each of those
     * has its own value, so testing for one of them never matches the others.
     */
    public static final int empty = 2131362237;
    public static final int et_code = 2131362249;
    public static final int et_content = 2131362250;
    public static final int et_full_address = 2131362252;
    /**
     * et_id_number (2131362253) and et_identity_num (2131362254) are neighbouring but distinct
     * constants. Code reading an identity field has to name the same one the matching layout uses,
     * because the other value compiles equally well.
     */
    public static final int et_id_number = 2131362253;
    public static final int et_identity_num = 2131362254;
    public static final int et_name = 2131362255;
    public static final int et_new_phone_num = 2131362256;
    public static final int et_nickname = 2131362257;
    public static final int et_old_phone_num = 2131362258;
    public static final int et_order_note = 2131362259;
    public static final int et_order_phone = 2131362260;
    public static final int et_password = 2131362261;
    public static final int et_phone = 2131362262;
    public static final int et_remark = 2131362263;
    public static final int et_signature = 2131362266;
    public static final int et_user_name = 2131362270;
    public static final int et_user_num = 2131362271;
    public static final int et_verification_code = 2131362272;
    public static final int feedback = 2131362291;
    public static final int fitCenter = 2131362306;
    public static final int footer = 2131362323;
    public static final int free_add_teacher = 2131362344;
    public static final int free_add_teacher_btn = 2131362345;
    public static final int gender = 2131362362;
    public static final int goods_number = 2131362370;
    public static final int goto_see = 2131362371;
    public static final int gp_empty = 2131362372;
    public static final int gp_not_empty = 2131362373;
    public static final int gp_score = 2131362374;
    public static final int group = 2131362377;
    public static final int guideline = 2131362438;
    public static final int header = 2131362442;
    public static final int hint_robust_view = 2131362449;
    /**
     * The nine ib_ clear fields occupy 2131362459 through 2131362467 with no gaps. Each still
     * stands alone: ib_code_clear is 2131362460 and ib_new_clear is 2131362464, and an offset from
     * ib_clear reaches one of them only because of the current literals.
     */
    public static final int ib_clear = 2131362459;
    public static final int ib_code_clear = 2131362460;
    public static final int ib_con_pwd_clear_text = 2131362461;
    public static final int ib_id_clear = 2131362462;
    public static final int ib_name_clear = 2131362463;
    public static final int ib_new_clear = 2131362464;
    public static final int ib_new_pwd_clear_text = 2131362465;
    public static final int ib_old_clear = 2131362466;
    public static final int ib_old_pwd_clear_text = 2131362467;
    public static final int include_card2 = 2131362487;
    public static final int include_detail_downcard = 2131362489;
    public static final int include_detail_topcard = 2131362490;
    public static final int include_toolbar = 2131362498;
    public static final int info_content = 2131362506;
    public static final int info_name = 2131362508;
    public static final int intro_placeholder = 2131362513;
    public static final int item_service_desc = 2131362532;
    public static final int item_service_right = 2131362533;
    public static final int item_service_title = 2131362534;
    /**
     * iv_1 and iv_2 are consecutive, 2131362541 and 2131362542. They are unrelated to tv_1 or
     * view_1 further down, which carry their own numbers.
     */
    public static final int iv_1 = 2131362541;
    public static final int iv_2 = 2131362542;
    public static final int iv_add = 2131362544;
    public static final int iv_avatar = 2131362548;
    public static final int iv_back = 2131362549;
    public static final int iv_buy = 2131362552;
    public static final int iv_clear = 2131362555;
    public static final int iv_clear_code = 2131362556;
    public static final int iv_clear_user = 2131362558;
    /**
     * iv_close sits alongside btn_close, close_btn, coupon_close and service_info_close, and all
     * five hold different values. For example, btn_close is 2131361974 and close_btn is
     * 2131362086, so the word order in the name decides which id is used.
     */
    public static final int iv_close = 2131362559;
    public static final int iv_con_pwd_visible = 2131362562;
    public static final int iv_coupons = 2131362564;
    public static final int iv_cover = 2131362565;
    public static final int iv_edit = 2131362570;
    public static final int iv_edit_address = 2131362571;
    public static final int iv_edit_note = 2131362572;
    public static final int iv_empty = 2131362573;
    public static final int iv_freight = 2131362576;
    public static final int iv_good_cover = 2131362580;
    public static final int iv_goods = 2131362581;
    public static final int iv_id_number = 2131362586;
    public static final int iv_invalid = 2131362589;
    public static final int iv_logo = 2131362592;
    public static final int iv_lose = 2131362594;
    public static final int iv_minus = 2131362596;
    public static final int iv_new_phone_num = 2131362599;
    public static final int iv_new_pwd_visible = 2131362600;
    public static final int iv_old_phone = 2131362602;
    public static final int iv_old_pwd_visible = 2131362603;
    public static final int iv_order_cover = 2131362605;
    public static final int iv_order_pic = 2131362606;
    public static final int iv_order_status = 2131362607;
    public static final int iv_pic = 2131362611;
    public static final int iv_remove = 2131362618;
    public static final int iv_shop_add = 2131362630;
    public static final int iv_shop_reduce = 2131362631;
    /**
     * The five star ids are consecutive, 2131362633 through 2131362637. So iv_star_1 + (n - 1)
     * yields star n for n from 1 to 5; for n = 3 it gives 2131362635, which equals iv_star_3. That
     * holds only while these five literals stay consecutive, and naming each field does not depend
     * on it.
     */
    public static final int iv_star_1 = 2131362633;
    public static final int iv_star_2 = 2131362634;
    public static final int iv_star_3 = 2131362635;
    public static final int iv_star_4 = 2131362636;
    public static final int iv_star_5 = 2131362637;
    public static final int iv_user_name = 2131362643;
    public static final int iv_verification_code = 2131362645;
    public static final int iv_warning = 2131362647;
    public static final int lav_load = 2131362660;
    public static final int layout_attrs = 2131362663;
    public static final int layout_attrs_container = 2131362664;
    public static final int layout_bottom = 2131362667;
    public static final int layout_cart = 2131362668;
    public static final int layout_comment = 2131362670;
    public static final int layout_coupon = 2131362672;
    public static final int layout_detail = 2131362676;
    public static final int layout_distribution = 2131362677;
    public static final int layout_free = 2131362682;
    public static final int layout_header = 2131362683;
    public static final int layout_income = 2131362685;
    public static final int layout_indicator = 2131362686;
    public static final int layout_info = 2131362687;
    public static final int layout_info_pics = 2131362688;
    public static final int layout_introduce = 2131362689;
    public static final int layout_orderdetail_top = 2131362693;
    public static final int layout_price = 2131362694;
    public static final int layout_recommend = 2131362697;
    public static final int layout_remark = 2131362698;
    public static final int layout_service = 2131362702;
    public static final int layout_service_show = 2131362703;
    public static final int layout_sku = 2131362704;
    public static final int layout_specification = 2131362706;
    public static final int line = 2131362720;
    public static final int line1 = 2131362721;
    public static final int line_code = 2131362724;
    public static final int line_phone = 2131362725;
    public static final int ll_anim = 2131362740;
    public static final int ll_bottom = 2131362742;
    public static final int ll_code = 2131362744;
    public static final int ll_empty = 2131362746;
    public static final int ll_find_account = 2131362747;
    public static final int ll_get_identity_num = 2131362748;
    public static final int ll_loading = 2131362751;
    public static final int ll_loading_text = 2131362752;
    public static final int ll_login = 2131362753;
    public static final int ll_pics = 2131362756;
    public static final int ll_submit_success = 2131362761;
    public static final int ll_valid = 2131362764;
    public static final int load_more = 2131362766;
    public static final int login_out = 2131362772;
    public static final int login_warn_desc = 2131362773;
    public static final int main = 2131362789;
    public static final int mall_newlist_tab_layout = 2131362794;
    public static final int modify_complete = 2131362874;
    public static final int more_info = 2131362894;
    public static final int msg_setting = 2131362904;
    public static final int my_tab_layout = 2131362932;
    public static final int my_toolbar = 2131362933;
    public static final int my_view_pager = 2131362934;
    public static final int nested_scroll_view = 2131362945;
    public static final int nick_name = 2131362952;
    public static final int no_data_division = 2131362957;
    public static final int no_data_layout = 2131362959;
    public static final int no_data_msg = 2131362960;
    public static final int no_more = 2131362962;
    public static final int off = 2131362974;
    public static final int on = 2131362975;
    public static final int onTouch = 2131362979;
    public static final int open_draw_bill = 2131362983;
    public static final int open_vip = 2131362984;
    /**
     * From order_coupon_name through origin_moneyt_text, seventeen fields run without a break from
     * 2131362989 to 2131363005, even though the prefix changes from order_ to origin_. Neither
     * prefix marks a group the compiler knows about.
     */
    public static final int order_coupon_name = 2131362989;
    public static final int order_coupon_price = 2131362990;
    public static final int order_division = 2131362991;
    public static final int order_image = 2131362992;
    public static final int order_name = 2131362993;
    public static final int order_nodate = 2131362994;
    public static final int order_pay_desc = 2131362995;
    public static final int order_pay_price = 2131362996;
    public static final int order_pay_submit = 2131362997;
    public static final int order_pay_text = 2131362998;
    public static final int order_recyclerview = 2131362999;
    public static final int order_remaining_time = 2131363000;
    public static final int order_status_customer_img = 2131363001;
    public static final int order_status_customer_txt = 2131363002;
    public static final int origin_money = 2131363003;
    /**
     * origin_money_text (2131363004) and origin_moneyt_text (2131363005) differ by one letter in
     * the name and by one in value. Either name compiles wherever an int is expected, so using one
     * in place of the other yields the neighbouring id instead of an error.
     */
    public static final int origin_money_text = 2131363004;
    public static final int origin_moneyt_text = 2131363005;
    public static final int oval = 2131363010;
    public static final int person_info_back = 2131363035;
    /**
     * The privacy_ and prod_ fields together fill 2131363061 through 2131363068 in one run of
     * eight. The boundary between the two prefixes has no meaning to the code beyond the names.
     */
    public static final int privacy_cancel = 2131363061;
    public static final int privacy_content = 2131363062;
    public static final int privacy_submit = 2131363063;
    public static final int privacy_title = 2131363064;
    public static final int prod_money = 2131363065;
    public static final int prod_money_unit = 2131363066;
    public static final int prod_nums = 2131363067;
    public static final int prod_title = 2131363068;
    public static final int radio_group = 2131363081;
    public static final int rb_comment = 2131363086;
    public static final int rb_introduce = 2131363088;
    public static final int rb_man = 2131363089;
    public static final int rb_recommend = 2131363090;
    public static final int rb_woman = 2131363091;
    public static final int real_money = 2131363093;
    public static final int real_money_unit = 2131363094;
    public static final int real_name = 2131363095;
    public static final int recommend_recycler_view = 2131363096;
    public static final int rectangle = 2131363100;
    /**
     * recycler (2131363102), recyclerView (2131363103) and recycler_view (2131363108) are three
     * separate ids, not spellings of one. Together with rv_list, rv_valid and rv_invalid, code
     * must pick the exact field its layout is written against, because any of them type-checks.
     */
    public static final int recycler = 2131363102;
    public static final int recyclerView = 2131363103;
    public static final int recycler_coupon = 2131363104;
    public static final int recycler_label = 2131363106;
    public static final int recycler_nodata = 2131363107;
    public static final int recycler_view = 2131363108;
    public static final int rg_sex = 2131363127;
    public static final int rl_add_negative = 2131363135;
    public static final int rl_add_positive = 2131363136;
    public static final int rl_country = 2131363138;
    public static final int rl_specification = 2131363140;
    public static final int rv = 2131363151;
    public static final int rv_invalid = 2131363155;
    public static final int rv_list = 2131363156;
    public static final int rv_valid = 2131363165;
    public static final int sb_default_setting = 2131363171;
    /**
     * scrollView precedes scroll_view because the listing is ordered by character code: capital V
     * is 86 and the underscore is 95. That ordering also puts recyclerView before recycler_coupon
     * and toolBar before toolbar. The two fields hold different numbers, 2131363177 and
     * 2131363179.
     */
    public static final int scrollView = 2131363177;
    public static final int scroll_view = 2131363179;
    public static final int sd_card_negative = 2131363181;
    public static final int sd_card_positive = 2131363182;
    public static final int service_info_close = 2131363211;
    public static final int service_info_finish = 2131363212;
    /**
     * The five service_info_ fields run from 2131363211 to 2131363215 without a gap. tv_service
     * and tv_service_title lie far from them, at 2131363659 and 2131363660.
     */
    public static final int service_info_recycler = 2131363213;
    public static final int service_info_space = 2131363214;
    public static final int service_info_title = 2131363215;
    public static final int shop_delivery_group = 2131363232;
    public static final int sign = 2131363239;
    public static final int sign_complete = 2131363240;
    public static final int sign_title = 2131363241;
    public static final int signup_count = 2131363242;
    public static final int signup_count_free = 2131363243;
    public static final int smart_refresh = 2131363250;
    public static final int speification_list = 2131363265;
    public static final int split = 2131363267;
    public static final int star_view = 2131363284;
    public static final int suc_icon = 2131363313;
    /**
     * tab_layout (2131363318), my_tab_layout (2131362932) and mall_newlist_tab_layout (2131362794)
     * are distinct. A tab id check written against tab_layout matches neither of the prefixed
     * ones.
     */
    public static final int tab_layout = 2131363318;
    public static final int test_text = 2131363344;
    public static final int title = 2131363373;
    public static final int title_bar = 2131363375;
    public static final int title_bg = 2131363376;
    /**
     * toolBar and toolbar differ only in the case of one letter. Java names are case-sensitive, so
     * they are two fields holding 2131363386 and 2131363387. A slip in capitalisation compiles and
     * silently selects the other id; title_bar and toolbar_title are further separate values.
     */
    public static final int toolBar = 2131363386;
    public static final int toolbar = 2131363387;
    public static final int toolbar_back = 2131363388;
    public static final int toolbar_title = 2131363390;
    /**
     * tv_1 to tv_9 hold consecutive values 2131363410 through 2131363416, but the names skip 5 and
     * 7. So the numeric suffix does not match the offset: tv_1 + 5 is 2131363415, which is tv_8,
     * not tv_6. Index-based lookups must therefore go through the names.
     */
    public static final int tv_1 = 2131363410;
    public static final int tv_2 = 2131363411;
    public static final int tv_3 = 2131363412;
    public static final int tv_4 = 2131363413;
    public static final int tv_6 = 2131363414;
    public static final int tv_8 = 2131363415;
    public static final int tv_9 = 2131363416;
    public static final int tv_action_add = 2131363419;
    public static final int tv_action_cancel = 2131363420;
    public static final int tv_action_pay = 2131363421;
    public static final int tv_add_address = 2131363422;
    public static final int tv_add_cart = 2131363423;
    public static final int tv_add_goods = 2131363424;
    public static final int tv_add_negative = 2131363426;
    public static final int tv_add_positive = 2131363427;
    public static final int tv_add_sport = 2131363428;
    public static final int tv_address = 2131363429;
    public static final int tv_amount = 2131363433;
    public static final int tv_amount_title = 2131363434;
    public static final int tv_appeal_detail = 2131363435;
    public static final int tv_apply_num = 2131363437;
    public static final int tv_area = 2131363438;
    public static final int tv_banner_count = 2131363443;
    public static final int tv_banner_index = 2131363444;
    public static final int tv_big_title = 2131363445;
    public static final int tv_bill = 2131363446;
    public static final int tv_btn = 2131363448;
    public static final int tv_buy = 2131363449;
    public static final int tv_buyer_name = 2131363451;
    public static final int tv_cancel = 2131363452;
    public static final int tv_cart_count = 2131363453;
    /**
     * tv_code is 2131363458 and tv_code1 through tv_code4 follow at 2131363459 to 2131363462.
     * Suffix n lands on tv_code + n here, but only because of these literals.
     */
    public static final int tv_code = 2131363458;
    public static final int tv_code1 = 2131363459;
    public static final int tv_code2 = 2131363460;
    public static final int tv_code3 = 2131363461;
    public static final int tv_code4 = 2131363462;
    public static final int tv_comment_more = 2131363464;
    public static final int tv_comment_num = 2131363465;
    public static final int tv_comment_score = 2131363466;
    public static final int tv_comment_title = 2131363467;
    public static final int tv_commit = 2131363468;
    /**
     * tv_condition_1 to tv_condition_4 are 2131363470 to 2131363473, with tv_condition_title right
     * after at 2131363474. The title is not at offset zero, so tv_condition_1 - 1 gives an
     * unrelated value.
     */
    public static final int tv_condition_1 = 2131363470;
    public static final int tv_condition_2 = 2131363471;
    public static final int tv_condition_3 = 2131363472;
    public static final int tv_condition_4 = 2131363473;
    public static final int tv_condition_title = 2131363474;
    public static final int tv_confirm = 2131363475;
    public static final int tv_content = 2131363476;
    public static final int tv_copy = 2131363477;
    public static final int tv_country = 2131363481;
    public static final int tv_country_code = 2131363482;
    public static final int tv_country_short = 2131363483;
    public static final int tv_coupon = 2131363484;
    public static final int tv_coupon_name = 2131363485;
    public static final int tv_coupon_price = 2131363486;
    public static final int tv_coupon_title = 2131363487;
    public static final int tv_coupons = 2131363488;
    public static final int tv_coupons_name = 2131363489;
    public static final int tv_course_name = 2131363490;
    public static final int tv_createTime = 2131363492;
    public static final int tv_credit = 2131363493;
    public static final int tv_credit_coin = 2131363494;
    public static final int tv_date = 2131363495;
    public static final int tv_default = 2131363496;
    public static final int tv_delete = 2131363498;
    public static final int tv_detail = 2131363503;
    public static final int tv_discount = 2131363504;
    public static final int tv_empty = 2131363509;
    public static final int tv_express_info = 2131363515;
    public static final int tv_find_account = 2131363516;
    public static final int tv_flag = 2131363517;
    public static final int tv_forget_password = 2131363519;
    public static final int tv_free_password_login = 2131363520;
    public static final int tv_freight = 2131363521;
    public static final int tv_get = 2131363522;
    public static final int tv_get_identity_code = 2131363523;
    public static final int tv_go = 2131363530;
    public static final int tv_good = 2131363533;
    public static final int tv_goods_number = 2131363535;
    public static final int tv_goods_speification = 2131363536;
    public static final int tv_icon = 2131363539;
    public static final int tv_income = 2131363541;
    public static final int tv_income_rmb = 2131363543;
    public static final int tv_income_title = 2131363544;
    public static final int tv_info_copy = 2131363547;
    public static final int tv_input_phone_tip = 2131363548;
    public static final int tv_inventory = 2131363551;
    public static final int tv_line_money = 2131363553;
    public static final int tv_money = 2131363571;
    public static final int tv_name = 2131363573;
    public static final int tv_name_phone = 2131363574;
    public static final int tv_next = 2131363575;
    public static final int tv_no_address = 2131363577;
    public static final int tv_note = 2131363579;
    /**
     * tv_order_no (2131363585) and tv_orderno (2131363593) are separate constants, and
     * tv_orderno_copy and tv_orderno_title sit after tv_orderno. Choosing by the underscore
     * matters, since both spellings compile.
     */
    public static final int tv_order_all = 2131363584;
    public static final int tv_order_no = 2131363585;
    public static final int tv_order_pay = 2131363586;
    public static final int tv_order_pay_unit = 2131363587;
    public static final int tv_order_price = 2131363588;
    public static final int tv_order_sava = 2131363589;
    public static final int tv_order_status = 2131363590;
    public static final int tv_order_time = 2131363591;
    public static final int tv_order_title = 2131363592;
    public static final int tv_orderno = 2131363593;
    public static final int tv_orderno_copy = 2131363594;
    public static final int tv_orderno_title = 2131363595;
    public static final int tv_password_login = 2131363597;
    /**
     * tv_pay_time (2131363599) and tv_paytime (2131363604) are two different ids. So are
     * tv_paychannel and tv_paycount with their _title partners, which each sit one above the plain
     * field.
     */
    public static final int tv_pay_time = 2131363599;
    public static final int tv_paychannel = 2131363600;
    public static final int tv_paychannel_title = 2131363601;
    public static final int tv_paycount = 2131363602;
    public static final int tv_paycount_title = 2131363603;
    public static final int tv_paytime = 2131363604;
    public static final int tv_paytime_title = 2131363605;
    public static final int tv_price = 2131363612;
    public static final int tv_price_del = 2131363613;
    public static final int tv_price_distribution = 2131363614;
    public static final int tv_price_rmb = 2131363615;
    public static final int tv_price_title = 2131363616;
    public static final int tv_protocol_link = 2131363620;
    public static final int tv_protocol_title = 2131363621;
    public static final int tv_province_title = 2131363622;
    public static final int tv_recommend_title = 2131363628;
    public static final int tv_remark = 2131363629;
    public static final int tv_remark_title = 2131363630;
    public static final int tv_rmb = 2131363636;
    public static final int tv_rmb_distribution = 2131363637;
    public static final int tv_ruler = 2131363643;
    public static final int tv_save = 2131363646;
    public static final int tv_score_text = 2131363647;
    public static final int tv_send_code = 2131363653;
    public static final int tv_send_sms_code = 2131363656;
    public static final int tv_send_tips = 2131363657;
    public static final int tv_send_voice_code = 2131363658;
    public static final int tv_service = 2131363659;
    public static final int tv_service_title = 2131363660;
    public static final int tv_shop_count = 2131363662;
    public static final int tv_shop_mun = 2131363663;
    public static final int tv_shop_name = 2131363664;
    public static final int tv_shop_no = 2131363665;
    public static final int tv_shop_price = 2131363666;
    public static final int tv_sku = 2131363668;
    public static final int tv_sku_title = 2131363669;
    public static final int tv_specification = 2131363671;
    public static final int tv_specification_title = 2131363672;
    public static final int tv_speificatoin_info = 2131363673;
    public static final int tv_speificatoin_tip = 2131363674;
    public static final int tv_stock = 2131363683;
    public static final int tv_stock_title = 2131363684;
    public static final int tv_study_coin = 2131363686;
    public static final int tv_sub_tips = 2131363687;
    public static final int tv_sub_title = 2131363688;
    public static final int tv_subtitle = 2131363690;
    public static final int tv_symbol = 2131363696;
    public static final int tv_tag = 2131363699;
    public static final int tv_time = 2131363705;
    public static final int tv_tips = 2131363709;
    public static final int tv_tips_content = 2131363710;
    public static final int tv_tips_title = 2131363711;
    /**
     * tv_title is 2131363712 and tv_title1 through tv_title5 follow at 2131363713 to 2131363717.
     * tv_tittle is a separate field at 2131363718 and is not part of the numbered set despite its
     * spelling; tv_subtitle and tv_sub_title are two more distinct values.
     */
    public static final int tv_title = 2131363712;
    public static final int tv_title1 = 2131363713;
    public static final int tv_title2 = 2131363714;
    public static final int tv_title3 = 2131363715;
    public static final int tv_title4 = 2131363716;
    public static final int tv_title5 = 2131363717;
    public static final int tv_tittle = 2131363718;
    public static final int tv_total_money = 2131363720;
    public static final int tv_total_save = 2131363721;
    public static final int tv_total_save_unit = 2131363722;
    public static final int tv_tourist = 2131363725;
    public static final int tv_un_use = 2131363727;
    public static final int tv_use = 2131363732;
    public static final int tv_value = 2131363735;
    public static final int tv_voice_tips = 2131363738;
    public static final int tv_voice_verify_code = 2131363739;
    public static final int tv_warning_code = 2131363740;
    public static final int tv_warning_user = 2131363741;
    public static final int tv_wx = 2131363747;
    public static final int tv_wx_login = 2131363748;
    public static final int update = 2131363756;
    public static final int user_avatar = 2131363761;
    public static final int user_desc = 2131363762;
    public static final int user_name = 2131363769;
    public static final int user_phone = 2131363771;
    public static final int user_submit = 2131363772;
    public static final int user_vips = 2131363774;
    public static final int v1 = 2131363776;
    public static final int v2 = 2131363777;
    public static final int v3 = 2131363778;
    public static final int v4 = 2131363779;
    public static final int value_title = 2131363781;
    /**
     * view_1 to view_3 are 2131363794 to 2131363796, with view_bg immediately after at 2131363797.
     * Adding 3 to view_1 therefore reaches view_bg, not a fourth numbered view.
     */
    public static final int view_1 = 2131363794;
    public static final int view_2 = 2131363795;
    public static final int view_3 = 2131363796;
    public static final int view_bg = 2131363797;
    public static final int view_divider = 2131363802;
    public static final int view_line = 2131363804;
    public static final int view_password_line = 2131363813;
    public static final int view_phone_line = 2131363814;
    public static final int view_top = 2131363816;
    public static final int vip_bottom_ctlt = 2131363823;
    public static final int vip_buy_course = 2131363825;
    /**
     * The vip_coupon_ fields from vip_coupon_desc to vip_coupon_value fill 2131363829 through
     * 2131363834. vip_intro through vip_title_bg then fill 2131363836 through 2131363842; the two
     * runs are adjacent in the listing but are not one block.
     */
    public static final int vip_canuse_label = 2131363826;
    public static final int vip_content = 2131363828;
    public static final int vip_coupon_desc = 2131363829;
    public static final int vip_coupon_more = 2131363830;
    public static final int vip_coupon_recyclerview = 2131363831;
    public static final int vip_coupon_take = 2131363832;
    public static final int vip_coupon_title = 2131363833;
    public static final int vip_coupon_value = 2131363834;
    public static final int vip_intro = 2131363836;
    public static final int vip_intro_title = 2131363837;
    public static final int vip_list = 2131363838;
    public static final int vip_list_desc = 2131363839;
    public static final int vip_list_name = 2131363840;
    public static final int vip_prod_cylt = 2131363841;
    public static final int vip_title_bg = 2131363842;
    public static final int vp_container = 2131363847;
    public static final int wx_login_division = 2131363866;
    /**
     * Largest value in the class. It still fits in an int with 2147483647 - 2131363867 = 16119780
     * to spare, so arithmetic on these ids near this end stays far from overflow.
     */
    public static final int wxcode = 2131363867;
}
