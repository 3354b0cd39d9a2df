/*
 * Gives fixed int ids readable names and has no methods, state or logic of its own. Each member is
 * a public static final int set from a literal, which makes it a compile-time constant. Any class
 * that uses one gets the number copied into its own class file, and can also use it as a switch
 * case label. A changed value here therefore reaches other classes only once they are recompiled.
 * Members that share a name prefix often hold consecutive values but are declared far apart, so
 * declaration order says nothing about the numbers.
 */
package app.resources;

/**
 * Stores application string resource ids.
 */
public final class StringRes {
	/**
	 * Holds 2131886393, a different value from mall_product_detail_sales near the end
	 * (2131886974), although both names mention product detail sales, so swapping one for the
	 * other changes which entry is meant.
	 */
	public static final int activity_mall_product_detail_str_sales=
			2131886393;

	public static final int adapter_mall_product_coupon_text=
			2131886394;

	//收货地址标题
	public static final int address_title=
			2131886407;
	/**
	 * With address_title above, the five address_ constants cover 2131886403 to 2131886407 with
	 * one value each: add_text 2131886403, default 2131886404, edit_text 2131886405, empty_tips
	 * 2131886406 and title 2131886407, so declaration order and numeric order differ.
	 */
	public static final int address_default=
			2131886404;
	public static final int address_add_text=
			2131886403;
	public static final int address_edit_text=
			2131886405;
	public static final int address_empty_tips=
			2131886406;

	/**
	 * The three already_ constants take 2131886414 to 2131886416, but out_of_stock (2131886416) is
	 * declared before choose_spec (2131886414) and off_shelf (2131886415).
	 */
	public static final int already_out_of_stock=
			2131886416;

	public static final int already_choose_spec=
			2131886414;

	public static final int already_off_shelf=
			2131886415;

	/**
	 * good_price and good_spec are neighbours at 2131886724 and 2131886725.
	 */
	public static final int good_price=
			2131886724;
	public static final int good_spec=
			2131886725;


	/**
	 * Holds 2131886447, a separate value from the birthday_divination_ constants declared later at
	 * 2131886444 and 2131886445.
	 */
	public static final int bitthday_divinnation_result_test = 2131886447;

	public static final int core_sign_header_not_empty = 2131886551;

	public static final int dialog_privacy_agree_text = 2131886611;

	public static final int dialog_privacy_cancel_text = 2131886612;

	public static final int dialog_privacy_title = 2131886614;

	/**
	 * The edit_ constants from here down to edit_full_address lie between 2131886633 and
	 * 2131886644; detailed_address, declared among them, is 2131886603 and falls outside that run.
	 */
	public static final int edit_address = 2131886633;

	public static final int edit_default_address = 2131886635;
	public static final int detailed_address = 2131886603;
	public static final int edit_man = 2131886639;
	public static final int edit_woman = 2131886644;
	public static final int edit_phone = 2131886642;
	public static final int edit_address_hint = 2131886634;
	public static final int edit_phone_hint = 2131886643;
	public static final int edit_name_hint = 2131886641;
	public static final int edit_name = 2131886640;
	public static final int edit_full_address_hint = 2131886638;
	public static final int edit_full_address = 2131886637;

	//强制修改姓名提示
	public static final int force_modify_name = 2131886683;
	public static final int force_modify_name_title = 2131886684;
	public static final int delete_address = 2131886599;

