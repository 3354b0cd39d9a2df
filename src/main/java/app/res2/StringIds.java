/*
 * Maps each string resource name to an int constant, so code can look up text through a field.
 * Every field is a compile-time constant, so each reading class keeps its own copy of the value,
 * and renumbering here means recompiling every class that uses these fields. Fields are declared
 * in ascending value order.
 */
package app.res2;

/**
 * Values are not contiguous. core_please_update is 2131886550 and the next field,
 * core_start_download, is 2131886552, so one value is skipped. From update_tips to zero_percent
 * the values span 102, so no id may be computed from a neighbour.
 */
public final class StringIds
{
  public static final int app_online_test = 2131886422;
  public static final int ask_again = 2131886424;
  public static final int core_dialog_loading = 2131886539;
  public static final int core_file_already_exist = 2131886540;
  public static final int core_img_alreday_save = 2131886541;
  public static final int core_install = 2131886542;
  public static final int core_is_allow_not_wifi_download = 2131886543;
  public static final int core_login = 2131886544;
  public static final int core_login_kicked_tip = 2131886545;
  public static final int core_new_package_dialog_tip = 2131886546;
  public static final int core_no_permission_prompt = 2131886547;
  public static final int core_not_install_wechat_tips = 2131886548;
  public static final int core_please_install = 2131886549;
  public static final int core_please_update = 2131886550;
  public static final int core_start_download = 2131886552;
  public static final int core_zenvetia = 2131886553;
  public static final int core_zenvetia_slogan = 2131886554;
  public static final int core_warm_prompt = 2131886555;
  /**
   * The eight crop_image_ entries happen to be consecutive, from 2131886565 to 2131886572. That
   * adjacency is only how the values fall, so callers still refer to each entry by its own field.
   */
  public static final int crop_image_activity_no_permissions = 2131886565;
  public static final int crop_image_activity_title = 2131886566;
  public static final int crop_image_menu_crop = 2131886567;
  public static final int crop_image_menu_flip = 2131886568;
  public static final int crop_image_menu_flip_horizontally = 2131886569;
  public static final int crop_image_menu_flip_vertically = 2131886570;
  public static final int crop_image_menu_rotate_left = 2131886571;
  public static final int crop_image_menu_rotate_right = 2131886572;
  public static final int dialog_advertise_add_teacher_wxcode = 2131886606;
  public static final int dialog_painting_gift_course_signup_count = 2131886610;
  public static final int download = 2131886624;
  public static final int download_cancel = 2131886625;
  public static final int download_submit = 2131886627;
  public static final int init_new_ver_name = 2131886815;
  public static final int market_guide_comment = 2131886980;
  public static final int market_guide_tips = 2131886981;
  public static final int network_unavailable = 2131887079;
  public static final int new_apk_name = 2131887080;
  public static final int one_hundred_percent = 2131887099;
  public static final int pick_image_intent_chooser_title = 2131887132;
  public static final int recent_watch_right_cancel = 2131887180;
  public static final int station_money_unit = 2131887325;
  public static final int update_button = 2131887389;
  public static final int update_dialog_title = 2131887390;
  public static final int update_tips = 2131887391;
  public static final int zero_percent = 2131887493;
}