	/**
	 * User-centre ids are split across the file: user_center_cancel_share is 2131887421, the
	 * usercenter_ entries here run from 2131887424 to 2131887434, and usercenter_no_sms
	 * (2131887428), usercenter_psw_empty_tips (2131887429), usercenter_tourist_mode (2131887435)
	 * and usercenter_voice_verification_code (2131887436) are declared much later.
	 */
	public static final int user_center_cancel_share = 2131887421;
	public static final int usercenter_input_diff = 2131887424;
	//个人中心修改失败
	public static final int usercenter_modify_faile = 2131887425;
	//个人中心修改成功
	public static final int usercenter_modify_sucess = 2131887426;
	//个人中心新密码不能少于6位
	public static final int usercenter_new_psw_not_less_6 = 2131887427;
	//密码不能为空提示文字
	public static final int usercenter_psw_not_empty = 2131887430;
	public static final int usercenter_psw_not_less_t = 2131887431;
	//个人中心，重发倒计时
	public static final int usercenter_resend_time = 2131887432;
	public static final int usercenter_share_fiale = 2131887433;
	//个人中心，分享成功时的文字
	public static final int usercenter_share_sucess = 2131887434;
	public static final int use_correct_phone_num = 2131887420;
	public static final int upload_message_succeed = 2131887397;
	//返回文字
	public static final int upload_back = 2131887393;
	//提交申述的提示文字
	public static final int submit_appeal_message = 2131887330;
	public static final int zenvetia_activity_sign_in_next_step_button = 2131887335;
	//重新发送验证码倒计时文字
	public static final int re_send_time = 2131887178;
	public static final int register_dialog_cancel = 2131887190;
	public static final int check_the_agreement_first = 2131886497;
	public static final int option_menu_man_text = 2131887101;
	public static final int option_menu_woman_text = 2131887102;
	/**
	 * The eight person_info_ ids here fill 2131887120 to 2131887127 in an order unrelated to their
	 * values, while person_info_user_avatar at 2131887128 is declared much further down.
	 */
	public static final int person_info_phone = 2131887125;
	public static final int person_info_bindwx = 2131887120;
	public static final int person_info_change_passwd = 2131887122;
	public static final int person_info_gender = 2131887123;
	public static final int person_info_birthday = 2131887121;
	public static final int person_info_real_name = 2131887126;
	public static final int person_info_sign = 2131887127;
	public static final int person_info_nick_name = 2131887124;
	public static final int order_detail_agreementname = 2131887103;
	/**
	 * cancel, the cancel_account_ ids, the cancel_confirm_dialog_ ids and
	 * cancel_deposit_error_tips together take each value from 2131886457 to 2131886472 exactly
	 * once, sixteen constants in all. The four condition entries, condition_title, confirm and the
	 * tips pair are declared further down.
	 */
	public static final int cancel_account_title = 2131886467;
	public static final int cancel_account_sub_title = 2131886464;
	public static final int cancel_confirm_dialog_title = 2131886471;
	public static final int cancel_confirm_dialog_content = 2131886468;
	public static final int cancel_confirm_dialog_left_text = 2131886469;
	public static final int cancel_confirm_dialog_right_text = 2131886470;
	public static final int cancel_deposit_error_tips = 2131886472;
	public static final int cancel = 2131886457;
	/**
	 * The toast_ ids, spread over several places in the file, run from 2131887365
	 * (toast_account_content_signup) to 2131887373 (toast_verify_wrongverify_signup); this one and
	 * toast_send_verify_code are 2131887370 and 2131887372.
	 */
	public static final int toast_pwd_specialword_forgetpwd = 2131887370;
	public static final int toast_send_verify_code = 2131887372;
	//验证码错误时的提示
	public static final int verification_code_error_tips = 2131887437;
	public static final int login_phone_no_register = 2131886944;
	public static final int verification_code_tips = 2131887439;

	/**
	 * Holds 2131887179, right after re_send_time at 2131887178.
	 */
	public static final int re_send_voice_time = 2131887179;

	public static final int forget_pwd = 2131886685;

	public static final int user_register = 2131887423;

	/**
	 * rest_pwd_again (2131887231) and rese_pwd_again further down (2131887209) hold different
	 * values, so each refers to its own entry and one cannot stand in for the other.
	 */
	public static final int rest_pwd_again = 2131887231;
	public static final int wx_phone_text = 2131887471;
	public static final int forget_voice_tips = 2131886686;
	public static final int input_confirm = 2131886816;
	public static final int zip_code = 2131887500;
	public static final int forgetpwd_tips = 2131886687;

	//短信验证码倒计时
	public static final int sms_code_countdown = 2131887298;
	public static final int input_telephone_old_number = 2131886821;
	public static final int input_name_pwd_tip = 2131886819;

	public static final int voice_send = 2131887460;
	public static final int verify_phone_tips = 2131887446;
	/**
	 * voice_code_countdown is 2131887456, apart from sms_code_countdown (2131887298) and
	 * sms_code_resend (2131887299). voice_dialog_button, voice_dialog_tips and voice_send continue
	 * at 2131887457, 2131887458 and 2131887460.
	 */
	public static final int voice_code_countdown = 2131887456;
	public static final int register_sunlands_agree = 2131887192;

	/**
	 * The zenvetia_activity_ constants take 2131887333 to 2131887337 and are declared in five
	 * separate places: register_button_text 2131887333, sign_in_button_text 2131887334,
	 * sign_in_next_step_button 2131887335, sign_in_top_text 2131887336 and this one 2131887337.
	 */
	public static final int zenvetia_activity_sign_in_visitor_mode = 2131887337;
	public static final int sign_in_rightnow = 2131887297;
	public static final int sign_in_input_password = 2131887296;
	//注册协议信息提示
	public static final int register_agreement_tip = 2131887189;
	public static final int input_user_number = 2131886823;
	public static final int instalment_immediately = 2131886827;

	public static final int rese_pwd_again = 2131887209;

	public static final int verification_text = 2131887441;

	/**
	 * cancel_account_condition_1 to _4 hold consecutive values 2131886458 to 2131886461, so their
	 * numeric suffix follows their numeric order.
	 */
	public static final int cancel_account_condition_1 = 2131886458;

	public static final int cancel_account_condition_2 = 2131886459;

	public static final int cancel_account_condition_3 = 2131886460;

	public static final int cancel_account_condition_4 = 2131886461;

	public static final int cancel_account_condition_title = 2131886462;

	public static final int cancel_account_confirm = 2131886463;

	public static final int cancel_account_tips_content = 2131886465;

	public static final int cancel_account_tips_title = 2131886466;

	public static final int forgetpwd_tips2 = 2131886688;

	public static final int rest_pwd_edit_text_tip = 2131887232;

	/**
	 * From here to reset_user_name_empty, the reset_ constants hold every value from 2131887214 to
	 * 2131887230 in declaration order. Two birthday_divination_ constants, at 2131886445 and
	 * 2131886444, are declared in between. rest_pwd_again and rest_pwd_edit_text_tip continue the
	 * run at 2131887231 and 2131887232.
	 */
	public static final int reset_comfirm_account_tip = 2131887214;

	public static final int reset_obsolete_recaptcha = 2131887215;

	public static final int reset_pwd = 2131887216;

	public static final int reset_pwd_different = 2131887217;

	public static final int reset_pwd_down = 2131887218;

	public static final int reset_pwd_edit_recaptcha = 2131887219;

	public static final int reset_pwd_limit = 2131887220;

	public static final int reset_pwd_title = 2131887221;

	public static final int reset_pwd_too_weak = 2131887222;

	public static final int reset_pwd_up = 2131887223;

	public static final int reset_sure = 2131887224;

	public static final int reset_unregister = 2131887225;

	public static final int birthday_divination_resutl_test_tip =
			2131886445;

	public static final int reset_user_area = 2131887226;

	/**
	 * Holds 2131886444, one below birthday_divination_resutl_test_tip (2131886445) although it is
	 * declared after it.
	 */
	public static final int birthday_divination_result_not_buy =
			2131886444;

	public static final int reset_user_area_empty = 2131887227;

	public static final int reset_user_name = 2131887228;

	public static final int reset_user_name_defined = 2131887229;

	public static final int reset_user_name_empty = 2131887230;

	public static final int usercenter_no_sms = 2131887428;

	/**
	 * The vip_ ids occupy 2131887452 to 2131887455; vip_expire_date_text, declared last, holds the
	 * lowest.
	 */
	public static final int vip_info_desc = 2131887453;
	public static final int vip_origin_money_no_unit_text = 2131887454;
	public static final int vip_origin_money_unit_text = 2131887455;
	public static final int vip_expire_date_text = 2131887452;


	/**
	 * wxauth_bind_user and wxauth_nobind_user are 2131887472 and 2131887473, directly after
	 * wx_phone_text (2131887471). wx_app_not_installed_tips and wx_login near the end hold
	 * 2131887469 and 2131887470.
	 */
	public static final int wxauth_bind_user = 2131887472;
	public static final int wxauth_nobind_user = 2131887473;

	public static final int usercenter_psw_empty_tips = 2131887429;
	public static final int find_account_title = 2131886677;
	public static final int nickname_cannot_empty = 2131887083;

	public static final int zenvetia_activity_register_button_text = 2131887333;
	// 登录-手机验证码 重新发送倒计时文字
	public static final int sms_code_resend = 2131887299;

	public static final int zenvetia_activity_sign_in_top_text = 2131887336;
	public static final int security_verification_tips = 2131887252;
	public static final int nickname_wornglength = 2131887085;
	/**
	 * The login_ ids range from 2131886936 to 2131886944 and are declared at many points in the
	 * file; login_home_page_button_text sits in the middle at 2131886940.
	 */
	public static final int login_home_page_button_text = 2131886940;
	public static final int verification_code_hint = 2131887438;
	public static final int modify_nick_name_edit_tips = 2131887026;


	public static final int hint_pwd_signup = 2131886769;

	public static final int login_forget_password = 2131886939;

	public static final int login_abroad_default_short = 2131886937;
	public static final int toast_pwd_long = 2131887366;
	public static final int telephone_number = 2131887346;
	public static final int usercenter_voice_verification_code = 2131887436;
	public static final int toast_pwd_specialword_signup = 2131887371;

	public static final int login_phone_error_tips = 2131886942;

	/**
	 * free_guide_ entries take 2131886705 to 2131886708, with free_guide_exit (2131886706)
	 * declared a few lines below. free_password_login, free_password_polite and free_password_tips
	 * follow at 2131886709 to 2131886711.
	 */
	public static final int free_guide_entry = 2131886705;
	public static final int free_guide_solve_content = 2131886707;
	public static final int free_guide_trip = 2131886708;
	public static final int mall_free_instalment = 2131886972;
	public static final int mall_instalment_limit = 2131886973;

	public static final int free_guide_exit = 2131886706;
	public static final int formal_txt = 2131886689;

	public static final int login_password_et_hint = 2131886941;
	public static final int login_phone_et_hint = 2131886943;
	public static final int password_rule = 2131887109;
	public static final int verify_phone_send_code_next = 2131887444;
	public static final int free_password_polite = 2131886710;
	public static final int verify_phone_send_code = 2131887443;
	public static final int confirm_account_resend = 2131886515;
	public static final int upload_again = 2131887392;

	public static final int login_abroad_default_tel = 2131886938;
	public static final int login_abroad_check_box_text = 2131886936;
	public static final int public_text = 2131887166;
	public static final int confirm = 2131886514;

	/**
	 * The verify_phone_ ids run from 2131887442 to 2131887446, right after the verification_ ids
	 * at 2131887437 to 2131887441.
	 */
	public static final int verify_phone_code_input_hint = 2131887442;
	public static final int usercenter_tourist_mode = 2131887435;
	public static final int password_login = 2131887108;

	public static final int verify_phone_sub_tips = 2131887445;
	public static final int tv_no_use_phone = 2131887381;

	public static final int verification_code_voice_tips = 2131887440;
	public static final int voice_tips = 2131887461;

	public static final int setting_upload_avatar = 2131887277;

	public static final int free_password_tips = 2131886711;

	public static final int register_dialog_message_after = 2131887191;

	public static final int dialog_menu_camera= 2131886608;

	public static final int security_auth_success= 2131887250;

	public static final int toast_account_content_signup= 2131887365;

	public static final int toast_pwd_shortpwd_signup= 2131887369;

	public static final int toast_verify_wrongverify_signup= 2131887373;

	public static final int toast_pwd_not_equal= 2131887368;


	public static final int toast_pwd_longpwd_signup= 2131887367;

	public static final int change_phone_input_hint = 2131886480;
	public static final int change_phone_sub_tips = 2131886481;
	public static final int change_phone_tips = 2131886482;
	public static final int change_phone_title = 2131886483;
	public static final int dialog_menu_gallery = 2131886609;
	public static final int dialog_privacy_content = 2131886613;
	/**
	 * The find_account_ block from here holds 2131886660 to 2131886679 in declaration order. The
	 * exception is find_account_title (2131886677), declared earlier in the file, which fills the
	 * gap between find_account_submit_success_tips and find_account_user_name_hint.
	 */
	public static final int find_account_back_login = 2131886660;
	public static final int find_account_code_error_tips = 2131886661;
	public static final int find_account_dialog_btn_down = 2131886662;
	public static final int find_account_dialog_btn_top = 2131886663;
	public static final int find_account_dialog_btn_top2 = 2131886664;
	public static final int find_account_dialog_title = 2131886665;
	public static final int find_account_id_error_tips = 2131886666;
	public static final int find_account_id_number_hint = 2131886667;
	public static final int find_account_name_error_tips = 2131886668;
	public static final int find_account_new_phone_hint = 2131886669;
	public static final int find_account_old_phone_hint = 2131886670;
	public static final int find_account_phone_diff_tips = 2131886671;
	public static final int find_account_phone_error_tips = 2131886672;
	public static final int find_account_remark_error_tips = 2131886673;
	public static final int find_account_remark_hint = 2131886674;
	public static final int find_account_reset_passwd = 2131886675;
	public static final int find_account_submit_success_tips = 2131886676;
	public static final int find_account_user_name_hint = 2131886678;
	public static final int find_account_verification_code_hint = 2131886679;
	public static final int free_password_login = 2131886709;
	public static final int get_recaptcha_tip = 2131886715;
	public static final int get_sms_code = 2131886716;
	/**
	 * The input_ ids lie between 2131886816 and 2131886826. input_confirm (2131886816),
	 * input_name_pwd_tip (2131886819), input_telephone_old_number (2131886821) and
	 * input_user_number (2131886823) are declared earlier in the file.
	 */
	public static final int input_detailed_address = 2131886817;
	public static final int input_identity_number = 2131886818;
	public static final int input_pwd_tip = 2131886820;
	public static final int input_user_number_tip = 2131886824;
	public static final int input_user_pwd = 2131886825;
	public static final int input_zip_code = 2131886826;
	public static final int instalment_validity_date = 2131886828;
	public static final int mall_product_detail_sales = 2131886974;
	public static final int mall_product_detail_specs = 2131886975;
	public static final int mall_test_16 = 2131886976;
	/**
	 * The mobile_phone_ ids take consecutive values 2131887010 to 2131887015 in declaration order.
	 */
	public static final int mobile_phone_bind_error_tips = 2131887010;
	public static final int mobile_phone_error_tips = 2131887011;
	public static final int mobile_phone_setting_back_dialog_message = 2131887012;
	public static final int mobile_phone_setting_btn_text = 2131887013;
	public static final int mobile_phone_setting_tips = 2131887014;
	public static final int mobile_phone_setting_title = 2131887015;
	public static final int modify_name_tip = 2131887025;
	public static final int modify_nick_name_tips = 2131887028;
	public static final int modify_nick_name_title = 2131887029;
	public static final int nickname_check_fail = 2131887084;
	public static final int person_activity_login_out = 2131887118;
	public static final int person_activity_title = 2131887119;
	public static final int person_info_user_avatar = 2131887128;
	public static final int save_address = 2131887241;
	public static final int security_verification_text = 2131887251;
	/**
	 * The shopping_cart_ ids take consecutive values 2131887282 to 2131887291 in declaration
	 * order, followed by the sign_activity_ ids at 2131887293 to 2131887295.
	 */
	public static final int shopping_cart_bill_text = 2131887282;
	public static final int shopping_cart_complete_button_text = 2131887283;
	public static final int shopping_cart_default_discount_money = 2131887284;
	public static final int shopping_cart_default_total_money = 2131887285;
	public static final int shopping_cart_delete_button_text = 2131887286;
	public static final int shopping_cart_empty_button_text = 2131887287;
	public static final int shopping_cart_empty_tips = 2131887288;
	public static final int shopping_cart_select_all = 2131887289;
	public static final int shopping_cart_title = 2131887290;
	public static final int shopping_cart_total_text = 2131887291;
	public static final int sign_activity_complete = 2131887293;
	public static final int sign_activity_tips = 2131887294;
	public static final int sign_activity_title = 2131887295;
	/**
	 * The specs_ ids are 2131887300 to 2131887303, right after sms_code_resend at 2131887299.
	 */
	public static final int specs_add_goods_str = 2131887300;
	public static final int specs_buy_now_str = 2131887301;
	public static final int specs_buy_num_str = 2131887302;
	public static final int specs_goods_spec_str = 2131887303;
	public static final int zenvetia_activity_sign_in_button_text = 2131887334;
	public static final int trail_text = 2131887375;
	public static final int tv_find_account = 2131887378;
	public static final int tv_identity = 2131887379;
	public static final int tv_identity_message = 2131887380;
	/**
	 * The upload_card_ ids are 2131887394 to 2131887396, between upload_back (2131887393) and
	 * upload_message_succeed (2131887397); upload_again is 2131887392.
	 */
	public static final int upload_card_negative = 2131887394;
	public static final int upload_card_positive = 2131887395;
	public static final int upload_card_submit = 2131887396;
	public static final int voice_dialog_button = 2131887457;
	public static final int voice_dialog_tips = 2131887458;
	public static final int wx_app_not_installed_tips = 2131887469;
	public static final int wx_login = 2131887470;


}
